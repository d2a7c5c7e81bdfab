/*
 * Wraps a t_2 target so that running it calls t_2$a.e for kind 0 and t_2$a.a for any other kind,
 * both fixed when constructed.
 */
package com.vungle.ads;

public final class VungleSessionRunnable implements Runnable {

  public final t_2 target;

  public final int kind;

  public VungleSessionRunnable(t_2 obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void run() {
    int i = this.kind;
    t_2 target = this.target;
    // kind selects which callback is run on the target
    switch (i) {
      case 0:
        t_2$a.e(target);
        return;
      default:
        t_2$a.a(target);
        return;
    }
  }
}
