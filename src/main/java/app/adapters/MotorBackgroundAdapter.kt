/*
 * Lists MotorBackground choices as image tiles that show each preview picture and pass the tapped
 * background to the optional onItemClick. Submitted lists are compared with
 * MotorBackgroundDiffCallback by id and by content, and the callback goes from the adapter into
 * each holder when the holder is created.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShapeImageBinding
import app.ext.loadImageWithProgress
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.MotorBackground

class MotorBackgroundAdapter (private val onItemClick: ((MotorBackground) -> Unit)? = null) :
    ListAdapter<MotorBackground, MotorBackgroundAdapter.MotorBackgroundViewHolder>(diffCallback) {
    class MotorBackgroundViewHolder(
        val binding: ShapeImageBinding,
        val onItemClick: ((MotorBackground) -> Unit)? = null
    ) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private val diffCallback = MotorBackgroundDiffCallback()
    }

    class MotorBackgroundDiffCallback : DiffUtil.ItemCallback<MotorBackground>() {
        override fun areItemsTheSame(oldItem: MotorBackground, newItem: MotorBackground): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * videoUrl is compared even though only previewUrl is shown, so a changed video link on
         * its own still causes a rebind.
         */
        override fun areContentsTheSame(
            oldItem: MotorBackground,
            newItem: MotorBackground
        ): Boolean {
            return (oldItem.id == newItem.id) && (oldItem.previewUrl == newItem.previewUrl) &&
                    (oldItem.videoUrl == newItem.videoUrl)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MotorBackgroundViewHolder {
        val binding = ShapeImageBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.background_item, parent, false)
        )
        return MotorBackgroundViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: MotorBackgroundViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            // No progress view is passed here, unlike the category and motor rows.
            this.shapeImageView.loadImageWithProgress(item.previewUrl, null)
            // This row uses the plain setOnClickListener instead of the setOnClick extension that
            // the other adapters use.
            root.setOnClickListener { holder.onItemClick?.invoke(item) }
        }
    }
}
