/*
 * Shows Motor entries as cards with a remote image, name, company, number text and new and lock
 * badges, and reports taps to the optional onItemClick. ListAdapter compares each submitted list
 * with MotorDiffCallback, matching rows by id and rebinding when any compared field changes.
 * Holders are created with the adapter's callback, and every bind fills them again from the item
 * at that position.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MotorItemBinding
import app.ext.loadImageWithProgress
import app.ext.setOnClick
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Motor

class MotorAdapter(private val onItemClick: ((Motor) -> Unit)? = null) :
    ListAdapter<Motor, MotorAdapter.MotorViewHolder>(diffCallback) {

    class MotorViewHolder(
        val binding: MotorItemBinding,
        val onItemClick: ((Motor) -> Unit)? = null
    ) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_VALUE: Int = 0
        }
    }

    companion object {
        private val diffCallback = MotorDiffCallback()
    }

    class MotorDiffCallback : DiffUtil.ItemCallback<Motor>() {
        override fun areItemsTheSame(oldItem: Motor, newItem: Motor): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * selected and motorDriving are compared even though this adapter does not display them,
         * so changing either one still rebinds the row.
         */
        override fun areContentsTheSame(oldItem: Motor, newItem: Motor): Boolean {
            return (oldItem.id == newItem.id) && (oldItem.name == newItem.name) &&
                    (oldItem.imageUrl == newItem.imageUrl) && (oldItem.isLock == newItem.isLock) &&
                    (oldItem.isNew == newItem.isNew) && (oldItem.selected == newItem.selected) &&
                    (oldItem.motorDriving == newItem.motorDriving)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MotorViewHolder {
        val binding = MotorItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.motor_item, parent, false)
        )
        return MotorViewHolder(
            binding,
            onItemClick
        )
    }

    override fun onBindViewHolder(holder: MotorViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            this.tvName.isSelected = true
            // Both visibilities are set for every item, not only when true, so a recycled holder
            // never keeps a badge from its previous row. For example, isLock false hides bgLock
            // and isNew false hides tvNew.
            this.tvNew.isVisible = item.isNew
            this.bgLock.isGone = !item.isLock
            this.ivMotorItem.loadImageWithProgress(
                item.imageUrl,
                this.progressIndicator
            )
            this.tvName.text = item.nameMotor
            this.tvCompany.text = item.nameCompany
            // The number text is formatted from the string resource with the motor's id as its
            // argument.
            this.tvNumber.text = root.context.getString(R.string.text_number_car, item.id)
            root.setOnClick { holder.onItemClick?.invoke(item) }
        }
    }
}
