package app.content.source

/** Marker of the wallpaper source classes. */
interface CarWallpaperSourceBase
