/*
 * Supplies resolve flags limited to MATCH_DEFAULT_ONLY; the ResolveInfoFlags type exists only from
 * API level 33.
 */
package app.tasks;

import android.content.pm.PackageManager;

public final class PackageManagerCompat {

  public static PackageManager.ResolveInfoFlags getResolveInfoFlags() {
    return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY);
  }

}
