/*
 * Error type reported under the GMA domain. The varargs-only constructor always uses
 * SCAR_NOT_PRESENT with a null message. Each factory formats a message naming the placement and
 * passes it twice: once as the message and again as the last parameter after placementId and
 * queryId.
 */
package com.unity3d.scar.adapter.common;

import ads.AdPlacement;

public final class ScarError extends j_2 {

  private final static String DOMAIN = "GMA";

  public ScarError(Object... params) {
    super(b_2.SCAR_NOT_PRESENT, null, params);
  }

  public ScarError(b_2 errorType, String message, final Object... params) {
    super(errorType, message, params);
  }

  public static ScarError createQueryNotFoundError(final AdPlacement placement) {
    // For placementId "p1" this gives "Missing queryInfoMetadata for ad p1"; a null placement
    // throws NullPointerException.
    final String code = String.format("Missing queryInfoMetadata for ad %s", placement.placementId);
    return new ScarError(b_2.QUERY_NOT_FOUND_ERROR, code, placement.placementId, placement.queryId, code);
  }

  public static ScarError createAdNotLoadedError(final AdPlacement placement) {
    String format = String.format("Cannot show ad that is not loaded for placement %s", placement.placementId);
    return new ScarError(b_2.AD_NOT_LOADED_ERROR, format, placement.placementId, placement.queryId, format);
  }

  @Override
  public final String getDomain() {
    return DOMAIN;
  }

}
