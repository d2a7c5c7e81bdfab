/*
 * Pager adapter whose page count equals the number of onboarding items passed in; the list stays
 * available as items.
 */
package onboarding

import androidx.fragment.app.Fragment
import com.language_onboard.data.model.OnboardingItem
import pager.FragmentPageAdapter

class OnboardingPagerAdapter(fragment: Fragment, onBoardingItems: List<OnboardingItem>) :
    FragmentPageAdapter(fragment) {

    val items: List<OnboardingItem> = onBoardingItems

    override fun getItemCount() = items.size
}
