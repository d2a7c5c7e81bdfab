/*
 * Immutable width and height pair, compared by value.
 */
package com.veltelix.ads.ads.utility

import androidx.annotation.Keep

/**
 * Keeps shrinkers from removing or renaming this class.
 */
@Keep
data class CloseButtonSizeEvent(val width: Int, val height: Int)
