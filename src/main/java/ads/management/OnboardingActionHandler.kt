/*
 * Handles several kinds of events through one function object: the integer passed at construction
 * picks the case, and the two untyped constructor values are cast to what that case needs. Case 0
 * passes a consent form error on to a listener. Cases 1 to 3 pass a clicked list item to its view
 * holder's click handler. Any other value handles a change of onboarding page: it posts the new
 * page type on the event bus, sets up buttons, indicators and native ads for that page, records
 * analytics, and then decides whether the animation is shown based on the page that follows.
 */
package ads.management

import app.adapters.AvatarAdapter.AvatarViewHolder
import app.adapters.FeatureAdapter.FeatureViewHolder
import adapters.WallpaperAdapter.WallpaperListViewHolder
import ads.callbacks.ConsentCallback
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.work.w_2
import com.veltelix.ads.ads.utility.OnOnboardingItemChange
import com.car.sound.engines.simulator.driving.data.model.CarWallpaper
import com.car.sound.engines.simulator.driving.data.model.Feature
import com.car.sound.engines.simulator.driving.data.model.RacerAvatar
import com.google.android.ump.FormError
import com.language_onboard.ui.fragment.onboarding.CommonOnBoardingModuleFragment
import databinding.OnboardingBinding
import eventbus.EventBusHolder
import onboarding.FragmentCallbacks
import onboarding.NativeAdHelper
import viewmodel.OnboardingViewModel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The meaning of the last three constructor values depends on sourceClass, and each case casts
 * them to different types.
 */
class OnboardingActionHandler(
    private val sourceClass: Int,
    private val waitingStateHolder: Any?,
    private val consentCallback: Any?
) : Function1<Any?, Any> {

    /**
     * Every case returns Unit, and a value of the wrong type for its case throws
     * ClassCastException when it is cast.
     */
    override fun invoke(input1: Any?): Any {
        when (sourceClass) {

            0 -> {
                val value = input1 as FormError
                val flag = waitingStateHolder as AtomicBoolean
                val listener = consentCallback as ConsentCallback
                // getAndSet(false) lets only the first error through while the flag is set: if two
                // errors arrive, the first reads true and is forwarded, and the second reads false
                // and is dropped.
                if (flag.getAndSet(false)) {
                    listener.onConsentError(value)
                }
                return Unit
            }

            1 -> {
                val holder = waitingStateHolder as AvatarViewHolder
                val itemy = consentCallback as RacerAvatar
                val textview = input1 as View
                val dummyLayout = AvatarViewHolder.DEFAULT_VALUE
                // If the holder has no onItemClick set, the click is ignored.
                holder.onItemClick?.invoke(itemy)
                return Unit
            }

            2 -> {
                val itemView = waitingStateHolder as WallpaperListViewHolder
                val model = consentCallback as CarWallpaper
                val fragmentManager = input1 as View
                val max = WallpaperListViewHolder.VIEW_TYPE
                itemView.onItemClick?.invoke(model)
                return Unit
            }

            3 -> {
                val view = waitingStateHolder as FeatureViewHolder
                val video = consentCallback as Feature
                val notificationsEnabled = input1 as View
                val dummyAnalytics = FeatureViewHolder.DEFAULT_VALUE
                view.onItemClick?.invoke(video)
                return Unit
            }

            else -> {
                // In this case input1 is the index of the new page and the last constructor value
                // is the layout resource for the first page's native ad; pages[position] throws if
                // the index is out of range.
                val position = input1 as Int
                val self = waitingStateHolder as CommonOnBoardingModuleFragment
                val nativeAdsLayoutRes = consentCallback as Int?
                val page = self.pages[position]
                // The event is posted for every page before any view changes, and the
                // advertisement check comes after it.
                EventBusHolder.instance().post(
                    OnOnboardingItemChange(page.type)
                )
                // A page of type "advertisement" clears every pending message on the fragment's
                // handler, turns off navigation and shows commonNextButton as the only way
                // forward.
                if (page.type == "advertisement") {
                    (self.handler).removeCallbacksAndMessages(null)
                    (self.binding as OnboardingBinding).apply {
                        w_2.f0(btnNextModule)
                        w_2.f0(nativeAd)
                        w_2.f0(dotIndicator)
                        self.setNavigationEnabled(false)

                        commonNextButton.visibility = View.VISIBLE
                        commonNextButton.setOnClickListener(
                            View.OnClickListener {
                                // The page moves on before the click event is tracked.
                                self.goToNextPage()
                                val vm = self.viewModelLazy.value as OnboardingViewModel
                                vm.analytics.trackEvent("click_button_native_onboarding_full_md")
                            }
                        )


                    }

                    val vm = self.viewModelLazy.value as OnboardingViewModel
                    vm.analytics.trackPage(page.type)
                    FragmentCallbacks.logEvent(self, "show_full_native_onboarding_md")
                } else if (position == self.pages.size - 1) {
                    (self.binding as OnboardingBinding).apply {
                        // The last page that is not an advertisement is the only one that turns
                        // navigation on. It loads the "native_onboard3" ad using the layout
                        // resource of that page.
                        nativeAd.visibility = View.VISIBLE
                        dotIndicator.visibility = View.VISIBLE
                        btnNextModule.visibility = View.VISIBLE

                        w_2.f0(commonNextButton)
                        self.setNavigationEnabled(true)


                        (self.handler).removeCallbacksAndMessages(null)
                        // Handler messages are cleared first, so nothing queued for an earlier
                        // page runs after this load starts.
                        val activity: FragmentActivity = self.requireActivity()
                        NativeAdHelper.load(
                            activity = activity,
                            lifecycleSource = self,
                            parentHandler = self.handler,
                            container = nativeAd,
                            scenarioKey = "native_onboard3",
                            nativeAdsLayoutRes = page.nativeAdsLayoutRes
                        )
                    }

                    val adsModel = self.viewModelLazy.value as OnboardingViewModel
                    adsModel.analytics.trackPage(page.type)
                    FragmentCallbacks.logEvent(self, "show_onboarding_3_md")
                } else {
                    (self.binding as OnboardingBinding).apply {
                        // Only positions 0 and 1 load a new native ad here. Position 0 uses the
                        // layout passed to the constructor and position 1 uses the page's own
                        // layout. With five pages, positions 2 and 3 keep whatever ad is already
                        // in nativeAd.
                        nativeAd.visibility = View.VISIBLE
                        if (position == 0) {
                            (self.handler).removeCallbacksAndMessages(null)
                            // The check for the last page comes first, so a one-page list loads
                            // "native_onboard3" instead of this ad.
                            NativeAdHelper.load(
                                activity = self.requireActivity(),
                                lifecycleSource = self,
                                parentHandler = self.handler,
                                container = nativeAd,
                                scenarioKey = "native_onboard1",
                                nativeAdsLayoutRes = nativeAdsLayoutRes
                            )
                            FragmentCallbacks.logEvent(self, "show_onboarding_1_md")
                        } else if (position == 1) {
                            (self.handler).removeCallbacksAndMessages(null)
                            NativeAdHelper.load(
                                activity = self.requireActivity(),
                                lifecycleSource = self,
                                parentHandler = self.handler,
                                container = nativeAd,
                                scenarioKey = "native_onboard2",
                                nativeAdsLayoutRes = page.nativeAdsLayoutRes
                            )
                            FragmentCallbacks.logEvent(self, "show_onboarding_2_md")
                        }
                        dotIndicator.visibility = View.VISIBLE
                        btnNextModule.visibility = View.VISIBLE


                        w_2.f0(commonNextButton)


                        // Middle pages keep navigation off, just as advertisement pages do.
                        self.setNavigationEnabled(false)
                    }

                    val vm = self.viewModelLazy.value as OnboardingViewModel
                    vm.analytics.trackPage(page.type)
                }

                // The animation is shown only when the next page is an advertisement. With pages
                // [intro, intro, advertisement], position 1 shows it. On the last page nextIndex
                // equals the size, so the else branch runs instead.
                val nextIndex = position + 1
                if (nextIndex < self.pages.size) {
                    val nextPage = self.pages.getOrNull(nextIndex)
                    if (nextPage != null && nextPage.type == "advertisement") {
                        (self.binding as OnboardingBinding).apply {
                            lottieAnim.visibility = View.VISIBLE
                        }
                    } else {
                        w_2.f0((self.binding as OnboardingBinding).lottieAnim)
                    }
                } else {
                    w_2.f0((self.binding as OnboardingBinding).lottieAnim)
                }
                return Unit
            }
        }
    }
}
