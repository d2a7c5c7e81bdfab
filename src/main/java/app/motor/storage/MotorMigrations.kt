package app.motor.storage

import roomdb.Migration
import sqlite.SupportDatabase

object MotorMigrations {
    val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun run(db: SupportDatabase) {
            // IF NOT EXISTS keeps this step from failing when motor_custom is already present.
            db.execSql(
                "CREATE TABLE IF NOT EXISTS motor_custom (id INTEGER NOT NULL PRIMARY KEY, gas INTEGER NOT NULL, background TEXT NOT NULL)"
            )
        }
    }
}
