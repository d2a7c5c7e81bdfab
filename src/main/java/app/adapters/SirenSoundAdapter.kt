/*
 * Lists siren sounds, each with an image, a name and a selected state, using a single view type.
 * onCreateViewHolder inflates the row and stores the click lambda in the holder. onBindViewHolder
 * fills the row from getItem and shows the selection through the activated state. A click only
 * invokes the callback; the selection changes only when a new list with different selected flags
 * is submitted.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.car.sound.engines.simulator.driving.data.model.EngineSirenSound
import app.databinding.BottomSoundItemBinding
import app.ext.loadImageWithProgress

class SirenSoundAdapter(private val onItemClick: ((EngineSirenSound) -> Unit)? = null) : ListAdapter<EngineSirenSound, RecyclerView.ViewHolder>(
    DIFF_CALLBACK,
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return SirenSoundViewHolder(
            BottomSoundItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            onItemClick,
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SirenSoundViewHolder
        val sirenSound = getItem(position)
        // The image loads with progressCircular as its progress indicator.
        viewHolder.binding.run {
            ivCategorySound.apply {
                loadImageWithProgress(
                    url = sirenSound.imageUrl,
                    progress = progressCircular,
                )
            }
            tvSoundName.text = sirenSound.name
            // The listener is set again on each bind so that a recycled holder passes its current
            // sound.
            root.setOnClickListener {
                viewHolder.onItemClick?.invoke(sirenSound)
            }
            // isActivated lets the row's state-based drawables mark the selected sound.
            root.isActivated = sirenSound.selected
        }
    }

    class SirenSoundViewHolder(val binding: BottomSoundItemBinding, val onItemClick: ((EngineSirenSound) -> Unit)?) :
        RecyclerView.ViewHolder(binding.root)

    class SirenSoundDiffCallback : DiffUtil.ItemCallback<EngineSirenSound>() {
        override fun areItemsTheSame(
            oldItem: EngineSirenSound,
            newItem: EngineSirenSound,
        ): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * All five fields are compared. If only selected differs, the row still counts as changed
         * and is rebound, which updates its activated state.
         */
        override fun areContentsTheSame(
            oldItem: EngineSirenSound,
            newItem: EngineSirenSound,
        ): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.name == newItem.name &&
                    oldItem.imageUrl == newItem.imageUrl &&
                    oldItem.soundUrl == newItem.soundUrl &&
                    oldItem.selected == newItem.selected
        }
    }

    companion object {
        private val DIFF_CALLBACK = SirenSoundDiffCallback()
    }
}
