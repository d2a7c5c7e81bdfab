/*
 * Shows EngineSirenSound items as tappable rows with an image and a name, calling the optional
 * onItemClick with the bound sound on tap. DIFF_CALLBACK matches rows by id and rebinds them when
 * the name, image or sound URL changes.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EngineSirenItemBinding
import app.ext.loadImageWithProgress
import app.ext.setOnClick
import com.car.sound.engines.simulator.driving.data.model.EngineSirenSound

class EngineSirenAdapter(
    private val onItemClick: ((EngineSirenSound) -> Unit)? = null
) :
    ListAdapter<EngineSirenSound, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The holder carries onItemClick so ClickHandler kind 0 can reach it from the holder alone.
     */
    class EngineSirenViewHolder(
        val binding: EngineSirenItemBinding,
        val onItemClick: ((EngineSirenSound) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * If id 7 is kept and only soundUrl changes, areItemsTheSame is true and areContentsTheSame is
     * false, so DiffUtil updates that row in place.
     */
    class EngineSirenDiffCallback : DiffUtil.ItemCallback<EngineSirenSound>() {
        override fun areContentsTheSame(oldItem: EngineSirenSound, newItem: EngineSirenSound): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.name == newItem.name &&
                    oldItem.imageUrl == newItem.imageUrl &&
                    oldItem.soundUrl == newItem.soundUrl
        }

        override fun areItemsTheSame(oldItem: EngineSirenSound, newItem: EngineSirenSound): Boolean {
            return oldItem.id == newItem.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = EngineSirenItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EngineSirenViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as EngineSirenViewHolder) {
            val engineSound = getItem(position)
            binding.apply {
                ivCategorySound.loadImageWithProgress(engineSound.imageUrl, progressCircular)
                tvSoundName.text = engineSound.name
            }
            // Set on each bind, so after recycling the lambda reports the sound now at this
            // position.
            binding.root.setOnClick {
                onItemClick?.invoke(engineSound)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = EngineSirenDiffCallback()
    }
}
