/*
 * Shows a list of Car items as detail rows. Each row has an image loaded alongside a progress
 * indicator and the car's nameCar in a selected text view. Items reach the adapter through
 * ListAdapter, and DIFF_CALLBACK decides which rows change. Rows take no click callback.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CarDetailItemBinding
import app.ext.loadImageWithProgress
import com.car.sound.engines.simulator.driving.data.model.Car

class CarDetailAdapter : ListAdapter<Car, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    class CarDetailViewHolder(
        val binding: CarDetailItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Identity is the id alone, while content covers ten fields. For example, if the car with id 3
     * changes only its name, the items match but the contents differ, so DiffUtil rebinds that row
     * in place instead of removing and inserting it.
     */
    class CarDetailDiffCallback : DiffUtil.ItemCallback<Car>() {
        override fun areItemsTheSame(oldItem: Car, newItem: Car): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Car, newItem: Car): Boolean {
            return oldItem.id == newItem.id
                    && oldItem.name == newItem.name
                    && oldItem.isLock == newItem.isLock
                    && oldItem.imageUrl == newItem.imageUrl
                    && oldItem.carDriving == newItem.carDriving
                    && oldItem.classCar == newItem.classCar
                    && oldItem.engineType == newItem.engineType
                    && oldItem.nameCar == newItem.nameCar
                    && oldItem.nameCompany == newItem.nameCompany
                    && oldItem.production == newItem.production
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CarDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CarDetailViewHolder.
        with(holder as CarDetailViewHolder) {
            val car = getItem(position)
            binding.apply {
                ivCar.loadImageWithProgress(car.imageUrl, progressCircular)
                // The name is read into a local before entering tvBackCar.apply, and this.text
                // names the TextView's own property explicitly, so the two don't collide.
                val text = car.nameCar
                tvBackCar.apply {
                    this.text = text
                    // The selected state is what lets a TextView run marquee ellipsizing, if its
                    // layout sets one.
                    isSelected = true
                }
            }
        }
    }

    companion object {
        /**
         * One stateless callback instance is shared by every adapter created.
         */
        private val DIFF_CALLBACK = CarDetailDiffCallback()
    }
}
