/*
 * Exposes the ActivityResultRegistry that activity-result launchers are registered against.
 */
package app.activityresult

import androidx.activity.result.ActivityResultRegistry

public interface ActivityResultRegistryOwner {
  public val activityResultRegistry:ActivityResultRegistry
}
