/*
 * Opens the user's mail app with feedback: the message is the body and the app name is the
 * subject. It is addressed to the given email, or to DEVELOPER_EMAIL when that is null. A null
 * context does nothing, and no mail app is only logged.
 */
package app.feedback

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.car.sound.engines.simulator.driving.R

/** Sends the user's feedback to the developer by e-mail. */
class FeedbackSender {
    fun send(message: String, context: Context?, email: String?) {
        context ?: return
        // SENDTO with a bare mailto: URI matches only mail apps. NEW_TASK lets a non-Activity
        // context start it.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email ?: DEVELOPER_EMAIL))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
            .putExtra(Intent.EXTRA_TEXT, message)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEVELOPER_EMAIL = "contact@mail.example"
    }
}
