/*
 * Forwards a click on any view to the owning menu's listener, cast to
 * MenuPresenter.ActionListener, and does nothing when that listener is null.
 */
package com.my.target;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final ActionMenu owner;

    public ActionClickListener(ActionMenu owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        MenuHost.MenuListener menuListener = owner.listener;
        if (menuListener != null) {
            MenuPresenter.ActionListener actionListener = (MenuPresenter.ActionListener) menuListener;
            actionListener.onViewClicked();
        }
    }
}
