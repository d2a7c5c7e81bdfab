package app.content.source

/**
 * Marker interface with no members, implemented by MotorCustomStoreFactory and its provider.
 */
interface MotorCustomStore {


}
