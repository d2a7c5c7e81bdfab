/*
 * Wraps a MotorCustomStoreFactory as another MotorCustomStore, adding no behavior of its own.
 */
package app.content.source

class MotorCustomStoreProvider(val store: MotorCustomStoreFactory) : MotorCustomStore {

}
