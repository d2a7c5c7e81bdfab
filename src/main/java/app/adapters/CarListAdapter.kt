/*
 * Shows Car items as tappable rows with an image, company, name, a number formatted from the id, a
 * new badge and a lock overlay. The optional onItemClick passed to the constructor is called with
 * the bound car when a row is tapped. DIFF_CALLBACK decides how list updates map onto existing
 * rows.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CarItemBinding
import app.ext.loadImageWithProgress
import app.ext.setOnClick
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Car

class CarListAdapter(private val onItemClick: ((Car) -> Unit)? = null) :
    ListAdapter<Car, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    class CarViewHolder(
        val binding: CarItemBinding,
        val onItemClick: ((Car) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val VIEW_TYPE = 0
        }
    }

    class CarDiffCallback : DiffUtil.ItemCallback<Car>() {
        override fun areItemsTheSame(oldItem: Car, newItem: Car): Boolean {
            // Identity also includes imageUrl, name and isLock. So a car with id 3 that becomes
            // unlocked counts as a different item, and DiffUtil removes the old row and inserts a
            // new one rather than rebinding it.
            return oldItem.id == newItem.id &&
                    oldItem.imageUrl == newItem.imageUrl &&
                    oldItem.name == newItem.name &&
                    oldItem.isLock == newItem.isLock
        }

        override fun areContentsTheSame(oldItem: Car, newItem: Car): Boolean {
            // Every field, so a row is bound again when its badge, company or name changes.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as CarViewHolder) {
            val car = getItem(position)
            binding.apply {
                tvNameCar.isSelected = true
                // isVisible shows the view when true and sets it GONE when false, so a hidden
                // badge or overlay takes no space.
                tvNew.isVisible = car.isNew
                bgLock.isVisible = car.isLock
                ivCarItem.loadImageWithProgress(car.imageUrl, progressCircular)
                tvCompany.text = car.nameCompany
                tvNameCar.text = car.nameCar
                // The id is passed as the format argument of text_number_car.
                tvNumberCar.text =
                    root.context.getString(R.string.text_number_car, car.id)
            }
            // Set on every bind so the lambda captures the car now at this position; a recycled
            // row then reports its new item.
            binding.root.setOnClick {
                onItemClick?.invoke(car)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = CarListAdapter.CarDiffCallback()
    }
}
