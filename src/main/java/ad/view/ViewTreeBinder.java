package ad.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ActionClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import views.BannerHost;
import views.NativeAdHost;
import views.SectionHost;

/**
 * Finds special view groups in a view hierarchy ({@link ViewGroup}) and injects logic to them.
 * Special groups are:
 * 1)Groups that implement {@link BannerHost}
 * 2)Groups that implement {@link NativeAdHost}
 * 3)Groups that implement {@link SectionHost}
 */
public final class ViewTreeBinder {

    /**
     * reference to specific {@link ViewGroup} in view hierarchy,
     * where bindings will be made
     */
    @NonNull
    public final WeakReference<ViewGroup> groupRef;

    /**
     * reference to {@link BannerHost} if found in view hierarchy
     */
    @Nullable
    public WeakReference<BannerHost> bannerRef;

    /**
     * reference to {@link com.my.target.v_2} if found in view hierarchy
     */
    @Nullable
    public WeakReference<com.my.target.v_2> sectionRef;

    /**
     * reference to {@link NativeAdHost} if found in view hierarchy
     */
    @Nullable
    public WeakReference<NativeAdHost> nativeRef;

    /**
     * reference to {@link MenuView} if found in view hierarchy
     */
    @Nullable
    public WeakReference<MenuView> menuRef;

    /**
     * list of clickable views added by user
     */
    @Nullable
    public ArrayList<WeakReference<View>> clickableViews;

    /**
     * if one of {@link #clickableViews} was a {@link BannerHost}
     */
    public boolean hasBanner;

    /**
     * creates binder instance to specific group in view hierarchy.
     * Finds available banners and native ads in it.
     *
     * @param groupRef {@link ViewGroup} to be binded
     */
    public ViewTreeBinder(@NonNull ViewGroup groupRef, @Nullable BannerHost bannerRef) {

        // Every reference is weak, so the binder never keeps views alive. Any get() may return
        // null once a view is collected.
        this.hasBanner = false;
        this.groupRef = new WeakReference<>(groupRef);

        // Set before findSlots, so a supplied banner is never replaced: findSlots only records a
        // banner while bannerRef is null.
        if (bannerRef != null) {
            this.bannerRef = new WeakReference<>(bannerRef);
        }

        findSlots(groupRef);
    }

    /**
     * creates binder instance to specific group in view hierarchy.
     * Finds possible banners and native ads and binds click listener to clickable views.
     *
     * @param groupRef   {@link ViewGroup} to be binded
     * @param bannerRef  {@link BannerHost} to be registered
     * @param listener   listener for click events
     */
    public ViewTreeBinder(@NonNull final ViewGroup groupRef,
                   @Nullable ArrayList<View> clickableViews,
                   @Nullable final BannerHost bannerRef,
                   final com.my.target.b3_2.b_2 listener) {

        this.hasBanner = false;
        this.groupRef = new WeakReference<>(groupRef);
        if (bannerRef != null) {
            this.bannerRef = new WeakReference<>(bannerRef);
        }

        // One listener instance is shared by every view bound below.
        final ActionClickListener clickListener = new ActionClickListener(listener, 12);

        // Null entries are skipped. BannerHost views get no listener and only set hasBanner.
        if (clickableViews != null && !clickableViews.isEmpty()) {
            final int s = clickableViews.size();
            this.clickableViews = new ArrayList<>();
            for (int i = 0; i < s; i++) {
                final View view = clickableViews.get(i);
                if (view == null) {
                    continue;
                }

                this.clickableViews.add(new WeakReference<>(view));
                if (view instanceof BannerHost) {
                    this.hasBanner = true;
                } else {
                    view.setOnClickListener(clickListener);
                }
            }
        }

        // If the root is a SectionHost, or a BannerHost while no banner was supplied, it is only
        // registered. Nothing in it gets a listener.
        if (registerSpecialGroup(groupRef)) {
            return;
        }

        // When clickable views were supplied, the root and its descendants keep their own
        // listeners. The walk below still collects MenuView and NativeAdHost references.
        if (this.clickableViews == null) {
            groupRef.setOnClickListener(clickListener);
        }

        // Only direct children are tested for MenuView. MenuView and NativeAdHost children are
        // neither descended into nor given the listener. A later match overwrites an earlier
        // reference.
        for (int i = 0; i < groupRef.getChildCount(); i++) {
            View child = groupRef.getChildAt(i);
            boolean found = false;

            if (child instanceof MenuView) {
                menuRef = new WeakReference<>((MenuView) child);
                found = true;
            }

            if (!found) {
                if (child instanceof NativeAdHost) {
                    nativeRef = new WeakReference<>((NativeAdHost) child);
                    found = true;
                }
            }

            if (!found) {
                if (this.clickableViews == null) {
                    child.setOnClickListener(clickListener);
                }

                if (child instanceof ViewGroup) {
                    setClickListeners((ViewGroup) child, clickListener);
                }
            }
        }
    }

    /**
     * clears all click listeners in view group
     *
     * @param groupRef {@link ViewGroup}
     */
    public static void clearClickListeners(@NonNull ViewGroup groupRef) {
        // Skipped views keep their listeners, and so do their whole subtrees, because recursion
        // stops at them.
        final ChildViewIterator it = new ChildViewIterator(groupRef);
        while (it.hasNext()) {
            View view = (View) it.next();

            if (view instanceof RecyclerView ||
                    view instanceof BannerHost ||
                    view instanceof MenuView) {
                continue;
            }

            view.setOnClickListener(null);
            if (view instanceof ViewGroup) {
                clearClickListeners((ViewGroup) view);
            }
        }
    }

    /**
     * sets given click listener to views in the group.
     * If clickable views were given, only {@link NativeAdHost} references are collected
     *
     * @param groupRef       {@link ViewGroup} to search through
     * @param clickListener  listener to apply
     */
    public final void setClickListeners(@NonNull final ViewGroup groupRef, @NonNull final ActionClickListener clickListener) {
        // A special group is registered and left untouched, including its children.
        if (registerSpecialGroup(groupRef)) {
            return;
        }

        final ChildViewIterator it = new ChildViewIterator(groupRef);
        while (it.hasNext()) {
            View view = (View) it.next();

            // The listener is set before the type check, so a NativeAdHost also gets it when no
            // clickable views were supplied.
            if (clickableViews == null) {
                view.setOnClickListener(clickListener);
            }

            boolean found = false;

            // A NativeAdHost is recorded but not descended into. When several exist, the last one
            // visited wins.
            if (view instanceof NativeAdHost) {
                nativeRef = new WeakReference<>((NativeAdHost) view);
                found = true;
            }

            if (!found) {
                if (view instanceof ViewGroup) {
                    setClickListeners((ViewGroup) view, clickListener);
                }
            }
        }
    }

    /**
     * checks that view groups is special, like {@link SectionHost} / {@link BannerHost},
     * and need to be registered.
     *
     * @param parent {@link ViewGroup} to be checked
     * @return true if given {@link ViewGroup} was special and registration was done
     */
    public final boolean registerSpecialGroup(ViewGroup parent) {
        // SectionHost is tested first, so a group that is both is never taken as the banner.
        if (parent instanceof SectionHost) {
            sectionRef = new WeakReference<>((com.my.target.v_2) parent);
            return true;
        }

        // The first banner found wins. Once one is set, later BannerHost groups are not treated as
        // special.
        if (bannerRef == null && parent instanceof BannerHost) {
            bannerRef = new WeakReference<>((BannerHost) parent);
            return true;
        }

        return false;
    }

    /**
     * gets banner from references
     * @return last linked banner
     */
    @Nullable
    public final BannerHost getBanner() {
        // Null when no banner was found or the view has been collected.
        return bannerRef != null ? bannerRef.get() : null;
    }

    /**
     * Parses view hierarchy and searches for banners and native ad holders ({@link NativeAdHost}).
     * If both are found, trigger parsing is halted and method returns.
     *
     * @param parent {@link ViewGroup} to be searched through
     * @return true if all slots found
     */
    public final boolean findSlots(ViewGroup parent) {
        // A group recorded as banner or native holder is not searched inside. If a banner is
        // already set, a BannerHost can still match as NativeAdHost.
        if (bannerRef == null && parent instanceof BannerHost) {
            bannerRef = new WeakReference<>((BannerHost) parent);
        } else if (parent instanceof NativeAdHost) {
            nativeRef = new WeakReference<>((NativeAdHost) parent);
        } else {
            final ChildViewIterator it = new ChildViewIterator(parent);
            while (it.hasNext()) {
                View view = (View) it.next();
                // Stops the whole search as soon as both a banner and a native holder are known.
                if ((view instanceof ViewGroup) && findSlots((ViewGroup) view)) {
                    return true;
                }
            }
        }

        return bannerRef != null && nativeRef != null;
    }
}
