package app.callback

import com.google.android.gms.tasks.OnSuccessListener
import com.inmobi.media.K0

// Dispatches on an integer kind to the matching handler call.
class SuccessListener(private val kind: Int, private val handler: (Any?) -> Any?) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        // Kind 0 passes the result straight to the handler, and every other kind goes through
        // K0.a.
        when (kind) {
            0 -> kotlin.run {
                handler(result)
            }
            else -> K0.a(handler, result)
        }
    }

}
