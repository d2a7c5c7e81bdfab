/*
 * Switches the flash torch on or off for the first camera the system lists, after checking that
 * this camera reports a flash unit. The camera id is read once, at construction. setTorch prints
 * any camera error and goes on.
 */
package app.engine

import android.app.Application
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

class TorchController(application: Application) {
    /** The motorbike screen builds its own controller from its context. */
    constructor(context: Context) : this(context.applicationContext as Application)

    val cameraManager: CameraManager = application
        .getSystemService(Context.CAMERA_SERVICE) as CameraManager
    val cameraId: String?

    init {
        // Null when the device lists no cameras.
        cameraId = cameraManager.cameraIdList.firstOrNull()
    }

    fun setTorch(enabled: Boolean) {
        try {
            val characteristics = cameraManager.getCameraCharacteristics(cameraId ?: "")
            val isFlashAvailable =
                characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)

            // FLASH_INFO_AVAILABLE may be null, so only an explicit true leads to the torch call.
            if (isFlashAvailable == true) {
                cameraManager.setTorchMode(cameraId ?: "", enabled)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
