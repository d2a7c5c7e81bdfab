/*
 * Shows a list of CategoryEngineSiren items as rows that pair a loaded image with a name, and
 * reports a tapped row to the optional onItemClick. Lists go in through ListAdapter.submitList,
 * which compares the old and new lists with CategorySoundDiffCallback so only changed rows are
 * rebound. onCreateViewHolder gives each holder the adapter's callback, and onBindViewHolder ties
 * the click to the item at that position.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShapeProgressTextBinding
import app.ext.loadImageWithProgress
import app.ext.setOnClick
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.CategoryEngineSiren

class CategorySoundAdapter (private val onItemClick: ((CategoryEngineSiren) -> Unit)? = null) :
    ListAdapter<CategoryEngineSiren, CategorySoundAdapter.CategorySoundViewHolder>(diffCallback) {
    class CategorySoundViewHolder(
        val binding: ShapeProgressTextBinding,
        val onItemClick: ((CategoryEngineSiren) -> Unit)? = null
    ) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_VALUE: Int = 0
        }
    }

    companion object {
        private val diffCallback = CategorySoundDiffCallback()
    }

    /**
     * Rows keep their identity by categoryId. For example, if category 3 changes only its
     * nameCategory in a new list, it counts as the same row with changed contents, so it is
     * rebound in place rather than removed and inserted again.
     */
    class CategorySoundDiffCallback : DiffUtil.ItemCallback<CategoryEngineSiren>() {
        override fun areItemsTheSame(
            oldItem: CategoryEngineSiren,
            newItem: CategoryEngineSiren
        ): Boolean {
            return oldItem.categoryId == newItem.categoryId
        }

        override fun areContentsTheSame(
            oldItem: CategoryEngineSiren,
            newItem: CategoryEngineSiren
        ): Boolean {
            return (oldItem.categoryId == newItem.categoryId) && (oldItem.itemsCategory == newItem.itemsCategory) &&
                    (oldItem.nameCategory == newItem.nameCategory) &&
                    (oldItem.imageUrlCategory == newItem.imageUrlCategory)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategorySoundViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        val binding = ShapeProgressTextBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.category_sound_item, parent, false)
        )
        return CategorySoundViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: CategorySoundViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            shapeImageView.loadImageWithProgress(
                url = item.imageUrlCategory,
                progress = progressIndicator
            )
            textView.text = item.nameCategory
            // The listener captures this item, so a recycled holder gets a new listener on every
            // bind.
            root.setOnClick { holder.onItemClick?.invoke(item) }
        }
    }
}
