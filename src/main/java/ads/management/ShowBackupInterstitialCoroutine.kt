/*
 * Shows a loaded backup interstitial, optionally behind a loading screen, with
 * BackupInterstitialCallback reporting the outcome back to the loader and the caller.
 */
package ads.management

import android.app.Activity
import android.content.Intent
import android.util.Log
import ui.ScreenState
import base.Advertisement
import base.ShowCallback
import com.screen.LoadingActivity
import kotlinx.coroutines.delay

suspend fun showBackupInterstitialCoroutine(
    isShowLoadingScreen: Boolean,
    delayTimeLoadingMills: Long,
    activity: Activity,
    interstitialAd: Advertisement,
    preloadManagement: InterstitialLoader,
    broadcastDismiss: Boolean,
    callback: ShowCallback?,
) {
    if (isShowLoadingScreen && delayTimeLoadingMills > 0) {
        // The ScreenState flag keeps only one LoadingActivity open at a time; request code 1001 is
        // what the callbacks pass to finishActivity to close it.
        if (!ScreenState.isLoadingScreenOpen) {
            ScreenState.isLoadingScreenOpen = true
            val intent = Intent(activity, LoadingActivity::class.java)
            activity.startActivityForResult(intent, 1001)
        }
        // The wait runs even when the loading screen was already open.
        delay(delayTimeLoadingMills)

        Log.d("VeltelixPreloadInterstitial", "loading screen: ")
    }

    val backupCallback = BackupInterstitialCallback(
        preloadManagement,
        broadcastDismiss,
        callback,
        activity
    )

    interstitialAd.show(activity, backupCallback)
}
