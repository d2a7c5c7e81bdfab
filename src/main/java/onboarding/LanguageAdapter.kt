/*
 * Shows selectable languages in a RecyclerView, one row per LanguageSelector, with ListAdapter
 * diffing them through LanguageDiffCallback. Each bind stores the item in its holder, loads the
 * language image with Glide, and marks the row as checked or unchecked with both an icon and a
 * background. Tapping a row passes that holder's most recently bound item to the optional
 * onItemClick callback.
 */
package onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.car.sound.engines.simulator.driving.R
import com.language_onboard.data.model.LanguageSelector
import compat.ContextResources
import databinding.CommonItemLanguageBinding

class LanguageAdapter(
    val onItemClick: ((LanguageSelector) -> Unit)? = null
) : ListAdapter<LanguageSelector, LanguageAdapter.LanguageViewHolder>(diffCallback) {

    companion object{
        /**
         * A single shared callback instance serves every adapter.
         */
        @JvmField
        val diffCallback = LanguageDiffCallback()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(
            CommonItemLanguageBinding
                .inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClick
        )
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        with(holder){
            // The holder keeps the item so that a later click reports the item currently shown in
            // that row, not the one it was created for.
            this.item = getItem(position)

            with(binding) {
                val languageDrawable = item.language.imageRes
                val thumbnail = Glide.with(ivLanguage).f().q()
                val request = Glide.with(ivLanguage).f()
                request.y(request.E(languageDrawable)).G(thumbnail).into(ivLanguage)

                tvLanguage.text = item.language.countryName
                ivCheck.setImageResource(if (item.isCheck) R.drawable.ic_check else R.drawable.ic_uncheck)

                // Selected rows get the highlighted background and all others the unselected one,
                // so a recycled row always overwrites any earlier state.
                val drawable = if(item.isCheck) {
                    ContextResources.getDrawable(itemView.context, R.drawable.bg_language_selected)
                } else {
                    ContextResources.getDrawable(itemView.context, R.drawable.bg_sound_unselect)
                }
                root.background = drawable
            }
        }
    }


    class LanguageViewHolder(val binding: CommonItemLanguageBinding, val onClick: ((LanguageSelector) -> Unit)?) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        /**
         * Set on every bind; onClick reads it, and reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var item: LanguageSelector

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // Does nothing when the adapter was built without a callback.
            onClick?.invoke(item)
        }
    }

    class LanguageDiffCallback : DiffUtil.ItemCallback<LanguageSelector>() {
        override fun a(oldItem: LanguageSelector, newItem: LanguageSelector): Boolean {
            // Compares whole items with equals, so any change to language or isCheck makes them
            // differ.
            return oldItem == newItem
        }

        override fun b(
            oldItem: LanguageSelector,
            newItem: LanguageSelector
        ): Boolean {
            // Matches items by country code alone, so two entries with the same code count as the
            // same row.
            return oldItem.language.countryCode == newItem.language.countryCode
        }
    }
}
