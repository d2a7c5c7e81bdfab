// Stand-in for android.app.wallpaper.WallpaperDescription (API 36): Robolectric's WallpaperManager shadow names it, the SDK 35 android-all jar lacks it.
package android.app.wallpaper;

/**
 * Left empty: only its name has to resolve for the shadow to load.
 */
public final class WallpaperDescription {
}
