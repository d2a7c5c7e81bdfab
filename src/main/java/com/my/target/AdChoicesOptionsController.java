/*
 * Presents a list of ad-choice options as a menu inside a dialog and carries out the option the
 * user picks. show builds one MenuAction per option plus a trailing close action of type 1, maps
 * each regular action back to its option in associatedOptions, and gives the menu view a weak
 * reference to this controller as its action handler. onMenuAction looks the clicked action up in
 * that map, fires the option's tracking URL, and then either copies text to the clipboard or opens
 * the option's URL and notifies actionListener. dismiss closes the dialog and clears menuState and
 * associatedOptions, so isShowing turns false and later clicks resolve nothing until show runs
 * again.
 */
package com.my.target;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.view.OptionsState;
import ad.view.TaskExecutor;
import ad.view.Tracker;
import ad.view.ViewUtils;
import listeners.IndexedClickListener;
import menu.ActionHandler;
import menu.MenuAction;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AdChoicesOptionsController implements ActionHandler {
    /**
     * Options to present; show returns at once when this list is empty, so no state or dialog is
     * created.
     */
    public final List options;
    public final androidx.work.w_2 config;
    @Nullable
    public WeakReference contextRef;
    @Nullable
    public OptionsState menuState;
    @Nullable
    public HashMap associatedOptions;
    public AdChoicesCallbacks.AdChoicesListener actionListener;

    public AdChoicesOptionsController(@NonNull List options, @NonNull androidx.work.w_2 config) {
        this.options = options;
        this.config = config;
    }

    @Override
    public final void onMenuAction(@NonNull MenuAction action) {
        // Type 1 is the close action that show appends last; it only dismisses the menu.
        if (action.type == 1) {
            dismiss();
        } else {
            if (contextRef == null) {
                android.support.v4.media.a_2.e0(null,
                        "AdChoicesOptionsController: there is no context, can't process action click");
                return;
            }
            Context context = (Context) contextRef.get();
            if (context == null) {
                android.support.v4.media.a_2.e0(null,
                        "AdChoicesOptionsController: there is no context, can't process action click");
                return;
            }
            if (associatedOptions == null) {
                android.support.v4.media.a_2.e0(null,
                        "AdChoicesOptionsController: there are no associatedOptions, can't process action click");
                return;
            }
            AdChoicesOptions.AdChoicesOption option = (AdChoicesOptions.AdChoicesOption) associatedOptions.get(action);
            if (option == null) {
                android.support.v4.media.a_2.e0(null,
                        "AdChoicesOptionsController: can't obtain option by menu action.");
                return;
            }
            // track the option click
            String trackingUrl = option.trackingUrl;
            // The tracking request is handed to TaskExecutor with the application context rather
            // than the menu's context.
            if (!TextUtils.isEmpty(trackingUrl)) {
                Tracker tracker = Tracker.INSTANCE;
                if (!TextUtils.isEmpty(trackingUrl)) {
                    Context applicationContext = context.getApplicationContext();
                    TaskExecutor.execute(new androidx.fragment.app.b_2(23, tracker, trackingUrl, applicationContext));
                }
            }
            // Copy options never open a URL or notify the listener; when copyText is null nothing
            // is copied but the menu still closes.
            if (option.type.equals("copy")) {
                String copiedId = option.copyText;
                if (copiedId != null) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("copied id", copiedId);
                    clipboard.setPrimaryClip(clip);
                }
                dismiss();
                return;
            }
            String url = option.url;
            // open link
            if (!TextUtils.isEmpty(url)) {
                // For other options a non-empty url is opened first and the listener is notified
                // afterwards if shouldNotifyListener is set, so one click can do both.
                android.support.v4.media.a_2.Z(context, url, null, null, null);
            }
            // call action handler
            if (option.shouldNotifyListener) {
                AdChoicesCallbacks.AdChoicesListener adChoicesListener = actionListener;
                if (adChoicesListener != null) {
                    adChoicesListener.onAction(context);
                }
            }
            // Every option that reaches this point ends by closing the menu.
            dismiss();
        }
    }

    public final void show(@NonNull Context context) {
        if (options.size() == 0) {
            return;
        }
        // Each call replaces menuState, while an existing associatedOptions map is reused, so
        // entries from an earlier show that was not dismissed stay in it.
        OptionsState menuState = new OptionsState();
        this.menuState = menuState;
        this.contextRef = new WeakReference<>(context);
        if (associatedOptions == null) {
            associatedOptions = new HashMap<>();
        }
        ArrayList actions = menuState.actions;
        for (Object item : options) {
            AdChoicesOptions.AdChoicesOption option = (AdChoicesOptions.AdChoicesOption) item;
            // Regular options get type 0 and use the option name as their label.
            MenuAction menuAction = new MenuAction(option.name, 0);
            actions.add(menuAction);
            associatedOptions.put(menuAction, option);
        }
        // action that closes the menu
        actions.add(new MenuAction("", 1));
        menuState.listenerRef = new WeakReference<ActionHandler>(this);
        // The close action was just added and listenerRef was just set, so neither of the
        // following checks stops the call here.
        if (actions.isEmpty()) {
            android.support.v4.media.a_2.e0(null, "AdChoicesOptionMenu: there are no actions, can't present.");
            return;
        }
        if (menuState.listenerRef == null) {
            android.support.v4.media.a_2.e0(null, "AdChoicesOptionMenu: there is no listener, can't present");
            return;
        }
        // create view
        AdChoicesMenuView view = new AdChoicesMenuView(context, actions, menuState.listenerRef);
        menuState.viewRef = new WeakReference<>(view);
        ArrayList viewActions = view.actions;
        // The dialog opens unless the view's list is empty or holds only a single type-1 action.
        // For example, two options give three actions and pass this test, while a list holding
        // only the close action falls through to the log at the end.
        if (viewActions.size() != 0 && (viewActions.size() != 1 || ((MenuAction) viewActions.get(0)).type != 1)) {
            // the first non-regular action gets its own close button
            for (MenuAction menuAction : (ArrayList<MenuAction>) viewActions) {
                if (menuAction.type == 0) {
                    continue;
                }
                view.closeAction = menuAction;
                IndexedClickListener clickListener = new IndexedClickListener(2, view, menuAction);
                Context viewContext = view.getContext();
                ImageButton button = new ImageButton(viewContext);
                Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
                // All sizes are multiples of 1 dp: the bitmap is 20 dp square with a 2 dp stroke,
                // and the chevron runs from (1,7) down to (10,14) and back up to (19,7).
                int unit = ViewUtils.dpToPx(1, viewContext);
                int size = unit * 20;
                Bitmap bitmap = Bitmap.createBitmap(size, size, bitmapConfig);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setStrokeWidth(unit * 2);
                paint.setAntiAlias(true);
                paint.setColor(-5131855);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStyle(Paint.Style.STROKE);
                // chevron icon
                Path path = new Path();
                path.setFillType(Path.FillType.EVEN_ODD);
                float top = unit * 7;
                path.moveTo(unit, top);
                path.lineTo(unit * 10, unit * 14);
                path.lineTo(unit * 19, top);
                canvas.drawPath(path, paint);
                button.setImageBitmap(bitmap);
                ViewUtils.setSelectorBackground(button, -1, -3158065);
                button.setOnClickListener(clickListener);
                view.closeButton = button;
                view.addView(button);
                // One listener instance handles clicks on both the button and the whole menu view.
                view.setOnClickListener(clickListener);
                break;
            }
            MenuAction closeAction = view.closeAction;
            if (closeAction != null) {
                viewActions.remove(closeAction);
            }
            AdChoicesMenuView.ActionsAdapter adapter = new AdChoicesMenuView.ActionsAdapter(viewActions, view.listenerRef);
            view.listView.setAdapter(adapter);
            try {
                Context viewContext = view.getContext();
                Dialog dialog = new AdChoicesDialog(view, viewContext);
                // dialogRef lets dismiss find and close this dialog later.
                view.dialogRef = new WeakReference<>(dialog);
                dialog.show();
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                android.support.v4.media.a_2.h0(null,
                        "AdChoicesOptionsController: Unable to start adchoices dialog");
                view.handleDismiss();
                return;
            }
        }
        // Reached only when the action list test above fails.
        android.support.v4.media.a_2.e0(null, "AdChoicesOptionsView: there are no actions. Can't open dialog");
    }

    public final void dismiss() {
        OptionsState optionsState = menuState;
        if (optionsState == null) {
            return;
        }
        // A missing or collected view is only logged; the state below is still cleared, so
        // isShowing turns false either way.
        Reference viewRef = optionsState.viewRef;
        if (viewRef == null) {
            android.support.v4.media.a_2.e0(null, "AdChoicesOptionMenu: can't dismiss not existing view");
        } else {
            AdChoicesMenuView menuView = ((AdChoicesMenuView) viewRef.get());
            if (menuView == null) {
                android.support.v4.media.a_2.e0(null,
                        "AdChoicesOptionMenu: can't dismiss not existing or garbage-collected view");
            } else {
                AdChoicesDialog dialog;
                Reference reference = menuView.dialogRef;
                if (reference != null && (dialog = ((AdChoicesDialog) reference.get())) != null) {
                    dialog.dismiss();
                }
            }
        }
        menuState = null;
        associatedOptions = null;
    }

    public final boolean isShowing() {
        return (menuState != null);
    }
}
