package app.controls

/** The wallpaper screens name the detail's navigation arguments so. */
typealias CarDetailWallpaperArgs = CarDetailWallpaperFragmentArgs
