/*
 * Holds a MotorBackgroundSource as a MotorBackgroundSourceBase, adding no behavior of its own.
 */
package app.content.source

class MotorBackgroundSourceFactory(val source: MotorBackgroundSource) : MotorBackgroundSourceBase {

}
