/*
 * Holds an engine, its context and a slot number; enabled starts as true and can be changed later,
 * while the other fields are fixed.
 */
package ad.view;

import android.content.Context;

public final class PlacementHolder {
    public final int slot;
    public final Context context;
    public final com.my.target.r1_2 engine;
    public boolean enabled;

    public PlacementHolder(com.my.target.r1_2 engine, Context context, int i) {
        this.slot = i;
        this.enabled = true;
        this.engine = engine;
        this.context = context;
    }
}
