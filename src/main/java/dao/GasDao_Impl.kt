/*
 * Implements GasDao by hand on Room's runtime. saveGas inserts through a prepared INSERT OR
 * REPLACE inside a transaction. getAllGas runs the query and maps each cursor row to a CarGas.
 */
package dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.car.sound.engines.simulator.driving.data.model.CarGas

/** GasDao over Room's runtime, written as room-compiler writes it. */
class GasDao_Impl(private val __db: RoomDatabase) : GasDao {
    private val __insertionAdapterOfCarGas = object : EntityInsertionAdapter<CarGas>(__db) {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `gas` (`id`,`gas`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: CarGas) {
            // Bind indexes start at 1: id goes to the first placeholder and fuel to the second,
            // which is column gas.
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.fuel.toLong())
        }
    }

    override fun saveGas(gas: CarGas) {
        __db.assertNotSuspendingTransaction()
        // The transaction commits only if setTransactionSuccessful ran. If insert throws,
        // endTransaction ends it without committing, so the row is not saved.
        __db.beginTransaction()
        try {
            __insertionAdapterOfCarGas.insert(gas)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun getAllGas(): List<CarGas> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM gas", 0)
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            // CarGas.fuel is stored in the column named gas, so the index lookup uses that name.
            val _cursorIndexOfFuel = getColumnIndexOrThrow(_cursor, "gas")
            val _result = ArrayList<CarGas>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(CarGas(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfFuel)))
            }
            return _result
        } finally {
            // Closing the cursor and releasing the statement in finally frees both even when
            // reading throws.
            _cursor.close()
            _statement.release()
        }
    }
}
