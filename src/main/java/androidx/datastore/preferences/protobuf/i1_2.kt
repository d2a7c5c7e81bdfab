package androidx.datastore.preferences.protobuf

import android.os.CountDownTimer

/** The app's own holder (under its R8 name) of the racer test's running countdown. */
object i1_2 {
    @JvmField
    var d: CountDownTimer? = null
}
