/*
 * Shows racer avatars in a RecyclerView in which position 0 is always an add tile and every other
 * position shows an avatar image. getItemViewType picks the layout by position alone,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the item to the
 * holder's bind. Clicks go to the optional constructor lambdas: the avatar tile uses
 * DebouncedClickListener and the add tile uses a plain listener.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.car.sound.engines.simulator.driving.data.model.RacerAvatar
import app.databinding.AddAvatarItemBinding
import app.databinding.AvatarItemBinding
import app.engine.DebouncedClickListener
import app.ext.loadImageWithSize

class AvatarAdapter(
    private val onAddClick: (() -> Unit)? = null,
    private val onItemClick: ((RacerAvatar) -> Unit)? = null,
) : ListAdapter<RacerAvatar, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The type depends only on the position, never on the item, so whatever sits at index 0 of the
     * submitted list is drawn as the add tile. For example, a list of three avatars shows the add
     * tile plus the avatars at indexes 1 and 2.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) {
            val binding = AddAvatarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AddAvatarViewHolder(binding, onAddClick)
        } else {
            val binding = AvatarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AvatarViewHolder(binding, onItemClick)
        }

    /**
     * The cast holds because both holders created above extend BaseAvatarViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseAvatarViewHolder).bind(getItem(position))
    }

    class AvatarViewHolder(
        private val binding: AvatarItemBinding,
        private val onItemClick: ((RacerAvatar) -> Unit)?,
    ) : BaseAvatarViewHolder(binding) {
        override fun bind(avatar: RacerAvatar) {
            binding.ivAvatar.loadImageWithSize(avatar.image)
            // The listener is replaced on every bind, so a recycled holder reports the avatar it
            // currently shows.
            binding.root.setOnClickListener(
                DebouncedClickListener { onItemClick?.invoke(avatar) },
            )
        }
    }

    class AddAvatarViewHolder(
        private val binding: AddAvatarItemBinding,
        private val onAddClick: (() -> Unit)?,
    ) : BaseAvatarViewHolder(binding) {
        /**
         * The avatar passed in is ignored; the tile only triggers onAddClick, and does nothing
         * when that is null.
         */
        override fun bind(avatar: RacerAvatar) {
            binding.root.setOnClickListener {
                onAddClick?.invoke()
            }
        }
    }

    abstract class BaseAvatarViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(avatar: RacerAvatar)
    }

    companion object {
        private val DIFF_CALLBACK = AvatarDiffCallback()
    }

    /**
     * Identity is the id alone. A change in image or dataLocation for the same id counts as a
     * content change and rebinds the row.
     */
    class AvatarDiffCallback : DiffUtil.ItemCallback<RacerAvatar>() {
        override fun areItemsTheSame(
            oldItem: RacerAvatar,
            newItem: RacerAvatar,
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: RacerAvatar,
            newItem: RacerAvatar,
        ): Boolean {
            return oldItem.id == newItem.id && oldItem.image == newItem.image && oldItem.dataLocation == newItem.dataLocation
        }
    }
}
