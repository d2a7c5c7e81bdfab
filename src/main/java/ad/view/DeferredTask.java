/*
 * A single Runnable whose kind, fixed at construction, selects the action that runs on the target,
 * so one class serves as several scheduled callbacks. The target must have the type its kind
 * expects, or the cast in run throws ClassCastException. Kind 2 is the flush step of
 * DelayedRunner, and kinds 3 to 6 and any other value pass the target to a static method
 * elsewhere.
 */
package ad.view;

import com.ironsource.tk_2;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;
import com.vungle.ads.internal.c_2$a;

import java.util.ArrayList;

public final class DeferredTask implements Runnable {
    
    public final int kind;
    public final Object target;
    
    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.my.target.z0_2 loader = (com.my.target.z0_2) this.target;
                // The listener is called with true at most once, because the field is cleared
                // after the call and a repeated run then does nothing.
                com.my.target.z0_2.b_2 listener = loader.b;
                if (listener != null) {
                    listener.a(true);
                    loader.b = null;
                    return;
                }
                return;
            case 1:
                com.my.target.y1_2 presenter = (com.my.target.y1_2) this.target;
                // The flag q makes the steps below run once each time it is set; they clear it at
                // the end.
                if (presenter.q) {
                    presenter.k();
                    com.my.target.b2_2 view = presenter.f;
                    view.e(false);
                    view.f();
                    presenter.q = false;
                    return;
                }
                return;
                
            case 2:
                DelayedRunner runner = (DelayedRunner) this.target;
                synchronized (runner) {
                    // Keys are copied first because a task may post or cancel on this same runner;
                    // the lock is reentrant for this thread, and changing the map mid-iteration
                    // would throw ConcurrentModificationException.
                    for (Runnable next : new ArrayList<Runnable>(runner.pending.keySet())) {
                        next.run();
                    }
                    // Tasks are not removed after they run, so any still pending run again after
                    // another delayMillis; on DEFAULT, a task posted once runs every 1000 ms until
                    // it is cancelled or its key is garbage collected.
                    if (runner.pending.keySet().size() > 0) {
                        DelayedRunner.mainHandler.postDelayed(runner.flushTask, (long) runner.delayMillis);
                    }
                }
                return;
            
            case 3:
                com.my.tracker.obfuscated.a_2.c((com.my.tracker.obfuscated.a_2) this.target);
                return;
            
            case 4:
                com.my.tracker.obfuscated.w_2.c((com.my.tracker.obfuscated.w_2) this.target);
                return;
            
            case 5:
                RewardedAdLoader.b((tk_2) this.target);
                return;
                
            case 6:
                c_2$a.b((com.vungle.ads.internal.c_2) this.target);
                return;
            // Every kind above 6, and any negative kind, ends up here.
            default:
                pj.PendingAction.execute((pj.PendingAction) this.target);
        }
    }
}
