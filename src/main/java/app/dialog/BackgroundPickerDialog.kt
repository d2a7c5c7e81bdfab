/*
 * Bottom sheet that lists motor backgrounds in a two-column grid, fed by a view model's
 * backgrounds LiveData. The chosen background goes to the onSelected callback, and the sheet then
 * dismisses itself.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.MotorBackground
import app.databinding.DialogBackgroundBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.adapters.MotorBackgroundAdapter
import viewmodel.MotorFuelViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BackgroundPickerDialog : BottomSheetDialogFragment() {

    var binding: DialogBackgroundBinding? = null
    /**
     * Resolved through Koin and scoped to this fragment.
     */
    val viewModel by viewModel<MotorFuelViewModel>()
    val adapter by lazy {
        MotorBackgroundAdapter(
            onItemClick = ::onBackgroundSelected
        )
    }

    var onSelected: ((MotorBackground) -> Unit)? = null
    /**
     * Applies the app's bottom sheet style in place of the default dialog theme.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned here and read with !! in onViewCreated, which runs after this.
        binding = DialogBackgroundBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            rvBackgrounds.apply {
                layoutManager = GridLayoutManager(requireContext(), 2)
                adapter = this@BackgroundPickerDialog.adapter
                // Observed with viewLifecycleOwner so updates stop when the view is destroyed;
                // each emission replaces the adapter's list.
                viewModel.backgrounds.observe(viewLifecycleOwner) {
                    this@BackgroundPickerDialog.adapter.submitList(it)
                }
            }
        }
    }

    private fun onBackgroundSelected(background: MotorBackground) {
        // A null onSelected still dismisses, dropping the choice.
        onSelected?.invoke(background)
        dismiss()
    }

    companion object {
        const val defaultValue = 0
    }
}
