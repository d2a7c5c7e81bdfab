/*
 * Holds a CarWallpaperStore as a CarWallpaperStoreBase, adding no behavior of its own.
 */
package app.content.source

class CarWallpaperStoreProvider(val store: CarWallpaperStore) : CarWallpaperStoreBase {

}
