/*
 * Shows CarWallpaper images in one of two row layouts, chosen once by the wallpaperType given at
 * construction rather than per item. onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder casts the holder back to the matching class, so both methods must branch on the
 * same field. A tap on either layout calls the optional onItemClick with the bound wallpaper, and
 * DIFF_CALLBACK maps list updates onto rows.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CarWallpaperDetailItemBinding
import app.databinding.CarWallpaperListItemBinding
import app.ext.loadImageWithProgress
import app.ext.setOnClick
import com.car.sound.engines.simulator.driving.data.model.CarWallpaper
import com.car.sound.engines.simulator.driving.data.model.CarWallpaperType

class CarWallpaperAdapter(
    private val wallpaperType: CarWallpaperType,
    private val onItemClick: ((CarWallpaper) -> Unit)? = null
) : ListAdapter<CarWallpaper, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    class WallpaperListViewHolder(
        val binding: CarWallpaperListItemBinding,
        val onItemClick: ((CarWallpaper) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val VIEW_TYPE = 0
        }
    }

    class WallpaperDetailViewHolder(
        val binding: CarWallpaperDetailItemBinding,
        val onItemClick: ((CarWallpaper) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Identity needs id, url and name to match, while contents compare the whole objects with ==.
     * For example, a wallpaper with id 5 whose url changes counts as a new item, so its old row is
     * removed and a new one inserted.
     */
    class WallpaperDiffCallback : DiffUtil.ItemCallback<CarWallpaper>() {
        override fun areContentsTheSame(oldItem: CarWallpaper, newItem: CarWallpaper): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: CarWallpaper, newItem: CarWallpaper): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.url == newItem.url &&
                    oldItem.name == newItem.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every row of one adapter uses the same layout. The when covers
        // both CarWallpaperType values, so no other branch is needed.
        return when (wallpaperType) {
            CarWallpaperType.LIST -> {
                val binding = CarWallpaperListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                WallpaperListViewHolder(binding, onItemClick)
            }
            CarWallpaperType.DETAIL -> {
                val binding = CarWallpaperDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                WallpaperDetailViewHolder(binding, onItemClick)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (wallpaperType) {
            CarWallpaperType.LIST -> {
                // This cast matches because onCreateViewHolder built a WallpaperListViewHolder for
                // the LIST type.
                with(holder as WallpaperListViewHolder) {
                    val wallpaper = getItem(position)
                    binding.apply {
                        ivCarWallPaper.loadImageWithProgress(wallpaper.url, progressCircular)
                    }
                    binding.root.setOnClick {
                        onItemClick?.invoke(wallpaper)
                    }
                }
            }
            CarWallpaperType.DETAIL -> {
                with(holder as WallpaperDetailViewHolder) {
                    val wallpaper = getItem(position)
                    binding.apply {
                        ivCarWallpaper.loadImageWithProgress(wallpaper.url, progressCircular)
                    }
                    // DETAIL rows register through the platform setOnClickListener, while LIST
                    // rows use the setOnClick extension; both capture the wallpaper bound at this
                    // position.
                    binding.root.setOnClickListener {
                        onItemClick?.invoke(wallpaper)
                    }
                }
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = WallpaperDiffCallback()
    }
}
