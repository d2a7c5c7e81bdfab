/*
 * Shows a full-screen native ad page inside onboarding and builds its view binding by hand from
 * fragment_native_full_common and the shimmer placeholder in it. The fragment observes state on an
 * OnboardingViewModel scoped to the host activity. It stays subscribed to the event bus from
 * onViewCreated until onDestroy. On each resume it passes a screen_view bundle to the analytics
 * object. The main-thread handler is cleared when an item change is not an advertisement, and
 * again in onDestroy.
 */
package app.onboarding2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.work.w_2
import base.BaseFragment
import bundles.BundleUtils
import app.ui.UiCallback
import com.veltelix.ads.NativeAdView
import com.veltelix.ads.ads.utility.OnOnboardingItemChange
import com.car.sound.engines.simulator.driving.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.FragmentNativeFullCommonBinding
import databinding.NativeFullShimmerBinding
import di.ScopeProvider
import eventbus.EventBusHolder
import eventbus.Subscribe
import events.FirebaseLogger
import org.greenrobot.eventbus.ThreadMode
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import viewmodel.OnboardingViewModel
import vmfactory.ViewModelFactory

class OnboardingFragment : BaseFragment() {

    // shared with the host activity
    private val viewModel: OnboardingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val viewModelStore = requireActivity().viewModelStore
        val extras = defaultViewModelCreationExtras
        val scope = ScopeProvider.scopeOf(this)
        ViewModelFactory.resolveViewModel(
            OnboardingViewModel::class,
            viewModelStore,
            extras,
            scope,
        )
    }
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Each required view is looked up by id, and a missing one stops here through missing(). The
     * five shimmer children are only checked, not kept: the returned binding holds the root, the
     * ad view and the shimmer wrapper.
     */
    override fun createViewBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.fragment_native_full_common, null, false)
        val rootView = ViewBindings.findChildViewById(root, R.id.nativeAdView) as NativeAdView? ?: missing(
            root,
            R.id.nativeAdView
        )
        val shimmerContainerNative = ViewBindings.findChildViewById(root, R.id.shimmerView) as View? ?: missing(
            root,
            R.id.shimmerView
        )
        val adNotificationView = (ViewBindings.findChildViewById(shimmerContainerNative, R.id.ad_notification_view) as
                ShimmerFrameLayout?) ?: missing(shimmerContainerNative, R.id.ad_notification_view)
        val body = (ViewBindings.findChildViewById(shimmerContainerNative, R.id.body) as TextView?) ?: missing(
            shimmerContainerNative,
            R.id.body
        )
        val cta = (ViewBindings.findChildViewById(shimmerContainerNative, R.id.cta) as
                ShimmerFrameLayout?) ?: missing(shimmerContainerNative, R.id.cta)
        val icon = (ViewBindings.findChildViewById(shimmerContainerNative, R.id.icon) as ImageView?) ?: missing(
            shimmerContainerNative,
            R.id.icon
        )
        val primary = (ViewBindings.findChildViewById(shimmerContainerNative, R.id.primary) as TextView?)
            ?: missing(shimmerContainerNative, R.id.primary)
        val nativeFullShimmerContainer = NativeFullShimmerBinding(shimmerContainerNative as ConstraintLayout)
        return FragmentNativeFullCommonBinding(
            root as FrameLayout,
            rootView,
            nativeFullShimmerContainer
        )
    }

    /**
     * The Nothing return type lets each lookup use this after ?: as a non-null fallback.
     */
    private fun missing(root: View, viewId: Int): Nothing {
        val missingId = root.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun observeViewModel() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed even if the
        // fragment lives on.
        viewModel.state.observe(viewLifecycleOwner, Observer(UiCallback(this, 11)))
    }

    override fun setUpListeners() {}

    override fun onDestroy() {
        super.onDestroy()
        val eventBus = EventBusHolder.getDefault()
        // onViewCreated can run again for a recreated view while onDestroy runs once. The
        // containsKey checks on both sides keep the fragment registered at most once and
        // unregister it only if it is listed.
        val shouldUnregister = synchronized(eventBus) { eventBus.subscriberTypes.containsKey(this) }
        if (shouldUnregister) {
            EventBusHolder.getDefault().unregister(this)
        }
        // Drops every pending callback and message so nothing queued runs after the fragment is
        // gone.
        handler.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OnOnboardingItemChange?) {
        // Events can still arrive after detach, and without a context there is nothing to act on.
        if (context == null) {
            return
        }
        // A null event also clears the handler, since event?.itemType is then null and not
        // "advertisement".
        if (event?.itemType != "advertisement") {
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // binding must already be set by resume, or the !! throws. The cast relies on the type
        // built in createViewBinding.
        val localBinding = binding!!
        w_2.W0((localBinding as FragmentNativeFullCommonBinding).nativeAdView)
        val activity = requireContext()
        // The simple class name serves as both screen_name and screen_class.
        val contentId = OnboardingFragment::class.java.simpleName
        val analytics: FirebaseAnalytics = FirebaseLogger(activity).tracker().analytics()
        analytics.b(
            BundleUtils.bundleOf(
                Pair("screen_name", contentId),
                Pair("screen_class", contentId)
            ),
            "screen_view"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val eventBus = EventBusHolder.getDefault()
        val shouldRegister = synchronized(eventBus) { !eventBus.subscriberTypes.containsKey(this) }
        if (shouldRegister) {
            EventBusHolder.getDefault().register(this)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
