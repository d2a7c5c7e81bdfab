/*
 * Shows a non-cancelable bottom sheet with a level image and a progress bar that a main-thread
 * Runnable advances by one every 30 ms. setupViews starts the ticker, which at 100 updates the
 * texts, schedules its own dismissal and stops itself, while onDismiss clears the shared handler
 * so an earlier dismissal also stops the ticks.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsLogger
import app.databinding.ProgressTextsBinding
import app.engine.DebouncedClickListener
import app.ext.loadImageWithSize
import app.ext.setDialogWidthPercent
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.ImageLevel

class LevelUpGuessDialog(private val level: Int) : BaseBottomSheetDialog() {
    /**
     * Counts up from MIN_PROGRESS, and the ticker increments before drawing, so the bar shows 1 to
     * 99 while the subtitle reaches 100 on the hundredth tick, about three seconds in.
     */
    private var progress = MIN_PROGRESS
    private val handler = Handler(Looper.getMainLooper())
    private val progressTicker = object : Runnable {
        override fun run() {
            progress++
            if (progress < 100) {
                (binding as? ProgressTextsBinding)?.progressBar?.progress = progress
                (binding as? ProgressTextsBinding)?.subtitleText?.text =
                    getString(R.string.progress_level, progress)
                handler.postDelayed(this, 30)
            } else {
                (binding as? ProgressTextsBinding)?.subtitleText?.text =
                    getString(R.string.progress_level, progress)
                (binding as? ProgressTextsBinding)?.titleText?.text =
                    getString(R.string.level_lose, level / 5 + 1)
                // Uses a separate handler so clearing the ticker's handler on the next line does
                // not also cancel this delayed dismiss, which may come after the app has gone to
                // the background and its state was saved.
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ dismissAllowingStateLoss() }, 300L);
                handler.removeCallbacksAndMessages(null) // Ensure no further posts
            }
        }
    }

    override fun createBinding(): ViewBinding {
        return ProgressTextsBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        (binding as ProgressTextsBinding).apply {
            // The image is looked up with id level / 5, so levels 10 to 14 all pass 2.
            ivLevelUp.loadImageWithSize(ImageLevel.getImageLevelById(level / 5).itemCurrent)
            subtitleText.text = getString(R.string.progress_level, progress)
            // For level 12 this shows 2 here, and when the ticker reaches 100 it is replaced with
            // 3.
            titleText.text = getString(R.string.level_lose, level / 5)
            progressBar.max = 100
            handler.post(progressTicker)
            btnContinue.setOnClickListener(DebouncedClickListener { dismiss() })
        }
        AnalyticsLogger.logEvent(requireContext(), "osv_level_up_guess_logo")
        isCancelable = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops the ticker when the continue button or anything else closes the sheet before
        // progress reaches 100.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        private const val MIN_PROGRESS = 0
    }

    override fun onResume() {
        super.onResume()
        setDialogWidthPercent(100)
    }
}
