/*
 * Offers three buttons that apply a wallpaper taken from the fragment arguments to the home
 * screen, lock screen or both. Each click logs an analytics event with the wallpaper id and
 * target, passes the wallpaper to WallpaperSetter, calls onApplied and dismisses the sheet.
 */
package app.dialog

import android.view.View
import androidx.viewbinding.ViewBinding
import analytics.AnalyticsLogger
import app.databinding.ThreeButtonBinding
import app.engine.WallpaperSetter
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.CarWallpaper
import com.car.sound.engines.simulator.driving.data.model.WallpaperMode

class WallpaperOptionDialog : BaseBottomSheetDialog(), View.OnClickListener {

    override fun createBinding(): ViewBinding = ThreeButtonBinding.inflate(layoutInflater)

    /**
     * Wires the three buttons to onClick, which tells them apart only by resource id.
     */
    override fun setupViews() {
        val binding = binding as ThreeButtonBinding
        binding.secondButton.setOnClickListener(this)
        binding.thirdButton.setOnClickListener(this)
        binding.button.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val args = arguments
        if (args == null) return
        // The caller must put a CarWallpaper under "arg_wallpaper"; if the arguments, this value
        // or the hosting activity is missing, the click is dropped and the sheet stays open
        // without calling onApplied.
        val wallpaper = args.getParcelable<CarWallpaper>("arg_wallpaper") ?: return
        val activity = activity ?: return

        // A click whose id matches none of the three cases sets no wallpaper but still reaches
        // onApplied and the dismiss below.
        when (v?.id) {
            R.id.btn_home -> {
                AnalyticsLogger.logEvent(
                    requireContext(),
                    "click_apply_wallpaper",
                    mapOf(
                        "wallpaper_no" to wallpaper.id.toString(),
                        "screen_id" to "home"
                    )
                )
                WallpaperSetter.setWallpaper(
                    activity,
                    wallpaper,
                    WallpaperMode.HOME
                )
            }

            R.id.btn_lock -> {
                AnalyticsLogger.logEvent(
                    requireContext(),
                    "click_apply_wallpaper",
                    mapOf(
                        "wallpaper_no" to wallpaper.id.toString(),
                        "screen_id" to "lock"
                    )
                )
                WallpaperSetter.setWallpaper(
                    activity,
                    wallpaper,
                    WallpaperMode.LOCK
                )
            }

            R.id.btn_both -> {
                AnalyticsLogger.logEvent(
                    requireContext(),
                    "click_apply_wallpaper",
                    mapOf(
                        "wallpaper_no" to wallpaper.id.toString(),
                        "screen_id" to "both"
                    )
                )
                WallpaperSetter.setWallpaper(
                    activity,
                    wallpaper,
                    WallpaperMode.BOTH
                )
            }
        }
        onApplied?.invoke()
        dialog?.dismiss()
    }

    /**
     * Set by the caller after construction; it runs after the setter call and before the sheet
     * closes.
     */
    var onApplied: (() -> Unit)? = null
}
