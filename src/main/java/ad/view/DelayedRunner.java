/*
 * Runs posted tasks on the main thread after a delay and repeats each pass while any task is still
 * registered. Tasks are held as weak keys, so a task that is no longer referenced anywhere else
 * drops out by itself. Only one flush is scheduled at a time.
 */
package ad.view;

import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.WeakHashMap;

public final class DelayedRunner implements Closeable {
    
   /**
    * Shared runner with a 1000 ms delay, which ViewabilityTracker uses.
    */
   public static final DelayedRunner DEFAULT = new DelayedRunner(1000);
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    
    public final WeakHashMap pending = new WeakHashMap();
    public final DeferredTask flushTask;
       
    //how long to wait before running the scheduled tasks
    public final int delayMillis;

    public DelayedRunner(int delayMillis) {
        this.delayMillis = delayMillis;
        this.flushTask = new DeferredTask(this, 2);
    }

    public final void post(Runnable runnable) {
        synchronized (this) {
            int size = this.pending.size();
            Object put = this.pending.put(runnable, Boolean.TRUE);
            // The flush is scheduled only when the map was empty and the task is new; a second
            // task, or the same task posted again, joins the pass that is already scheduled.
            if (put == null && size == 0) {
                mainHandler.postDelayed(this.flushTask, (long) this.delayMillis);
            }
        }
    }

    public final void cancel(Runnable runnable) {
        synchronized (this) {
            this.pending.remove(runnable);
            // The scheduled flush is removed once no task is left, so no empty pass runs.
            if (this.pending.size() == 0) {
                mainHandler.removeCallbacks(this.flushTask);
            }
        }
    }

    @Override
    public final void close() {
        synchronized (this) {
            this.pending.clear();
            mainHandler.removeCallbacks(this.flushTask);
        }
    }
}
