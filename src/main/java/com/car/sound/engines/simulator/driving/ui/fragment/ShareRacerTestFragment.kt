/*
 * Shows a certificate for the racer passed in the navigation arguments, with a medal, the racer's
 * name and the racer's avatar, and shares a JPEG snapshot of that certificate through the system
 * chooser. setupUi sets up back navigation and the images, then gives the share button its click
 * handler. That handler captures the certificate view as a bitmap, writes it to a file from
 * createImageFile, and sends the file as a FileProvider content URI that the receiving app can
 * read. setupUi dereferences binding with !!, so it relies on onCreateView having set binding
 * first.
 */
package com.car.sound.engines.simulator.driving.ui.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.navigation.fragment.navArgs
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Racer
import app.databinding.FragmentShareRacerTestBinding
import app.ext.loadImageWithSize
import app.ext.loadShapeableImage
import app.ext.onBackPressed
import app.ext.popBackStack
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import storage.createImageFile
import ui.BaseFragment
import app.controls.ShareRacerTestFragmentArgs

class ShareRacerTestFragment :
    BaseFragment<FragmentShareRacerTestBinding>() {

    val args: ShareRacerTestFragmentArgs by navArgs()

    /**
     * The racer is read from the navigation arguments on first access and then kept for the
     * fragment's lifetime.
     */
    val racer: Racer by lazy {
        args.racer
    }

    override fun setupUi() {
        super.setupUi()
        binding!!.toolBar.backButton.setOnClickListener { popBackStack(null) }
        onBackPressed { popBackStack(null) }
        binding!!.btnShareCapture.isActivated = true

        loadImageWithSize(binding!!.ivMedal, R.drawable.pass_level_5)

        binding!!.tvNameRacer.text = racer.name
        // Avatars marked "default" load a bundled drawable from image. Any other avatar loads from
        // its stored uri, and a null uri becomes an empty string.
        if (racer.racerAvatar.dataLocation == "default") {
            loadImageWithSize(binding!!.ivRacer, racer.racerAvatar.image)
        } else {
            loadShapeableImage(binding!!.ivRacer, racer.racerAvatar.uri.orEmpty())
        }

        binding!!.btnShareCapture.setOnClickListener {
            val certificateView = binding!!.cstCertificate
            certificateView.isDrawingCacheEnabled = true
            val stream = ByteArrayOutputStream()
            var drawingCache = certificateView.drawingCache
            // This fallback sizes the bitmap from layoutParams, so width and height must be exact
            // positive pixel sizes. MATCH_PARENT (-1) or WRAP_CONTENT (-2) would make createBitmap
            // throw.
            if (drawingCache == null) {
                // No cached drawing yet: render the view into a new bitmap
                drawingCache = Bitmap.createBitmap(
                    certificateView.layoutParams.width,
                    certificateView.layoutParams.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(drawingCache)
                // The view is laid out at the bitmap's size before drawing, so its bounds match
                // the canvas.
                certificateView.layout(
                    0,
                    0,
                    certificateView.layoutParams.width,
                    certificateView.layoutParams.height
                )
                certificateView.draw(canvas)
            }
            // JPEG at quality 100 keeps the most detail but drops any transparency.
            drawingCache.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val file = createImageFile(certificateView.context)
            // The file is closed after the write. A failed write is logged and ends the share:
            // there is no whole picture to send.
            try {
                FileOutputStream(file).use { it.write(stream.toByteArray()) }
            } catch (e: Exception) {
                e.printStackTrace()
                return@setOnClickListener
            }
            val shareFile = File(file.absolutePath)
            val intent = Intent("android.intent.action.SEND")
            intent.type = "image/*"
            // The authority from app_file_provider must match a provider declared in the manifest,
            // and the file must lie in one of its configured paths, or getUriForFile throws.
            intent.putExtra(
                "android.intent.extra.STREAM",
                FileProvider.getUriForFile(
                    requireContext(),
                    getString(R.string.app_file_provider),
                    shareFile
                )
            )
            startActivity(Intent.createChooser(intent, "Share photo"))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated without a parent, and binding is stored so the other methods can
        // reach the views.
        val viewBinding = FragmentShareRacerTestBinding.inflate(layoutInflater)
        binding = viewBinding
        return viewBinding.root
    }

    companion object {
        const val defaultIndex = 0
    }
}
