/*
 * Holds CarSimulatorPrefs as a CarWallpaperStoreBase, with no members of its own.
 */
package app.content.source

import app.motor.storage.CarSimulatorPrefs

class CarWallpaperStore(val store: CarSimulatorPrefs) : CarWallpaperStoreBase {
}
