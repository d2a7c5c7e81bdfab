package app.content.source

import app.motor.storage.CarSimulatorPrefs

/**
 * Holds CarSimulatorPrefs and declares no members beyond the constructor property.
 */
class QuestionStore(val store: CarSimulatorPrefs) : QuestionStoreBase {

}
