package adview;

import com.car.sound.engines.simulator.driving.R;

/**
 * Entries are read by position; reordering them shifts every attribute index.
 */
public final class AdStyleables {
  // Attribute resource ids of a styleable
  public static final int[] ATTRS = R.styleable.NativeAdView;
}
