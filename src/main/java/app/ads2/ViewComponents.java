/*
 * Lookup interface giving one getter for each component of a view-level object graph, so callers
 * reach every part through this single accessor set.
 */
package app.ads2;

import java.util.concurrent.atomic.AtomicReference;

public interface ViewComponents {

    AdAdapter getAdapter();

    /**
     * The AtomicReference is raw, so its element type is not fixed by this signature.
     */
    AtomicReference getCache();

    cl.s_2 getConfig();

    ContextComponent getContext();

    Dispatcher getDispatcher();

    EventSink getEventSink();

    ComponentFactory getFactory();

    LimitsComponent getLimits();

    ListenerComponent getListener();

    PendingRefs getPendingRefs();

    RegistryComponent getRegistry();

    Reporter getReporter();

    NoOpMarker getScheduler();

    StateComponent getState();

    Timer getTimer();

    Tracker getTracker();

    VisibilityChecker getVisibilityChecker();

    WindowMonitor getWindowMonitor();
}
