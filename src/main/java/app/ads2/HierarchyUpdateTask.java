/*
 * Turns the JSON payload into a string on the background thread, then hands it to notifyHierarchy
 * after execution. That method walks the pending records of the shared ViewRegistry, picks those
 * whose key is in this task's key set, and traces the hierarchy once for each matching node. It
 * then passes the same string on to the superclass.
 */
package app.ads2;

import java.util.Collections;
import java.util.Iterator;

public final class HierarchyUpdateTask extends NativeTask {
    protected HierarchyUpdateTask() {
        super(null, null, null, 0L);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return this.payload.toString();
    }

    @Override
    public final void onPostExecute(Object json) {
        notifyHierarchy((String) json);
    }

    @Override
    public final void notifyHierarchy(String json) {
        ViewRegistry viewRegistry = ViewRegistry.instance;
        if (viewRegistry != null) {
            Iterator it = Collections.unmodifiableCollection(viewRegistry.pendingViews).iterator();
            Object item;
            while (it.hasNext()) {
                item = it.next();
                TaskRecord record = (TaskRecord) item;
                if (keys.contains(record.key)) {
                    HierarchyNode node = record.node;
                    // State 3 marks a node as already handled, so each node is traced at most
                    // once. Nodes stamped later than this task's expiry are skipped.
                    if (expiry >= node.timestamp && node.state != 3) {
                        node.state = 3;
                        Tracer.instance.trace(
                                node.getViewId(), "setNativeViewHierarchy", json, node.name);
                    }
                }
            }
        }
        super.notifyHierarchy(json);
    }

}
