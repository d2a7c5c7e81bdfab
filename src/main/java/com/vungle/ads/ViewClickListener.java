/*
 * Routes a View click to one of two handlers chosen by the type fixed at construction. Type 0
 * passes the view to a static method, and any other type calls a(1, view) on the target's h field
 * after casting.
 */
package com.vungle.ads;

import android.view.View;

import com.my.target.b3_2;

public final class ViewClickListener implements View.OnClickListener {

  public final Object target;

  public final int type;

  public ViewClickListener(Object obj, int i) {
    this.type = i;
    this.target = obj;
  }

  @Override
  public final void onClick(View view) {
    int i = this.type;
    Object obj = this.target;
    // type 0 targets an l0_2, any other value a b3_2
    switch (i) {
      case 0:
        l0_2.e((l0_2) obj, view);
        return;
      default:
        ((com.my.target.c1_2.a_2) ((b3_2) obj).h).a(1, view);
        return;
    }
  }
}
