/*
 * Backs AppDatabase by building the Room open helper that creates, validates and opens the SQLite
 * file. On first creation it makes the gas and motor_custom tables plus room_master_table, which
 * stores the identity hash. On every open it compares the live table layout against the expected
 * columns. Once open, it records the database and starts the invalidation tracker for both tables.
 * DAOs are built lazily from this database, and clearAllTables empties both tables together in one
 * transaction.
 */
package com.car.sound.engines.simulator.driving.data.local

import androidx.room.InvalidationTracker
import dao.GasDao
import dao.GasDao_Impl
import dao.MotorCustomDao
import dao.MotorCustomDao_Impl
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import androidx.room.migration.AutoMigrationSpec as MigrationSpec
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo as TableSchema
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase
import androidx.room.RoomDatabase as BaseDatabase
import androidx.room.DatabaseConfiguration as DatabaseConfig
import androidx.room.RoomOpenHelper as OpenCallback
import androidx.room.migration.Migration

public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is built on the first getter call and reused afterwards; Kotlin's default lazy is
   * synchronized, so racing first calls still share one instance.
   */
  private val _gasDao: Lazy<GasDao_Impl> = lazy {
    GasDao_Impl(this)
  }

  private val _motorCustomDao: Lazy<MotorCustomDao_Impl> = lazy {
    MotorCustomDao_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfig): OpenHelper {
    // Delegate(2) sets schema version 2. A file at another version needs a migration, and
    // getAutoMigrations supplies none.
    val _openCallback: OpenCallback = OpenCallback(config, object : OpenCallback.Delegate(2) {
      override fun createAllTables(db: SqlDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `gas` (`id` INTEGER NOT NULL, `gas` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `motor_custom` (`id` INTEGER NOT NULL, `gas` INTEGER NOT NULL, `background` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The hash stored in row 42 matches the first hash string passed to RoomOpenHelper below;
        // on open Room compares them to detect a schema that changed without a version bump.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7bb4135d98546967e2accbe568aa5126')")
      }

      override fun dropAllTables(db: SqlDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `gas`")
        db.execSQL("DROP TABLE IF EXISTS `motor_custom`")
        val _callbacks = this@AppDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_item: BaseDatabase.Callback in _callbacks) {
            // Callbacks have no work to do here.
          }
        }
      }

      override fun onCreate(db: SqlDatabase) {
        val _callbacks = this@AppDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_item: BaseDatabase.Callback in _callbacks) {
            // Callbacks have no work to do here.
          }
        }
      }

      override fun onOpen(db: SqlDatabase) {
        // The database must be stored before the invalidation tracker is initialized from it. User
        // callbacks run last, so they see a fully set-up database.
        this@AppDatabase_Impl.mDatabase = db
        this@AppDatabase_Impl.internalInitInvalidationTracker(db)
        val _callbacks = this@AppDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_item: BaseDatabase.Callback in _callbacks) {
            _item.onOpen(db)
          }
        }
      }

      override fun onPostMigrate(db: SqlDatabase): Unit {
      }

      override fun onPreMigrate(db: SqlDatabase) {
        // Clears Room's full-text-search sync triggers before migrating; this schema declares no
        // FTS tables.
        dropFtsSyncTriggers(db)
      }

      // Checks the gas table before motor_custom, and the first mismatch returns invalid with both
      // layouts in the message. For example, a gas column that allows NULL would fail here before
      // motor_custom is read.
      override fun onValidateSchema(db: SqlDatabase): OpenCallback.ValidationResult {
        val _columnsGas: HashMap<String, TableSchema.Column> = HashMap<String, TableSchema.Column>(2)
        // id is the only column with primary-key position 1, matching PRIMARY KEY(`id`) in
        // createAllTables.
        _columnsGas.put("id", TableSchema.Column("id", "INTEGER", true, 1, null, 1))
        // Column arguments are name, affinity, notNull, primary-key position, default value and
        // origin. Position 0 means gas is not part of the key.
        _columnsGas.put("gas", TableSchema.Column("gas", "INTEGER", true, 0, null, 1))
        // The empty sets mean no foreign keys and no indices are expected, so an index present in
        // the file fails validation.
        val _infoGas: TableSchema = TableSchema("gas", _columnsGas, HashSet(0), HashSet(0))
        val _existingGas: TableSchema = TableSchema.read(db, "gas")
        if (!_infoGas.equals(_existingGas)) {
          return OpenCallback.ValidationResult(false,
              "gas(com.car.sound.engines.simulator.driving.data.model.CarGas).\n Expected:\n" + _infoGas +
              "\n Found:\n" + _existingGas)
        }
        val _columnsMotorCustom: HashMap<String, TableSchema.Column> = HashMap<String, TableSchema.Column>(3)
        _columnsMotorCustom.put("id", TableSchema.Column("id", "INTEGER", true, 1, null, 1))
        _columnsMotorCustom.put("gas", TableSchema.Column("gas", "INTEGER", true, 0, null, 1))
        _columnsMotorCustom.put("background", TableSchema.Column("background", "TEXT", true, 0, null, 1))
        val _infoMotorCustom: TableSchema = TableSchema("motor_custom", _columnsMotorCustom,
            HashSet(0), HashSet(0))
        val _existingMotorCustom: TableSchema = TableSchema.read(db, "motor_custom")
        if (!_infoMotorCustom.equals(_existingMotorCustom)) {
          return OpenCallback.ValidationResult(false,
              "motor_custom(com.car.sound.engines.simulator.driving.data.model.MotorCustom).\n Expected:\n" +
              _infoMotorCustom + "\n Found:\n" + _existingMotorCustom)
        }
        // A null message is enough because a valid result carries no error text.
        return OpenCallback.ValidationResult(true, null)
      }
    }, "7bb4135d98546967e2accbe568aa5126", "25df57f7e1c44bbe01021fe2c69b3179")
    val _sqliteConfig: OpenHelper.Configuration =
        OpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    val _helper: OpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * There are no shadow tables or views. The tracked names must match the tables made in
   * createAllTables, or changes to an untracked table would not notify observers.
   */
  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      HashMap<String, String>(0), HashMap<String, Set<String>>(0), "gas",
      "motor_custom")

  /**
   * Neither DAO needs type converters, so each maps to an empty list.
   */
  public override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap<Class<out Any>, List<Class<out Any>>>()
    _typeConvertersMap.put(GasDao::class.java, emptyList())
    _typeConvertersMap.put(MotorCustomDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * There are no auto-migration specs. Together with the empty list below, Room has no migration
   * path off version 2.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out MigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out MigrationSpec>> =
        HashSet<Class<out MigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out MigrationSpec>, MigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  public override fun getGasDao(): GasDao = _gasDao.value

  public override fun getMotorCustomDao(): MotorCustomDao = _motorCustomDao.value

  public override fun clearAllTables() {
    // Throws when called on the main thread, since deleting rows blocks.
    super.assertNotMainThread()
    val _db: SqlDatabase = super.openHelper.writableDatabase
    try {
      // Both DELETEs share one transaction. If either throws, endTransaction runs without
      // setTransactionSuccessful and rolls both back, leaving neither table half-cleared.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `gas`")
      _db.execSQL("DELETE FROM `motor_custom`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
    }
  }
}
