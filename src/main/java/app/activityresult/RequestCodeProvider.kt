package app.activityresult

import kotlin.random.Random

/** Produces a random request code at or above 65536. */
public class RequestCodeProvider : () -> Int {
  /**
   * Range is 65536..2147483647: 2147418111 + 65536 equals Int.MAX_VALUE, so the sum never
   * overflows.
   */
  override fun invoke():Int= Random.Default.nextInt(2147418112) + 65536

  public companion object {
    public val instance:RequestCodeProvider= RequestCodeProvider()
  }
}
