/*
 * Tracks whether the app is in the foreground through activity lifecycle callbacks. A start of any
 * activity marks it foreground. A stop asks the system for this process's importance and marks it
 * background unless the process is still foreground or shouldStayForeground says otherwise. While
 * notifyListeners is set, each change goes first to the overridable onForegroundChanged hook and
 * then to the optional listener. The other callbacks do nothing.
 */
package app.ads2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ForegroundMonitor implements Application.ActivityLifecycleCallbacks {
    public boolean notifyListeners;
    public boolean inForeground;
    public ForegroundListener listener;

    /**
     * Subclasses can return true to keep the state foreground after a stop; this default returns
     * false.
     */
    public boolean shouldStayForeground() {
        return false;
    }

    public void onForegroundChanged(boolean foreground) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Only the first start after a background state reports a change, so further starts while
        // already foreground are silent.
        if (!inForeground) {
            inForeground = true;
            if (notifyListeners) {
                onForegroundChanged(true);
                if (listener != null) {
                    listener.onChanged(true);
                }
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        boolean newForeground = processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                shouldStayForeground();
        if (inForeground != newForeground) {
            inForeground = newForeground;
            if (notifyListeners) {
                onForegroundChanged(newForeground);
                if (listener != null) {
                    listener.onChanged(newForeground);
                }
            }
        }
    }

    public interface ForegroundListener {
        void onChanged(boolean foreground);
    }
}
