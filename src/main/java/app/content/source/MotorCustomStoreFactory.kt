/*
 * Holds CarSimulatorPrefs as a MotorCustomStore, with no members of its own.
 */
package app.content.source

import app.motor.storage.CarSimulatorPrefs

class MotorCustomStoreFactory(val store: CarSimulatorPrefs) : MotorCustomStore {


}
