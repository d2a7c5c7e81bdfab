package app.content.source

/** Marker interface of the car source, as MotorBackgroundSourceBase is of the motor one. */
interface UnlockedCarSourceBase
