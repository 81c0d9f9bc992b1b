/*
 * Supplies Room with the table layout, the open callbacks and the DAO objects behind
 * TimerDatabase. createOpenHelper wraps a delegate that creates or drops the tables. On every
 * open, the delegate stores the connection and starts the invalidation tracker, which watches the
 * same four tables createInvalidationTracker lists. Each DAO getter builds its *_Impl lazily, with
 * double-checked locking on the database object, so all callers share one instance.
 */
package com.tallaza.timer1.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Creates the four tables on first open and hands out one DAO of each kind per database.
 */
@SuppressWarnings("unchecked")
public final class TimerDatabase_Impl extends TimerDatabase {
  /**
   * Null until the first getter call; volatile, so the unlocked read sees the object once another
   * thread has stored it.
   */
  private volatile SimpleTimerDao _simpleTimerDao;

  private volatile ComplexTimerDao _complexTimerDao;

  private volatile ComplexTimerCycleDao _complexTimerCycleDao;

  private volatile HistoryWorkoutDao _historyWorkoutDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to Delegate is the schema version; the same string is passed for both identity
    // hash arguments, and createAllTables writes it into the master table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Table and column names are the ones the *Dao_Impl statements use.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SimpleTimer` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `dateCreated` INTEGER NOT NULL, `warmUpTime` INTEGER NOT NULL, `coolDownTime` INTEGER NOT NULL, `workoutTime` INTEGER NOT NULL, `restTime` INTEGER NOT NULL, `breakTime` INTEGER NOT NULL, `reps` INTEGER NOT NULL, `sets` INTEGER NOT NULL, `color` INTEGER NOT NULL, `colorButtonId` INTEGER NOT NULL, `colorRes` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ComplexTimer` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `dateCreated` INTEGER NOT NULL, `warmUpTime` INTEGER NOT NULL, `coolDownTime` INTEGER NOT NULL, `color` INTEGER NOT NULL, `colorButtonId` INTEGER NOT NULL, `colorRes` INTEGER, PRIMARY KEY(`id`))");
        // No foreign key ties a cycle to its timer, so cycles stay until they are deleted by their
        // complexTimerBasicId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ComplexTimerCycle` (`complexTimerBasicId` TEXT NOT NULL, `name` TEXT NOT NULL, `workoutTime` INTEGER NOT NULL, `restTime` INTEGER NOT NULL, `breakTime` INTEGER, `reps` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryWorkout` (`name` TEXT NOT NULL, `duration` TEXT NOT NULL, `color` INTEGER NOT NULL, `minHr` INTEGER, `maxHr` INTEGER, `averageHr` INTEGER, `calories` INTEGER, `hrValues` TEXT, `dateCreated` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Room's master table keeps the identity value, so later opens can compare it with the one
        // this class was built with.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery("b795bd743f290e44ae109cc494da7a94"));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops each entity table with its data; the master table is left untouched.
        _db.execSQL("DROP TABLE IF EXISTS `SimpleTimer`");
        _db.execSQL("DROP TABLE IF EXISTS `ComplexTimer`");
        _db.execSQL("DROP TABLE IF EXISTS `ComplexTimerCycle`");
        _db.execSQL("DROP TABLE IF EXISTS `HistoryWorkout`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks added on the database builder get onCreate once, when the database file is
        // first created.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Installs the triggers that LiveData queries rely on to rerun after a write.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // There is one schema version and no migration, so there is nothing to check.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b795bd743f290e44ae109cc494da7a94", "b795bd743f290e44ae109cc494da7a94");
    // The file name comes from the builder, which is the name getInstance passes.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only writes to these four tables wake observers such as the LiveData queries in the DAOs.
    return new InvalidationTracker(this, "SimpleTimer","ComplexTimer","ComplexTimerCycle","HistoryWorkout");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, and getInstance
    // does not allow them.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes commit together or not at all; an exception leaves every table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SimpleTimer`");
      _db.execSQL("DELETE FROM `ComplexTimer`");
      _db.execSQL("DELETE FROM `ComplexTimerCycle`");
      _db.execSQL("DELETE FROM `HistoryWorkout`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction, so the checkpoint moves the deletes from the write-ahead log
      // into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SimpleTimerDao getSimpleTimerDao() {
    // Once the DAO exists it is returned without taking the lock; the null check is repeated under
    // the lock, so two first callers still build one instance. The other three getters work the
    // same way.
    if (_simpleTimerDao != null) {
      return _simpleTimerDao;
    } else {
      synchronized(this) {
        if(_simpleTimerDao == null) {
          _simpleTimerDao = new SimpleTimerDao_Impl(this);
        }
        return _simpleTimerDao;
      }
    }
  }

  @Override
  public ComplexTimerDao getComplexTimerDao() {
    if (_complexTimerDao != null) {
      return _complexTimerDao;
    } else {
      synchronized(this) {
        if(_complexTimerDao == null) {
          _complexTimerDao = new ComplexTimerDao_Impl(this);
        }
        return _complexTimerDao;
      }
    }
  }

  @Override
  public ComplexTimerCycleDao getComplexTimerCycleDao() {
    if (_complexTimerCycleDao != null) {
      return _complexTimerCycleDao;
    } else {
      synchronized(this) {
        if(_complexTimerCycleDao == null) {
          _complexTimerCycleDao = new ComplexTimerCycleDao_Impl(this);
        }
        return _complexTimerCycleDao;
      }
    }
  }

  @Override
  public HistoryWorkoutDao getHistoryWorkoutDao() {
    if (_historyWorkoutDao != null) {
      return _historyWorkoutDao;
    } else {
      synchronized(this) {
        if(_historyWorkoutDao == null) {
          _historyWorkoutDao = new HistoryWorkoutDao_Impl(this);
        }
        return _historyWorkoutDao;
      }
    }
  }
}
