/*
 * Wraps a MotorGasStoreFactory as another MotorGasStore, adding no behavior of its own.
 */
package app.content.source

class MotorGasStoreProvider(val store: MotorGasStoreFactory) : MotorGasStore {

}
