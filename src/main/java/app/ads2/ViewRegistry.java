/*
 * Process-wide singleton keeping lists of views and pending views; getViews returns a read-only
 * live view of the main list, so later additions show through.
 */
package app.ads2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class ViewRegistry {

    public static final ViewRegistry instance = new ViewRegistry();

    public final ArrayList pendingViews = new ArrayList();
    public final ArrayList views = new ArrayList();
    
    public final Collection getViews() {
        Collection views = Collections.unmodifiableCollection(this.views);
        return views;
    }
}
