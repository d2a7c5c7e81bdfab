/*
 * Holds a CarWallpaperSource as a CarWallpaperSourceBase, with no members of its own.
 */
package app.content.source

class CarWallpaperSourceFactory(val source: CarWallpaperSource) : CarWallpaperSourceBase {

}
