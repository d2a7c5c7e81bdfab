/*
 * Handles clicks on the certificate screen: kind 0 opens the share screen with the fragment's
 * racer as its navigation argument, and any other kind opens the fragment's dialog.
 */
package app.controls

import android.view.View
import app.ext.navigate
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.ui.fragment.CertificateFragment

class CertificateClickListener(
    private val fragment: CertificateFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The racer is read when the click happens, not when the listener is built, so the
                // share screen gets the fragment's current racer.
                fragment.also { certificateFragment ->
                    certificateFragment.navigate(
                        R.id.shareRacerTestFragment,
                        ShareRacerTestFragmentArgs(certificateFragment.racer).toBundle()
                    )
                }
            }
            else -> {
                fragment.also { certificateFragment ->
                    with(CertificateFragment) {
                        certificateFragment.showDialog()
                    }
                }
            }
        }
    }
}
