/*
 * Holds CarSimulatorPrefs as a QuestionLevelStore, with no members of its own.
 */
package app.content.source

import app.motor.storage.CarSimulatorPrefs

class QuestionLevelStoreFactory(val store: CarSimulatorPrefs) : QuestionLevelStore {

}
