/*
 * Wraps an l0_2 target so that running it calls l0_2$b.e for kind 0 and l0_2$b.d for any other
 * kind, both fixed when constructed.
 */
package com.vungle.ads;

public final class VungleCallbackRunnable implements Runnable {

  public final l0_2 target;

  public final int kind;

  public VungleCallbackRunnable(l0_2 obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void run() {
    int i = this.kind;
    l0_2 target = this.target;
    // kind selects which callback is run on the target
    switch (i) {
      case 0:
        l0_2$b.e(target);
        return;
      default:
        l0_2$b.d(target);
        return;
    }
  }
}
