/*
 * Represents one queued unit of work that shares a reference counter and a callback slot with
 * other tasks. Tasks sort by the ordinal that EnumValues gives their priority. Construction adds a
 * reference. finish releases it and may hand the stored ResultHolder to an executor inside a
 * VisibilityRunnable.
 */
package app.ads2;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import enums.EnumValues;

public final class PrioritizedTask implements Comparable {
    public final ComponentImpl owner;
    public final int priority;
    public final String key;
    public final String path;
    public final String name;
    public final AtomicInteger refCount;
    public final AtomicReference callbackRef;
    public final long enqueuedNanos;
    public final AtomicInteger cancelCount;
    public final String tag;

    // Orders tasks by the ordinal of their priority value.
    @Override
    public final int compareTo(Object o) {
        return EnumValues.ordinal(priority) - EnumValues.ordinal(((PrioritizedTask) o).priority);
    }

    public PrioritizedTask(ComponentImpl owner, int priority, String key, String path, String name, AtomicInteger refCount, AtomicReference callbackRef, long enqueuedNanos, AtomicInteger cancelCount, String tag) {
        this.owner = owner;
        this.priority = priority;
        this.key = key;
        this.path = path;
        this.name = name;
        this.refCount = refCount;
        this.callbackRef = callbackRef;
        this.enqueuedNanos = enqueuedNanos;
        this.cancelCount = cancelCount;
        this.tag = tag;
        // Each constructed task adds one reference to the shared counter, and finish later
        // releases it.
        refCount.incrementAndGet();
    }

    public final void finish(Executor executor, boolean notify) {
        // With notify false the callback is sent at once, whatever references remain. Otherwise
        // only the last task to finish sends it. For example, two tasks share a counter at 2: the
        // first finish drops it to 1 and does nothing, and the second drops it to 0 and sends.
        if (refCount.decrementAndGet() == 0 || !notify) {
            // getAndSet(null) lets only one caller take the holder, so tasks sharing callbackRef
            // dispatch it once.
            ResultHolder holder = (ResultHolder) callbackRef.getAndSet(null);
            if (holder != null) {
                long delta = System.nanoTime() - enqueuedNanos;
                TimeUnit.NANOSECONDS.toMillis(delta);
                cancelCount.get();
                executor.execute(new VisibilityRunnable(holder, notify));
            }
        }
    }
}
