/*
 * Extends Fragment with helpers for navigation, back handling, dialog sizing, image prefetch and
 * ads. Navigation goes through the activity's nav_host_fragment controller, and any exception
 * there is printed and swallowed. Each helper that calls AdController first creates the shared
 * AdController.instance when it is null, so whichever runs first sets up the singleton. The plain
 * top-level functions at the end forward to the extensions for callers that don't use receiver
 * syntax.
 */
package app.ext

import android.app.ProgressDialog
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navOptions
import com.veltelix.ads.NativeAdView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.ui.fragment.SplashFragment
import ads.management.AdController
import ads.management.RewardedLoader
import controls.AdChoicesMenuView
import kotlinx.coroutines.launch
import androidx.navigation.Navigation
import reward.RewardResult
import config.AbTestConfig

fun Fragment.navigate(id: Int, args: Bundle? = null) {
    // Without a view, reading viewLifecycleOwner would throw, so the call is dropped silently.
    if (!isAdded || view == null) return

    // The coroutine is bound to the view lifecycle, so it is cancelled when the view is destroyed,
    // and a navigate issued while paused waits until the view resumes.
    viewLifecycleOwner.lifecycleScope.launch {
        val lifecycle = viewLifecycleOwner.lifecycle
        // Exits early instead of entering repeatOnLifecycle for a lifecycle that is already
        // destroyed.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return@launch
        // Navigate only while the view lifecycle is resumed
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            try {
                val activity = activity ?: return@repeatOnLifecycle

                val navOptions = navOptions {
                    // launchSingleTop keeps a repeated navigate to the destination already on top
                    // from stacking a second copy.
                    launchSingleTop = true
                    anim {
                        enter = R.anim.slide_in_right
                        exit = R.anim.slide_out_left
                        popEnter = R.anim.slide_in_left
                        popExit = R.anim.slide_out_right
                    }
                }

                // The lookup needs the nav_host_fragment in the activity's layout; a missing host
                // or an unknown id throws and is caught below.
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(id, args, navOptions)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

fun Fragment.onBackPressed(runnable: Runnable) {
    // A detached fragment has no activity, so no callback is registered.
    val activity = activity as? FragmentActivity ?: return
    val backPressedDispatcher = activity.onBackPressedDispatcher
    // The callback is tied to viewLifecycleOwner, so it must be added after the view exists and is
    // removed with it; it starts enabled and takes every back press, so the default back action
    // happens only if runnable performs it.
    backPressedDispatcher.addCallback(
        viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                runnable.run()
            }
        })
}


fun Fragment.popBackStack(id: Int? = null) {
    try {
        val navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)

        if (id != null) {
            // With an id, entries are popped until that destination is on top (inclusive is false,
            // so it stays); with null only the top entry is popped.
            navController.popBackStack(id, false)
        } else {
            navController.popBackStack()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Fragment.loadGithubImage(url: String) {
    // The token is read on every call and sent as an Authorization header, and url is a path
    // appended to a fixed base address.
    val at = AbTestConfig(2).getString("cs_access_token")
    val glideUrl = GlideUrl(
        "https://raw.githubusercontent.com/example-org/example-assets/main/$url", LazyHeaders.Builder()
            .addHeader("Accept", "application/vnd.github.v3.raw")
            .addHeader("Authorization", "token $at").build()
    )

    // downloadOnly fetches into Glide's cache without showing anything, so a later load of the
    // same address can hit the cache; the returned future is not awaited.
    Glide.with(this).downloadOnly().load(glideUrl).submit(500, 500)
}

fun DialogFragment.setDialogWidthPercent(percentage: Int) {
    // Uses the whole display's width from system metrics, not the window's; for 1080 px and 90,
    // the width is 1080 × 0.9 = 972 px.
    val screenWidth = Resources.getSystem().displayMetrics.run {
        Rect(0, 0, widthPixels, heightPixels)
    }.width()
    // Dividing by 100f keeps the fraction; integer division would turn 90 into 0.
    val desiredWidth = screenWidth * (percentage / 100f)
    // Does nothing if the dialog or its window doesn't exist yet; the height wraps content.
    dialog?.window?.setLayout(desiredWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
}

fun Fragment.showBanner(adContainerView: RelativeLayout, adId: String) {
    val activity = activity as? FragmentActivity ?: return

    if (AdController.instance == null) AdController.instance = AdController(activity)
    AdController.instance!!.showBanner(activity, adContainerView, adId, null)
}

// Shows the banner if allowed, otherwise the native ad, and hides the unused containers
fun Fragment.showAdOrFallback(
    bannerId: String, nativeId: String, bannerContainer: RelativeLayout, nativeContainer: NativeAdView
){
    // Both ids are checked separately; when both are allowed the banner wins and the native
    // container is hidden.
    val isAllowBanner = AdChoicesMenuView.isAllowed(requireActivity(), bannerId)
    val isAllowNative = AdChoicesMenuView.isAllowed(requireActivity(), nativeId)

    if (isAllowBanner) {
        showBanner(bannerContainer, bannerId)
        nativeContainer.hide()
    } else if (isAllowNative) {
        loadNativeAd(nativeContainer, nativeId)
        bannerContainer.hide()
    } else {
        nativeContainer.hide()
        bannerContainer.hide()
    }
}

fun SplashFragment.showConsentForm(result: Boolean = true, resultConsentForm: SplashFragment) {
    val activity = activity as? FragmentActivity ?: return

    if (AdController.instance == null) AdController.instance = AdController(activity)
    AdController.instance!!.requestConsent(activity, null, result, resultConsentForm)
}

fun Fragment.showInterstitial(adId: String, runnable: Runnable) {
    // Without an activity the runnable runs at once, so the caller's flow continues without an ad.
    val activity = activity as? FragmentActivity
        ?: return runnable.run()

    if (AdController.instance == null) AdController.instance = AdController(activity)
    val instance = AdController.instance!!

    // A loaded ad is shown directly; otherwise loadAndShow loads it first, and both paths get the
    // same runnable.
    if (AdController.isAdLoaded(activity, adId)) {
        instance.interstitialAds().show(activity, adId, true, runnable)
    } else {
        instance.interstitialAds().loadAndShow(activity, adId, true, runnable)
    }
}


fun Fragment.loadNativeAd(adContainerView: NativeAdView, adId: String) {
    // Detached or context-less fragments are skipped; here the controller is built from the
    // context, not the activity.
    if (!isAdded) return
    val context = this.context ?: return

    if (AdController.instance == null) AdController.instance = AdController(context)
    val adInstance = AdController.instance!!

    if (adInstance.isNativeLoaded(adId)) {
        adInstance.showNative(this, adContainerView, adId)
    } else {
        // A failed load hides the container so no empty ad space stays visible.
        adInstance.nativeAds.load(context, adId) { loaded ->
            if (loaded) adInstance.showNative(this, adContainerView, adId) else adContainerView.hide()
        }
    }
}

fun Fragment.showRewardedAd(onRewarded: Runnable) {
    // Despite its name, this holds the activity, which the dialog and the controller both use.
    val context = activity as? FragmentActivity ?: return

    // Any failure shows the error_message toast; any RewardResult runs onRewarded.
    val baseAdCallback = object : RewardedLoader.BaseAdCallback() {
        override fun onFailure(s: String) = showToast(getString(R.string.error_message))
        override fun onResult(t: RewardResult) = onRewarded.run()
    }

    AdController.instance ?: run {
        AdController.instance = AdController(context)
    }

    val instance = AdController.instance!!

    if (instance.isRewardedLoaded()) instance.showRewarded(context, baseAdCallback)
    else {
        // A non-cancelable loading dialog blocks input while the ad loads and is dismissed in the
        // load callback on both outcomes.
        val progressDialog = ProgressDialog(context).apply {
            setMessage(context.getString(R.string.common_title_loading))
            setCancelable(false)
            show()
        }

        instance.rewardedAds().load(context, "reward_item") { loaded ->
            progressDialog.dismiss()
            // A failed load reuses onFailure, so it shows the same toast as a failure while
            // showing.
            if (loaded) instance.showRewarded(context, baseAdCallback) else baseAdCallback.onFailure("")
        }
    }
}

fun Fragment.showToast(s: String) {
    // With no context, no toast is shown.
    context?.let { Toast.makeText(it, s, Toast.LENGTH_SHORT).show() }
}

/**
 * onBack receives the same fragment that registered the callback.
 */
fun onBackPressed(fragment: Fragment, onBack: (Fragment?) -> Unit) =
    fragment.onBackPressed { onBack(fragment) }

fun showBanner(adContainerView: RelativeLayout, fragment: Fragment, adId: String) =
    fragment.showBanner(adContainerView, adId)

/** Back on the home screen leaves the app. */
fun Fragment.handleExitApplicationBack() {
    // Finishes only the hosting activity; a detached fragment does nothing.
    activity?.finish()
}

