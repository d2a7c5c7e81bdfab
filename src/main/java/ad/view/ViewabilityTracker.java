/*
 * Tracks a banner view's viewability by posting a task to the shared 1000 ms DelayedRunner, which
 * keeps running it until stopTracking cancels it. The view is held weakly, and the start time
 * comes from the monotonic elapsed-realtime clock. A flag stops a second start from posting the
 * task twice, and the two stat lists belong to the caller and are emptied on stop.
 */
package ad.view;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ViewabilityTracker {
    
    public final DelayedRunner timer;
    public final gc.TaskRunnable trackingTask;
    public final ArrayList pendingItems;
    public final ArrayList trackedItems;
    
    public WeakReference viewRef;
    public long startTime;
    public boolean tracking = false;

    public ViewabilityTracker(@NonNull ArrayList trackedItems, @NonNull ArrayList pendingItems) {
        this.timer = DelayedRunner.DEFAULT;
        this.trackingTask = new gc.TaskRunnable(this, 25);
        this.pendingItems = pendingItems;
        this.trackedItems = trackedItems;
    }

    @NonNull
    public static ViewabilityTracker from(@NonNull TrackingStats stats) {
        // Both lists are fetched with argument 1 and stored by reference, so stopTracking empties
        // them in the stats object too.
        return new ViewabilityTracker(stats.getTrackedStats(1), stats.getPendingStats(1));
    }

    /**
     * A null view clears the existing reference but keeps the reference object; a non-null view is
     * wrapped in a new weak reference, which does not keep the view alive.
     */
    public final void setView(@Nullable View view) {
        if (view == null) {
            Reference reference = this.viewRef;
            if (reference != null) {
                reference.clear();
                return;
            }
        }
        this.viewRef = new WeakReference(view);
    }

    public final void startTracking() {
        // A second start only logs a message, and startTime is not reset.
        if (this.tracking) {
            android.support.v4.media.a_2.e0("ViewabilityBannerTracker", "banner viewability already tracking");
            return;
        }
        this.tracking = true;
        this.startTime = SystemClock.elapsedRealtime();
        this.timer.post(this.trackingTask);
    }

    public final void stopTracking() {
        // The task is removed from the shared runner, and the runner drops its scheduled flush if
        // no other task is pending.
        this.timer.cancel(this.trackingTask);
        Reference ref = this.viewRef;
        if (ref != null) {
            ref.clear();
        }
        this.pendingItems.clear();
        this.trackedItems.clear();
        this.viewRef = null;
        // A later start tracks again.
        this.tracking = false;
    }
}
