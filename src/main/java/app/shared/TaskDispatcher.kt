/*
 * Runs a deferred call chosen by kind, with up to four arguments held as Any?, each cast to the
 * type its branch expects only when run executes. Kind 0 relays a load event, 1 reschedules work,
 * 2 through 4 forward to external static calls, 5 shows a native ad, and any other kind records a
 * tracking event.
 */
package app.shared

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkDatabase
import app.source.LoadData
import app.source.LoadInfo
import app.source.PlayableSource
import app.workmodel.WorkIdentity
import app.workscheduling.SchedulerHelper
import app.workscheduling.WorkScheduler
import com.applovin.impl.la_2
import com.applovin.impl.ma_2
import com.veltelix.ads.NativeAdView
import ad.view.NamedParam
import ad.view.Tracker
import ads.management.AdController

class TaskDispatcher private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : Runnable {

    /**
     * The public constructor takes kind last and moves it to the front.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, int: Int) : this(int, first, second, third, fourth)

    override fun run() {
        when (kind) {
            0 -> {
                val holder = first as SourceRegistry.Holder
                val item = second as Pair<*, *>
                val loadInfo = third as LoadInfo
                val loadData = fourth as LoadData
                val eventListener = holder.outer.eventListener
                // The Pair's first element must be an Int and its second the period id, or the
                // casts throw.
                eventListener.onLoadEvent(item.first as Int, item.second as PlayableSource.PeriodId?, loadInfo, loadData)
            }
            1 -> {
                val list = first as MutableList<WorkScheduler>
                val workId = second as WorkIdentity
                val configuration = third as androidx.work.b_2
                val workDatabase = fourth as WorkDatabase
                val str = SchedulerHelper.logTag
                // Every scheduler in the list cancels the spec id before scheduleAll receives that
                // same list with the configuration and database.
                val it = list.iterator()
                while (it.hasNext()) {
                    (it.next() as WorkScheduler).cancel(workId.specId)
                }
                SchedulerHelper.scheduleAll(configuration, workDatabase, list)
            }
            2 -> ma_2.a(first as ma_2, second as la_2, third, fourth as List<*>)
            3 -> com.applovin.impl.mediation.g_2.o(
                first as com.applovin.impl.mediation.g_2,
                second as ViewGroup,
                third as androidx.lifecycle.l_2,
                fourth as Activity
            )
            4 -> com.applovin.impl.v_2.a(
                first as com.applovin.impl.v_2,
                second as com.applovin.impl.v_2.b_2,
                third as String,
                fourth as String
            )
            5 -> {
                val controller = first as AdController
                val fragment = second as Fragment
                val placementKey = third as String
                val nativeAdView = fourth as NativeAdView
                val nativeManager = controller.nativeManager
                // Passes null as the second argument and true as the last one.
                nativeManager.showNativeInternal(fragment, null, placementKey, nativeAdView, true)
            }
            else -> {
                // The Tracker cast only checks first's type; track is called statically with null
                // in its third position.
                first as Tracker
                Tracker.track(second as NamedParam, third as Map<*, *>, null, fourth as Context)
            }
        }
    }
}
