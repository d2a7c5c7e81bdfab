/*
 * Turns a list of Feature entries into home rows whose icon and label come from resource ids on
 * each Feature, and passes a row tap to the optional onItemClick. ListAdapter compares each
 * submitted list with FeatureDiffCallback, and each holder receives the adapter's callback when it
 * is created.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FeatureHomeItemBinding
import app.ext.loadImageWithSize
import app.ext.setOnClick
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Feature

class FeatureAdapter(private val onItemClick: ((Feature) -> Unit)? = null) :
    ListAdapter<Feature, FeatureAdapter.FeatureViewHolder>(diffCallback) {

    class FeatureViewHolder(
        val binding: FeatureHomeItemBinding,
        val onItemClick: ((Feature) -> Unit)? = null
    ) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_VALUE: Int = 0
        }
    }

    companion object {
        private val diffCallback = FeatureDiffCallback()
    }

    class FeatureDiffCallback : DiffUtil.ItemCallback<Feature>() {
        override fun areItemsTheSame(oldItem: Feature, newItem: Feature): Boolean {
            return oldItem.idFeature == newItem.idFeature
        }

        /**
         * idFeature is left out here because DiffUtil only asks about contents after
         * areItemsTheSame has already matched the ids.
         */
        override fun areContentsTheSame(oldItem: Feature, newItem: Feature): Boolean {
            return (oldItem.imageFeature == newItem.imageFeature) && (oldItem.nameFeature == newItem.nameFeature) &&
                    (oldItem.trackingFeature == newItem.trackingFeature) && (oldItem.navigateId == newItem.navigateId)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeatureViewHolder {
        val binding = FeatureHomeItemBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.feature_home_item, parent, false)
        )
        return FeatureViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            // imageFeature and nameFeature are resource ids, so the label is looked up through the
            // row's context instead of being assigned directly.
            this.avatarImage.loadImageWithSize(resId = item.imageFeature)
            this.labelText.text = root.context.getString(item.nameFeature)
            // With no onItemClick, a tap does nothing, because the holder keeps a null callback.
            root.setOnClick { holder.onItemClick?.invoke(item) }
        }
    }
}
