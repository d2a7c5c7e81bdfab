package app.activityresult

/**
 * Owners expose the registry through which activity result callbacks get registered.
 */
public interface ActivityResultRegistryOwner {
  public val activityResultRegistry:ActivityResultRegistry
}
