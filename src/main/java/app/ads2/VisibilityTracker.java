/*
 * Finds the root views of registered tracked views that are currently visible and hands each
 * distinct root, lowest z first, to a tree walker along with the wrapped processor. Also builds a
 * state object carrying a noOutputDevice flag, derived from the UI mode type through a status
 * mapping. The wrapped processor does the per-view work, and this class only chooses which roots
 * it sees.
 */
package app.ads2;

import android.app.UiModeManager;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class VisibilityTracker implements ViewProcessor {
    public final ViewProcessor delegate;

    public VisibilityTracker(WindowViewProcessor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void processViews(final View view, final JSONObject jSONObject, final ViewProcessor.Walker walker, final boolean b,
                             final boolean b2) {
        final ArrayList<View> list = new ArrayList<>();

        // collect the root views of the visible views registered with the SDK
        final ViewRegistry registry = ViewRegistry.instance;
        if (registry != null) {
            final Collection views = registry.getViews();
            // IdentityHashMap deduplicates roots by reference rather than equals, so several
            // tracked views in one window yield that root once; capacity is sized from the
            // registry count.
            final IdentityHashMap<View, View> hashMap = new IdentityHashMap<View, View>(views.size() * 2 + 3);
            // Unchecked cast: every registry element must be a TrackedSession, or a
            // ClassCastException is thrown here.
            for (TrackedSession entry : (Collection<TrackedSession>) views) {
                final View view2 = (View) entry.viewRef.get();
                // Views already garbage collected are skipped.
                if (view2 != null) {
                    // visible when attached, shown and no view up the parent chain is fully transparent
                    boolean visible = false;
                    if (view2.isAttachedToWindow() && view2.isShown()) {
                        View current = view2;
                        // The loop ends with current null only after passing the top ancestor;
                        // stopping at an alpha of 0 leaves current set, so visible stays false.
                        while (current != null) {
                            if (current.getAlpha() == 0.0F) {
                                break;
                            }
                            ViewParent parent = current.getParent();
                            current = parent instanceof View ? (View) parent : null;
                        }
                        visible = current == null;
                    }
                    if (visible) {
                        final View rootView = view2.getRootView();
                        if (rootView != null && !hashMap.containsKey(rootView)) {
                            hashMap.put(rootView, rootView);
                            // keep the roots ordered by ascending z
                            final float getZ = rootView.getZ();
                            int index = list.size();
                            // Insertion step that scans back past roots with larger z, so equal z
                            // keeps registry order, e.g. list z 0, 2 and a new z 1 inserts between
                            // them.
                            while (index > 0 && list.get(index - 1).getZ() > getZ) {
                                index--;
                            }
                            list.add(index, rootView);
                        }
                    }
                }
            }
        }
        // Roots are walked in ascending z, lower ones first.
        for (View root : list) {
            ((TreeWalker) walker).visit(root, this.delegate, jSONObject, b2);
        }
    }

    @Override
    public final JSONObject getOutputDeviceStatus(final View view) {
        boolean noOutputDevice = false;
        // Starts from the JSON built for zero bounds and adds only the noOutputDevice flag.
        final JSONObject state = ViewStateJson.fromBounds(0, 0, 0, 0);
        final UiModeManager uiModeManager = android.support.v4.media.a_2.f;
        int defaultStatus = 2;
        // device kind from the UI mode: 1 television, 2 normal, 3 anything else
        int deviceKind = 3;
        // With no UiModeManager the kind stays 3.
        if (uiModeManager != null) {
            int currentModeType = uiModeManager.getCurrentModeType();
            if (currentModeType != 1) {
                if (currentModeType == 4) {
                    deviceKind = 1;
                }
            } else {
                deviceKind = 2;
            }
        }
        // Only kind 1 reads android.support.v4.media.a_2.g; every other kind uses the default 2.
        int outputStatus = deviceKind == 1 ? android.support.v4.media.a_2.g : defaultStatus;
        // The status is turned into an ordinal and looked up in OutputDeviceSwitchMap.MAPPING;
        // only a mapped value of 1 sets noOutputDevice.
        switch (OutputDeviceSwitchMap.MAPPING[enums.EnumOrdinals.ordinal(outputStatus)]) {
            case 1:
                noOutputDevice = true;
                break;
            default:
                break;
        }
        // If put fails the error is reported and the state is still returned, without the flag.
        try {
            state.put("noOutputDevice", noOutputDevice);
        } catch (final JSONException ex) {
            android.support.v4.media.a_2.V("Error with setting output device status", ex);
        }
        return state;
    }
}
