/*
 * Bottom sheet that shows a three-column grid of avatars and reports the user's choice through
 * callbacks set by the host. The list starts with a local entry followed by the default avatars.
 * Tapping an avatar calls onAvatarPicked and tapping the add entry calls onAddPhoto; either way
 * the sheet then dismisses itself.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.car.sound.engines.simulator.driving.data.model.RacerAvatar
import app.databinding.DialogChangeAvatarBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.adapters.AvatarAdapter

class AvatarPickerDialog : BottomSheetDialogFragment() {

    var binding: DialogChangeAvatarBinding? = null
    /**
     * Lazy, so the adapter and its bound method references are built on first use in
     * onViewCreated.
     */
    val adapter by lazy {
        AvatarAdapter(
            onItemClick = ::onAvatarSelected,
            onAddClick = ::onAddNewPhoto
        )
    }

    /**
     * Optional host callbacks; if left null, a tap only dismisses the sheet.
     */
    var onAddPhoto: (() -> Unit)? = null
    var onAvatarPicked: ((RacerAvatar) -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChangeAvatarBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            rvBackgrounds.apply {
                layoutManager = GridLayoutManager(requireContext(), 3)
                adapter = this@AvatarPickerDialog.adapter
            }
        }
        // A "local" entry first, followed by the default avatars
        val avatars = arrayListOf(
            RacerAvatar(0, 0, dataLocation = "local")
        ).apply {
            addAll(RacerAvatar.listDefault())
        }
        // Each call replaces the adapter's whole list.
        adapter.submitList(avatars)
    }

    private fun onAvatarSelected(avatar: RacerAvatar) {
        onAvatarPicked?.invoke(avatar)
        dismiss()
    }

    private fun onAddNewPhoto() {
        onAddPhoto?.invoke()
        dismiss()
    }

    companion object {
        const val defaultValue = 0
    }
}
