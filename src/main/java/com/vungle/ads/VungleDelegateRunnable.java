/*
 * Wraps an l0_2 target so that running it calls l0_2$b.a for kind 0 and l0_2$b.c for any other
 * kind, both fixed when constructed.
 */
package com.vungle.ads;

public final class VungleDelegateRunnable implements Runnable {

  public final l0_2 target;

  public final int kind;

  public VungleDelegateRunnable(l0_2 obj, int i) {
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
        l0_2$b.a(target);
        return;
      default:
        l0_2$b.c(target);
        return;
    }
  }
}
