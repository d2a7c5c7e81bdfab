/*
 * Room migration from schema version 1 to 2 that adds the motor_custom table. IF NOT EXISTS keeps
 * it from failing if the table is already there.
 */
package app.motor.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase as SupportDatabase

object MotorMigrations {
    val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(db: SupportDatabase) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS motor_custom (id INTEGER NOT NULL PRIMARY KEY, gas INTEGER NOT NULL, background TEXT NOT NULL)"
            )
        }
    }
}
