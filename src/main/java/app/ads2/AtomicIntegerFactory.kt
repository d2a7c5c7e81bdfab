/*
 * Supplies a new AtomicInteger starting at zero on each call; FACTORY is one shared instance of
 * the factory.
 */
package app.ads2

import java.util.concurrent.atomic.AtomicInteger

private class AtomicIntegerFactory : () -> AtomicInteger {
  override fun invoke(): AtomicInteger = AtomicInteger()

  companion object {
    val FACTORY = AtomicIntegerFactory()
  }
}
