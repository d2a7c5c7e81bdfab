/*
 * Shows a full-screen native ad for one placement and drives a close-button flow around it. After
 * the view is created, the ad is attached, and it is loaded first if the AdController is not
 * ready. In single_mode the timers start at once; otherwise they wait for an
 * OnInterstitialAdDismiss event. startCountdown runs a visible seconds countdown with the close
 * button hidden, then startSecondCountdown waits silently, then updateCloseButton sizes the close
 * button from the placement's native view config and shows it. Tapping the button, or the
 * scheduled auto-dismiss, calls closeFullscreen. countdownStarted stops the flow from starting
 * twice until a close resets it.
 */
package ads.management

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import callbacks.FragmentCallbacks
import com.veltelix.ads.NativeAdView
import com.veltelix.ads.ads.interf.AutoReleaseHandlerObserver
import com.veltelix.ads.ads.utility.OnFullScreenAdDismiss
import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss
import com.car.sound.engines.simulator.driving.R
import adconfig.AdConfigHolder
import config.AdMode
import adconfig.AdPlacement
import config.NativeViewConfig
import databinding.AdViewBinding
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.resources.PercentRange
import stats.PercentCalculator
import app.tasks.DelayedCloseRunnable
import app.tasks.TimeoutRunnable
import views.ViewFinder

class FullscreenNativeFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView. Later steps read it with ?. or !!, so they assume the view already
     * exists.
     */
    private var binding: AdViewBinding? = null
    /**
     * The PercentRange last chosen by updateCloseButton. Its compute() gives the close button size
     * in dp.
     */
    private var currentRange: PercentRange? = null
    /**
     * Timer for the visible close countdown. It is cancelled before a new one replaces it.
     */
    private var closeCountdown: CountDownTimer? = null
    /**
     * Timer for the silent wait before the close button appears.
     */
    private var autoCloseCountdown: CountDownTimer? = null
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * True once startCountdown runs, so a second trigger does not restart the timers.
     * closeFullscreen clears it.
     */
    private var countdownStarted = false

    private val timeoutRunnable: Runnable = TimeoutRunnable(this, 15)
    private val showCloseRunnable: Runnable = DelayedCloseRunnable(this, 19)



    /**
     * FullscreenNativeAdLauncher waits for the posted event before it calls onDismissed and
     * unregisters.
     */
    fun closeFullscreen(){
        EventBus.getDefault().post(OnFullScreenAdDismiss())
        countdownStarted = false
        activity?.finish()

    }

    /**
     * Converts dp to px with the screen density and truncates: at density 2.75, 13 dp gives 35.75,
     * stored as 35. Without a bound view the density falls back to 1, so the value is unchanged.
     */
    fun Int.dpToPx(): Int {
        val density = binding?.root?.context?.resources?.displayMetrics?.density ?: 1f
        return (this * density).toInt()
    }

    /**
     * Returns null when the arguments lack the placement key, the config is not loaded, or no
     * placement is stored under that key.
     */
    fun getPlacement(): AdPlacement? {
        val config = AdConfigHolder.getInstance(requireContext()).getConfig()
        val allPlacements = config?.placements
        return arguments?.getString(BUNDLE_PLACEMENT_KEY)?.let { allPlacements?.get(it) }
    }

    fun updateCloseButton() {
        val context = context ?: return  // early return if context is null

        val placement = getPlacement()
        var defaultTriggers: List<String> = emptyList()
        var smallestTriggers: List<String> = emptyList()
        var mediumTriggers: List<String> = emptyList()
        var largestTriggers: List<String> = emptyList()
        var nativeViews: List<NativeViewConfig> = emptyList()
        // Ad unit IDs of this placement's units. They are used only to build the input string for
        // PercentCalculator.
        val nativeIds: List<String> =
            AdConfigHolder.getInstance(context).getConfig()?.adUnits?.get(placement?.key)
                ?.mapNotNull { x -> x.unitId } ?: emptyList()
        var threshold = 0


        // Native view configs of the same units. Units without one are dropped by mapNotNull.
        nativeViews =
            AdConfigHolder.getInstance(context).getConfig()?.adUnits?.get(placement?.key)
                ?.mapNotNull { x -> x.nativeView } ?: emptyList()

        // the last configured native view wins
        for (o in nativeViews) {
            defaultTriggers = o.defaults ?: emptyList()
            largestTriggers = o.largest ?: emptyList()
            mediumTriggers = o.medium ?: emptyList()
            smallestTriggers = o.smallest ?: emptyList()
            threshold = o.threshold ?: 0
        }
        val nativeViewId = binding?.nativeAd

        // With no trigger lists configured, the close button keeps its layout size and is shown at
        // once.
        if (defaultTriggers.isEmpty() && largestTriggers.isEmpty() && mediumTriggers.isEmpty() && smallestTriggers.isEmpty()) {
            nativeViewId?.findViewById<View>(R.id.imageClose)?.setOnClickListener(this)
            nativeViewId?.findViewById<View>(R.id.tvCountDown)?.visibility = View.INVISIBLE
            nativeViewId?.findViewById<View>(R.id.imageClose)?.visibility = View.VISIBLE
            nativeViewId?.findViewById<View>(R.id.overlayButton)?.visibility = View.VISIBLE
            return
        }

        // Turns the ID list into one string without brackets: the list of a and b prints as [a, b]
        // and becomes a, b.
        val listStr = nativeIds.toString()
        val removeSquareBrackets = Pattern.compile("[\\[\\]]")
        val matcher = removeSquareBrackets.matcher(listStr)
        val string = matcher.replaceAll("")

        // The result picks the size. Exactly 0 uses the defaults with the largest triggers,
        // exactly 100 gives a fixed 48 dp, and any other value goes to the threshold test.
        val p = PercentCalculator.getInstance().calculate(string)


        if(p == 0.0) {
            nativeViewId?.findViewById<View>(R.id.tvCountDown)?.visibility = View.INVISIBLE


            nativeViewId?.findViewById<View>(R.id.imageClose)?.let { closeView ->
                val layoutParams = closeView.layoutParams
                val percentRange = PercentRange(defaultTriggers, largestTriggers)
                currentRange = percentRange
                val btnConfig_size = currentRange!!.compute()
                Log.d("TAG::", "FSN button close "+btnConfig_size+" + percentRange for 0 ctr : " + largestTriggers)

                // Width and height are both the computed dp size converted to px, so the button
                // stays square.
                layoutParams?.width = btnConfig_size.dpToPx()
                layoutParams?.height = btnConfig_size.dpToPx()
                closeView.layoutParams = layoutParams
            }

        }else if(p == 100.0)
        {
            nativeViewId?.findViewById<View>(R.id.imageClose)?.let { closeView ->
                val layoutParams = closeView.layoutParams
                layoutParams?.width = 48.dpToPx()
                layoutParams?.height = 48.dpToPx()
                Log.d("TAG::", "FSN button close : 48" )
                closeView.layoutParams = layoutParams
            }

        }else
        {

            nativeViewId?.findViewById<View>(R.id.imageClose)?.let { closeView ->
                val layoutParams = closeView.layoutParams
                // At or above the threshold the smallest triggers are used, below it the largest.
                // With threshold 40, p 40 picks smallest and p 39.5 picks largest.
                if (p >= threshold.toDouble()) {
                    Log.d("TAG::", "FSN percentageRangeSmallest : " + smallestTriggers)
                    currentRange = PercentRange(defaultTriggers, smallestTriggers)
                } else if (p <= threshold.toDouble()) {
                    Log.d("TAG::", "FSN percentageRangeLargest : " + largestTriggers)
                    currentRange = PercentRange(defaultTriggers, largestTriggers)
                } else {
                    Log.d("TAG::", "FSN percentageRangeMedium : " + mediumTriggers)
                    currentRange = PercentRange(defaultTriggers, mediumTriggers)
                }

                val btnConfig_size: Int = currentRange?.compute() ?: 0
                Log.d("TAG::", "FSN button close : " + btnConfig_size)
                // Fails with a NullPointerException if the close view has no layout params.
                layoutParams!!.width = btnConfig_size.dpToPx()
                layoutParams.height = btnConfig_size.dpToPx()
                closeView.layoutParams = layoutParams
            }

        }
        // Every sized path ends here. The button gets this fragment as its click listener, the
        // countdown text is hidden, and the close button and overlay are shown.
        nativeViewId?.findViewById<View>(R.id.imageClose)?.setOnClickListener(this)
        nativeViewId?.findViewById<View>(R.id.tvCountDown)?.visibility =View.INVISIBLE
        nativeViewId?.findViewById<View>(R.id.imageClose)?.visibility =View.VISIBLE
        nativeViewId?.findViewById<View>(R.id.overlayButton)?.visibility =View.VISIBLE



    }

    /**
     * Closes the screen after the placement's delaySeconds plus 100 ms, so 5 s gives a 5100 ms
     * delay. A zero or missing value, or a missing placement key, schedules nothing.
     */
    fun scheduleAutoDismiss() {
        val placementKey = arguments?.getString(BUNDLE_PLACEMENT_KEY) ?: return
        val context = context ?: return
        val placement = AdConfigHolder.getInstance(context).getConfig()?.placements?.get(placementKey)
        val autoCloseSeconds = placement?.timing?.delaySeconds ?: 0


        if (autoCloseSeconds > 0) {
            val handler = Handler()
            handler.postDelayed({ closeFullscreen() }, autoCloseSeconds * 1000L + 100)
            // The handler is handed to an AutoReleaseHandlerObserver on this fragment's lifecycle.
            lifecycle.addObserver(AutoReleaseHandlerObserver(handler))
        }
    }

    fun startCountdown() {
        // countdownStarted is set before the placement lookup. A missing placement therefore still
        // blocks later starts until closeFullscreen runs.
        if (isDetached || context == null) return
        countdownStarted = true

        val placement = getPlacement() ?: return
        val closeSeconds = placement.timing?.closeSeconds ?: 0


        if (closeSeconds > 0) {
            closeCountdown?.cancel()
            // Runs one second longer than closeSeconds and ticks every second. It shows whole
            // seconds left, so 2500 ms shows 2, while the close button stays hidden.
            closeCountdown = object : CountDownTimer((closeSeconds + 1) * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    if (isDetached) return
                    binding?.nativeAd?.findViewById<TextView>(R.id.tvCountDown)?.apply {
                        visibility = View.VISIBLE
                        text =
                            ( millisUntilFinished / 1000).toString()
                    }
                    binding?.nativeAd?.findViewById<View>(R.id.imageClose)?.visibility =
                        View.INVISIBLE
                }

                // When the countdown ends, the flow moves on to the second timer. A detached
                // fragment stops here.
                override fun onFinish() {
                    if (isDetached) return
                    startSecondCountdown()
                }
            }.start()
        } else {
            startSecondCountdown()
        }
    }

    /**
     * Waits autoCloseSeconds with the close button and countdown text hidden, then calls
     * updateCloseButton. Zero, or no placement, goes straight to updateCloseButton.
     */
    fun startSecondCountdown() {
        if (isDetached || context == null) return

        val placement = getPlacement()
        val autoCloseSeconds = placement?.timing?.autoCloseSeconds ?: 0

        if (autoCloseSeconds > 0) {
            autoCloseCountdown?.cancel()
            binding?.nativeAd?.findViewById<View>(R.id.imageClose)?.visibility = View.INVISIBLE
            autoCloseCountdown =
                object : CountDownTimer(autoCloseSeconds * 1000L, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        if (isDetached) return
                        updateCloseButton()
                    }
                }.start()

            binding!!.nativeAd.findViewById<View>(R.id.tvCountDown)?.visibility =View.INVISIBLE
        } else {
            updateCloseButton()
        }
    }


    /**
     * Only the close image closes the screen. updateCloseButton is what attaches this listener to
     * it.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imageClose -> closeFullscreen()

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val root = inflater.inflate(
            R.layout.fragment_fullscreen_native,
            container,
            false
        )
        // A missing nativeAd view throws at once, so every later use of the binding can rely on
        // it.
        val nativeAd: NativeAdView? = ViewFinder.findView(R.id.nativeAd, root)
        if (nativeAd == null) {
            val missingId: String = root.resources.getResourceName(R.id.nativeAd)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val binding = AdViewBinding(root as ConstraintLayout, nativeAd)


        var view = binding.root
        this.binding = binding
        return view
    }

    /**
     * Removes the pending timeout, marks the controller's activity inactive, stops EventBus
     * delivery and releases the controller's ad for the activity. An exception from release is
     * printed and does not propagate.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacks(timeoutRunnable)
        val adController = AdController.getInstance(requireContext())
        adController.state.isActivityActive = false
        EventBus.getDefault().unregister(this)

        try {
            activity?.let { activity ->
                adController.release(activity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the arguments are checked, so an interstitial dismiss can start the
        // flow in other modes. onDestroy unregisters.
        EventBus.getDefault().register(this)

        val args = arguments
        if (args?.getString(BUNDLE_MODE_KEY) == MODE_SINGLE) {
            scheduleAutoDismiss()
            if (!countdownStarted) startCountdown()
        }

        val placementKey = args?.getString(BUNDLE_PLACEMENT_KEY)
        // Without a placement key nothing can be shown, so the screen closes immediately.
        if (placementKey == null) {
            closeFullscreen()
            return
        }

        val adController = AdController.getInstance(requireContext())

        // Ensure ad is loaded
        if (!adController.isReady(placementKey)) {
            // The load callback attaches the ad only on success and while the fragment is
            // attached. A failed load attaches nothing.
            adController.nativeLoader.loadFullscreenNativeAd(requireContext(), placementKey) { success ->
                if (!isDetached && success) {
                    adController.attachNativeAd(this, binding!!.nativeAd, placementKey)
                }
            }
        } else {
            adController.attachNativeAd(this, binding!!.nativeAd, placementKey)
        }

        // The auto-close was scheduled above in single mode; other modes schedule it when the
        // interstitial is dismissed. The timeout fires after 15 s and the close runnable after
        // 3 s. The latter is removed in onPause, the former in onDestroy.
        mainHandler.postDelayed(timeoutRunnable, 15_000)
        mainHandler.postDelayed(showCloseRunnable, 3_000)

        FragmentCallbacks.register(this) {
        }
    }

    override fun onPause() {
        super.onPause()
        mainHandler.removeCallbacks(showCloseRunnable)
    }

    override fun onResume() {
        super.onResume()
        val adController = AdController.getInstance(requireContext())
        val activity = requireActivity()

        // On each resume, the controller's resumeAd runs only when the hosting activity's ad mode
        // is INTERSTITIAL.
        if (AdController.adModeOf(activity) == AdMode.INTERSTITIAL) {
            adController.resumeAd(activity)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OnInterstitialAdDismiss?) {
        context?.let {
            val adController = AdController.getInstance(it)
            adController.state.isActivityActive = true

            scheduleAutoDismiss()
            if (!countdownStarted) startCountdown()
        }
    }

    companion object {
        /**
         * These keys match the extras that FullscreenNativeAdLauncher puts in its Bundle.
         */
        private const val BUNDLE_PLACEMENT_KEY = "BUNDLE_PLACEMENT_KEY"
        private const val BUNDLE_MODE_KEY = "BUNDLE_MODE_KEY"
        private const val MODE_SINGLE = "single_mode"
    }
}
