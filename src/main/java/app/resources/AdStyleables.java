package app.resources;

/**
 * Entries are read by position; reordering them shifts every attribute index.
 */
public final class AdStyleables {
  // Attribute resource ids of a styleable
  public static final int[] resourceIds = { 2130968624, 2130969512 };
}
