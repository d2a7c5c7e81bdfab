/*
 * Holds CarSimulatorPrefs as a MotorGasStore, with no members of its own.
 */
package app.content.source

import app.motor.storage.CarSimulatorPrefs

class MotorGasStoreFactory(val store: CarSimulatorPrefs) : MotorGasStore {


}
