/*
 * Builds rows for FeatureV2 items from the feature_item layout, with an icon and a string resource
 * label for each item, and sends a row tap to the optional onItemClick. Submitted lists are
 * compared with FeatureV2DiffCallback. The holder exposes onItemClick, so other code such as
 * ItemClickHandler can also invoke it.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FeatureItemBinding
import app.ext.loadImageWithSize
import app.ext.setOnClick
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.FeatureV2

class FeatureV2Adapter(private val onItemClick: ((FeatureV2) -> Unit)? = null) :
    ListAdapter<FeatureV2, FeatureV2Adapter.FeatureV2ViewHolder>(diffCallback) {
    class FeatureV2ViewHolder(
        val binding: FeatureItemBinding,
        val onItemClick: ((FeatureV2) -> Unit)? = null
    ) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private val diffCallback = FeatureV2DiffCallback()
    }

    /**
     * A FeatureV2 that keeps its idFeature but changes its trackingFeature or navigateId is still
     * rebound, because every compared field counts toward contents even if it is not displayed.
     */
    class FeatureV2DiffCallback : DiffUtil.ItemCallback<FeatureV2>() {
        override fun areItemsTheSame(oldItem: FeatureV2, newItem: FeatureV2): Boolean {
            return oldItem.idFeature == newItem.idFeature
        }

        override fun areContentsTheSame(oldItem: FeatureV2, newItem: FeatureV2): Boolean {
            return (oldItem.imageFeature == newItem.imageFeature) && (oldItem.nameFeature == newItem.nameFeature) &&
                    (oldItem.trackingFeature == newItem.trackingFeature) && (oldItem.navigateId == newItem.navigateId)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeatureV2ViewHolder {
        // The row is inflated without being attached, which leaves RecyclerView to add it to the
        // parent.
        val binding = FeatureItemBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.feature_item, parent, false)
        )
        return FeatureV2ViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: FeatureV2ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            avatarImage.loadImageWithSize(resId = item.imageFeature)
            labelText.text = root.context.getString(item.nameFeature)
            // Without an onItemClick the click does nothing.
            root.setOnClick { holder.onItemClick?.invoke(item) }
        }
    }
}
