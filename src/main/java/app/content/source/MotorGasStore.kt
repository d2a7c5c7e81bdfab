/*
 * Marker interface with no members, implemented by MotorGasStoreFactory and its provider.
 */
package app.content.source

interface MotorGasStore {


}
