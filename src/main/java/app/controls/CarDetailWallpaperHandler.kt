/*
 * Acts as one callback whose behaviour is chosen by the action code fixed at construction. Code 0
 * takes a wallpaper list and feeds it to the fragment's pager adapter. Any other code ignores its
 * argument and opens an options dialog for the fragment's current wallpaper.
 */
package app.controls

import android.os.Bundle
import app.databinding.FragmentCarDetailWallpaperBinding
import app.dialog.WallpaperOptionDialog
import com.car.sound.engines.simulator.driving.data.model.CarWallpaper
import com.car.sound.engines.simulator.driving.ui.fragment.CarDetailWallpaperFragment
import ads.management.SwitchSupplier

class CarDetailWallpaperHandler(
    private val fragment: CarDetailWallpaperFragment,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (action) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val carWallpapers = it as List<CarWallpaper>?
                if (carWallpapers != null) {
                    // A null or empty list changes nothing; otherwise the limit is one less than
                    // the count, e.g. 4 wallpapers give a limit of 3.
                    if (carWallpapers.isNotEmpty()) {
                        (fragment.binding!! as FragmentCarDetailWallpaperBinding).viewPager.offscreenPageLimit =
                            carWallpapers.size - 1
                        fragment.wallpaperAdapter.value.submitList(carWallpapers)
                    }
                }
            }
            else -> {
                // Opens the options dialog for the current wallpaper
                val carWallpaper = fragment.carWallpaper
                // A SwitchSupplier built from the fragment and code 5 is set as the dialog's
                // callback before the dialog is shown.
                val callback = SwitchSupplier(fragment, 5)
                val dialog = WallpaperOptionDialog()
                dialog.callback = callback
                val bundle = Bundle()
                bundle.putParcelable("arg_wallpaper", carWallpaper)
                dialog.arguments = bundle
                dialog.show(fragment.childFragmentManager, null)
            }
        }
    }
}
