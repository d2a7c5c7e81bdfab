/*
 * Implements the motor_custom queries on Room's runtime. An insertion adapter binds a MotorCustom
 * to an INSERT OR REPLACE statement, which saveCustom runs inside a transaction. getAllCustom
 * reads the whole table through a cursor into a list. Both calls assert they are not inside a
 * suspending transaction, and both run on the calling thread.
 */
package dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.car.sound.engines.simulator.driving.data.model.MotorCustom

/** MotorCustomDao over Room's runtime, written as room-compiler writes it. */
class MotorCustomDao_Impl(private val __db: RoomDatabase) : MotorCustomDao {
    private val __insertionAdapterOfMotorCustom = object : EntityInsertionAdapter<MotorCustom>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `motor_custom` (`id`,`gas`,`background`) VALUES (?,?,?)"

        // Binding is by position: id first, then remainingTime into the gas column, then
        // videoFileName into background.
        override fun bind(statement: SupportSQLiteStatement, entity: MotorCustom) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.remainingTime.toLong())
            statement.bindString(3, entity.videoFileName)
        }
    }

    override fun saveCustom(custom: MotorCustom) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfMotorCustom.insert(custom)
            // Without this mark, endTransaction rolls the insert back, as it does when insert
            // throws.
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun getAllCustom(): List<MotorCustom> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM motor_custom", 0)
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            // Indices are found by name, so the table's column order does not matter; a missing
            // column throws.
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfGas = getColumnIndexOrThrow(_cursor, "gas")
            val _cursorIndexOfBackground = getColumnIndexOrThrow(_cursor, "background")
            val _result = ArrayList<MotorCustom>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(
                    MotorCustom(
                        _cursor.getInt(_cursorIndexOfId),
                        _cursor.getInt(_cursorIndexOfGas),
                        _cursor.getString(_cursorIndexOfBackground),
                    )
                )
            }
            return _result
        } finally {
            // Both are released even when reading throws; release returns the statement to Room's
            // query pool.
            _cursor.close()
            _statement.release()
        }
    }
}
