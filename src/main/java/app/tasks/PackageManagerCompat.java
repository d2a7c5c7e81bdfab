package app.tasks;

import android.content.pm.PackageManager;

public final class PackageManagerCompat {

  /**
   * ResolveInfoFlags exists only from API 33, so call this only there.
   */
  public static PackageManager.ResolveInfoFlags getResolveInfoFlags() {
    // 65536 is PackageManager.MATCH_DEFAULT_ONLY
    return PackageManager.ResolveInfoFlags.of(65536L);
  }

}
