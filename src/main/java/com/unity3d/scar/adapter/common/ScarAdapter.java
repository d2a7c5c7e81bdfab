/*
 * Base for ad loaders that share four pieces of state: a concurrent cache map, an error handler
 * fixed at construction, and mutable scarAd and adShowCallback fields.
 */
package com.unity3d.scar.adapter.common;

import java.util.concurrent.ConcurrentHashMap;

import ads.AdShowCallback;
import scar.ScarAd;

public abstract class ScarAdapter implements ScarAdLoader {

  public final ConcurrentHashMap adCache = new ConcurrentHashMap<>();

  public final c_2<j_2> errorHandler;

  public ScarAd scarAd;

  public AdShowCallback adShowCallback;

  public ScarAdapter(c_2<j_2> errorHandler) {
    this.errorHandler = errorHandler;
  }
}
