/*
 * Wraps a RecyclerView adapter and maps between two position spaces: the outer list, which
 * includes the ad rows, and the inner adapter's item positions. isAd and itemPosition turn an
 * outer position into an ad slot or an inner index, and getItemCount adds the ad rows to the inner
 * count. Create and bind calls go to the inner adapter for its rows and to loadNativeAd for ad
 * rows. Instances come only from Builder.
 */
package ads

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ext.loadNativeAd
import com.veltelix.ads.NativeAdView

/**
 * Shows another adapter's rows with a native ad row before the row at offset, and again after
 * every interval rows.
 */
class NativeAdAdapter private constructor(
    private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val fragment: Fragment,
    private val placement: String,
    @LayoutRes private val layoutRes: Int,
    private val offset: Int,
    private val interval: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Every inner change is passed on as a full refresh, because the ad rows shift positions
        // and the inner ranges would not match the outer ones.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        })
    }

    private class AdViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * With offset 2 and interval 3, outer positions 2, 6 and 10 are ads: from offset on, one of
     * every interval + 1 rows is an ad.
     */
    private fun isAd(position: Int) = position >= offset && (position - offset) % (interval + 1) == 0

    /**
     * Subtracts the ad rows at or before the position: with offset 2 and interval 3, outer 7 gives
     * 7 - 1 - 1 = inner 5.
     */
    private fun itemPosition(position: Int) =
        if (position < offset) position else position - (position - offset) / (interval + 1) - 1

    override fun getItemCount(): Int {
        val items = adapter.itemCount
        // There are no ads unless an item lies at or past offset. For example, 6 items with offset
        // 2 and interval 3 give (6 - 2 - 1) / 3 + 1 = 2 ads and 8 rows, so every ad row has an
        // item after it.
        val ads = if (items <= offset) 0 else (items - offset - 1) / interval + 1
        return items + ads
    }

    override fun getItemViewType(position: Int) =
        if (isAd(position)) AD_VIEW_TYPE else adapter.getItemViewType(itemPosition(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == AD_VIEW_TYPE) {
            // The ad view sits in a wrapping frame, so that a hidden ad (no fill) leaves an empty
            // row: the list measures its rows whatever their visibility.
            AdViewHolder(FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(LayoutInflater.from(parent.context).inflate(layoutRes, this, false))
            })
        } else {
            adapter.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ad rows are AdViewHolder, since that class is private here; each bind, recycled
        // rows included, asks loadNativeAd for the placement again.
        if (holder is AdViewHolder) {
            // The ad row's layout has the ad view at its root.
            fragment.loadNativeAd((holder.itemView as ViewGroup).getChildAt(0) as NativeAdView, placement)
        } else {
            adapter.onBindViewHolder(holder, itemPosition(position))
        }
    }

    class Builder(activity: Activity) {
        private var adapter: RecyclerView.Adapter<*>? = null
        private var fragment: Fragment? = null
        private var placement = ""
        private var layoutRes = 0
        private var offset = 0
        private var interval = 10

        fun adapter(adapter: RecyclerView.Adapter<*>) = apply { this.adapter = adapter }
        fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
        fun placement(placement: String) = apply { this.placement = placement }
        fun layoutRes(@LayoutRes layoutRes: Int) = apply { this.layoutRes = layoutRes }
        fun offset(offset: Int) = apply { this.offset = offset }
        fun interval(interval: Int) = apply { this.interval = interval }

        /**
         * build needs adapter and fragment to be set, or the cast or the !! throws.
         */
        @Suppress("UNCHECKED_CAST")
        fun build() = NativeAdAdapter(
            adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>,
            fragment!!, placement, layoutRes, offset, interval,
        )
    }

    companion object {
        /**
         * The inner adapter must not use this view type, or its rows would be created as ad rows.
         */
        private const val AD_VIEW_TYPE = -10
    }
}
