/*
 * Reports ViewPager2 page selections to pageListener only when the position differs from the last
 * one reported.
 */
package app.ext

import androidx.viewpager2.widget.ViewPager2

class PageChangeListener(private val pageListener: (Int) -> Unit) : ViewPager2.OnPageChangeCallback() {
    /**
     * Starts at 0, so a first selection of page 0 is not reported.
     */
    private var currentPage = 0

    override fun onPageSelected(position: Int) {
        if (currentPage != position) {
            pageListener.invoke(position)
            currentPage = position
        }
    }
}
