/*
 * Implements ComplexTimerDao on top of Room and SQLite, turning ComplexTimer rows into objects and
 * attaching each timer's ComplexTimerCycle rows. Writes go through three pieces built once in the
 * constructor: an insert adapter, an update adapter and a shared delete statement, each run in its
 * own transaction. Reads either run at once on the caller's thread or are wrapped in LiveData that
 * the invalidation tracker re-runs when the watched tables change. The two with-cycles reads
 * collect timer ids from the cursor, fill per-id lists through the private fetch helper, then
 * rewind and build results. Both passes run inside one transaction, so the two tables are read
 * from one state.
 */
package com.tallaza.timer1.database;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallaza.timer1.domain.ComplexTimer;
import com.tallaza.timer1.domain.ComplexTimerCycle;
import com.tallaza.timer1.domain.ComplexTimerWithCycles;
import com.tallaza.timer1.util.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Holds one RoomDatabase and reuses the same adapters, shared statement and converter for every
 * call.
 */
public final class ComplexTimerDao_Impl implements ComplexTimerDao {
  /**
   * Every query, transaction and invalidation tracker here comes from this database, and the
   * constructor binds the adapters and shared statement to it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ComplexTimer> __insertionAdapterOfComplexTimer;

  private final EntityDeletionOrUpdateAdapter<ComplexTimer> __updateAdapterOfComplexTimer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCTById;

  /**
   * One converter instance serves both directions: fromDate turns dateCreated into the long bound
   * to column 3, and toDate rebuilds the Date from that long on every read.
   */
  private final DateConverter __dateConverter = new DateConverter();

  public ComplexTimerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfComplexTimer = new EntityInsertionAdapter<ComplexTimer>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a key or uniqueness constraint is deleted and the new
        // one written in its place, so insertCT overwrites on a clash instead of throwing.
        return "INSERT OR REPLACE INTO `ComplexTimer` (`id`,`name`,`dateCreated`,`warmUpTime`,`coolDownTime`,`color`,`colorButtonId`,`colorRes`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComplexTimer value) {
        // Parameter positions follow the column list in createQuery: 1 id, 2 name, 3 dateCreated,
        // 4 warmUpTime, 5 coolDownTime, 6 color, 7 colorButtonId, 8 colorRes. Reordering either
        // side silently stores values in the wrong columns.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // dateCreated is bound as a long with no null branch, so whatever fromDate returns for the
        // timer's date is what gets stored.
        stmt.bindLong(3, __dateConverter.fromDate(value.getDateCreated()));
        stmt.bindLong(4, value.getWarmUpTime());
        stmt.bindLong(5, value.getCoolDownTime());
        stmt.bindLong(6, value.getColor());
        stmt.bindLong(7, value.getColorButtonId());
        // colorRes is the only nullable Integer column here; null is stored as SQL NULL rather
        // than 0, and the readers below turn NULL back into null.
        if (value.getColorRes() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getColorRes());
        }
      }
    };
    this.__updateAdapterOfComplexTimer = new EntityDeletionOrUpdateAdapter<ComplexTimer>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash throw. Because setTransactionSuccessful is then
        // skipped in updateCT, its transaction rolls back. A timer whose id matches no row updates
        // nothing and raises no error.
        return "UPDATE OR ABORT `ComplexTimer` SET `id` = ?,`name` = ?,`dateCreated` = ?,`warmUpTime` = ?,`coolDownTime` = ?,`color` = ?,`colorButtonId` = ?,`colorRes` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComplexTimer value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, __dateConverter.fromDate(value.getDateCreated()));
        stmt.bindLong(4, value.getWarmUpTime());
        stmt.bindLong(5, value.getCoolDownTime());
        stmt.bindLong(6, value.getColor());
        stmt.bindLong(7, value.getColorButtonId());
        if (value.getColorRes() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getColorRes());
        }
        // Parameter 9 feeds the WHERE clause with the same id as parameter 1, so the row is found
        // by its id and the id column is rewritten to the same value. A null id matches no row
        // because id = NULL is never true in SQL.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
    // One compiled DELETE is shared across calls; acquire hands out the cached statement, and
    // release must follow so later calls can reuse it.
    this.__preparedStmtOfDeleteCTById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from ComplexTimer WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertCT(final ComplexTimer complexTimer) {
    // Rejects a blocking call made while a suspending transaction is active. The begin/set/end
    // sequence then commits only when insert returns without throwing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfComplexTimer.insert(complexTimer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCT(final ComplexTimer complexTimer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the timer into the UPDATE and runs it. The count of changed rows it returns
      // is ignored, so updating a missing timer passes silently.
      __updateAdapterOfComplexTimer.handle(complexTimer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCTById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCTById.acquire();
    int _argIndex = 1;
    // A null id is bound as SQL NULL, which id = ? never matches, so deleting with null removes
    // nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Binding happens before the transaction opens. The finally block ends the transaction and
    // only then releases the statement, so the statement goes back for reuse even when the delete
    // throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCTById.release(_stmt);
    }
  }

  /**
   * Binds the id once, then hands a Callable to the invalidation tracker. The LiveData runs it
   * when observed and again whenever the ComplexTimer table changes, reusing the same bound
   * statement each time. The false flag means the read is not wrapped in a transaction, unlike the
   * with-cycles variant.
   */
  @Override
  public LiveData<ComplexTimer> findCTById(final String id) {
    final String _sql = "SELECT * FROM ComplexTimer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"ComplexTimer"}, false, new Callable<ComplexTimer>() {
      @Override
      public ComplexTimer call() throws Exception {
        // Only the first row is used. An unknown or null id makes the query return no rows, and
        // the LiveData then emits null.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails fast if SELECT * no longer yields one of the eight
          // expected columns, for example after a table change not reflected in this mapping.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfWarmUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "warmUpTime");
          final int _cursorIndexOfCoolDownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "coolDownTime");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfColorButtonId = CursorUtil.getColumnIndexOrThrow(_cursor, "colorButtonId");
          final int _cursorIndexOfColorRes = CursorUtil.getColumnIndexOrThrow(_cursor, "colorRes");
          final ComplexTimer _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Date _tmpDateCreated;
            // dateCreated is read with getLong without the null check that id, name and colorRes
            // get.
            final long _tmp = _cursor.getLong(_cursorIndexOfDateCreated);
            _tmpDateCreated = __dateConverter.toDate(_tmp);
            final int _tmpWarmUpTime;
            _tmpWarmUpTime = _cursor.getInt(_cursorIndexOfWarmUpTime);
            final int _tmpCoolDownTime;
            _tmpCoolDownTime = _cursor.getInt(_cursorIndexOfCoolDownTime);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final int _tmpColorButtonId;
            _tmpColorButtonId = _cursor.getInt(_cursorIndexOfColorButtonId);
            final Integer _tmpColorRes;
            if (_cursor.isNull(_cursorIndexOfColorRes)) {
              _tmpColorRes = null;
            } else {
              _tmpColorRes = _cursor.getInt(_cursorIndexOfColorRes);
            }
            _result = new ComplexTimer(_tmpId,_tmpName,_tmpDateCreated,_tmpWarmUpTime,_tmpCoolDownTime,_tmpColor,_tmpColorButtonId,_tmpColorRes);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing the pooled query in finalize ties its lifetime to the Callable. The statement
      // must stay bound for every re-run, so it only goes back to the pool once the Callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs synchronously on the calling thread and returns a snapshot list in the cursor's row
   * order. An empty table gives an empty list, never null.
   */
  @Override
  public List<ComplexTimer> getAllComplexTimers() {
    final String _sql = "SELECT * FROM ComplexTimer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfWarmUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "warmUpTime");
      final int _cursorIndexOfCoolDownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "coolDownTime");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorButtonId = CursorUtil.getColumnIndexOrThrow(_cursor, "colorButtonId");
      final int _cursorIndexOfColorRes = CursorUtil.getColumnIndexOrThrow(_cursor, "colorRes");
      // Presizing to the row count avoids growth; each row becomes a fresh ComplexTimer appended
      // in cursor order.
      final List<ComplexTimer> _result = new ArrayList<ComplexTimer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ComplexTimer _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Date _tmpDateCreated;
        final long _tmp = _cursor.getLong(_cursorIndexOfDateCreated);
        _tmpDateCreated = __dateConverter.toDate(_tmp);
        final int _tmpWarmUpTime;
        _tmpWarmUpTime = _cursor.getInt(_cursorIndexOfWarmUpTime);
        final int _tmpCoolDownTime;
        _tmpCoolDownTime = _cursor.getInt(_cursorIndexOfCoolDownTime);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpColorButtonId;
        _tmpColorButtonId = _cursor.getInt(_cursorIndexOfColorButtonId);
        final Integer _tmpColorRes;
        if (_cursor.isNull(_cursorIndexOfColorRes)) {
          _tmpColorRes = null;
        } else {
          _tmpColorRes = _cursor.getInt(_cursorIndexOfColorRes);
        }
        _item = new ComplexTimer(_tmpId,_tmpName,_tmpDateCreated,_tmpWarmUpTime,_tmpCoolDownTime,_tmpColor,_tmpColorButtonId,_tmpColorRes);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cleanups run even if mapping throws: the cursor is closed and the pooled query is
      // returned, since this query is not reused after the call.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists timers in descending order of the stored dateCreated value, each paired with its cycles.
   * The LiveData watches both ComplexTimerCycle and ComplexTimer, so editing only a cycle also
   * re-runs the query. The true flag marks that the Callable does its reads in a transaction.
   */
  @Override
  public LiveData<List<ComplexTimerWithCycles>> getAllComplexTimersWithCycles() {
    final String _sql = "SELECT * FROM ComplexTimer ORDER BY dateCreated DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ComplexTimerCycle",
        "ComplexTimer"}, true, new Callable<List<ComplexTimerWithCycles>>() {
      @Override
      public List<ComplexTimerWithCycles> call() throws Exception {
        // The transaction makes the timer query and the later cycle query read the same database
        // state.
        __db.beginTransaction();
        try {
          // The cursor is walked twice, first to collect keys and then to build results, with a
          // rewind in between.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
            final int _cursorIndexOfWarmUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "warmUpTime");
            final int _cursorIndexOfCoolDownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "coolDownTime");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfColorButtonId = CursorUtil.getColumnIndexOrThrow(_cursor, "colorButtonId");
            final int _cursorIndexOfColorRes = CursorUtil.getColumnIndexOrThrow(_cursor, "colorRes");
            // Maps each timer id to the list that will receive its cycles. Filling the map first
            // lets one IN query fetch cycles for all timers instead of one query per timer.
            final ArrayMap<String, ArrayList<ComplexTimerCycle>> _collectionComplexTimerCycles = new ArrayMap<String, ArrayList<ComplexTimerCycle>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              // Repeated ids share one list. A NULL id becomes a null key, which ArrayMap accepts.
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<ComplexTimerCycle> _tmpComplexTimerCycleCollection = _collectionComplexTimerCycles.get(_tmpKey);
              if (_tmpComplexTimerCycleCollection == null) {
                _tmpComplexTimerCycleCollection = new ArrayList<ComplexTimerCycle>();
                _collectionComplexTimerCycles.put(_tmpKey, _tmpComplexTimerCycleCollection);
              }
            }
            // Rewinds to before the first row so the second moveToNext loop starts at row 0.
            // Without it the cursor is already past the end, and the result would be an empty
            // list.
            _cursor.moveToPosition(-1);
            // Fills the lists in place; afterwards each list holds that timer's cycles, or stays
            // empty if it has none.
            __fetchRelationshipComplexTimerCycleAscomTallazaTimer1DomainComplexTimerCycle(_collectionComplexTimerCycles);
            final List<ComplexTimerWithCycles> _result = new ArrayList<ComplexTimerWithCycles>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ComplexTimerWithCycles _item;
              final ComplexTimer _tmpComplexTimer;
              final String _tmpId;
              // The ComplexTimer is left null only when all eight columns are NULL; any single
              // non-null column produces an object.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDateCreated) && _cursor.isNull(_cursorIndexOfWarmUpTime) && _cursor.isNull(_cursorIndexOfCoolDownTime) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfColorButtonId) && _cursor.isNull(_cursorIndexOfColorRes)) {
                _tmpId = null;
                _tmpComplexTimer = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName1;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName1 = null;
                } else {
                  _tmpName1 = _cursor.getString(_cursorIndexOfName);
                }
                final Date _tmpDateCreated;
                final long _tmp = _cursor.getLong(_cursorIndexOfDateCreated);
                _tmpDateCreated = __dateConverter.toDate(_tmp);
                final int _tmpWarmUpTime;
                _tmpWarmUpTime = _cursor.getInt(_cursorIndexOfWarmUpTime);
                final int _tmpCoolDownTime;
                _tmpCoolDownTime = _cursor.getInt(_cursorIndexOfCoolDownTime);
                final int _tmpColor;
                _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                final int _tmpColorButtonId;
                _tmpColorButtonId = _cursor.getInt(_cursorIndexOfColorButtonId);
                final Integer _tmpColorRes;
                if (_cursor.isNull(_cursorIndexOfColorRes)) {
                  _tmpColorRes = null;
                } else {
                  _tmpColorRes = _cursor.getInt(_cursorIndexOfColorRes);
                }
                _tmpComplexTimer = new ComplexTimer(_tmpId,_tmpName1,_tmpDateCreated,_tmpWarmUpTime,_tmpCoolDownTime,_tmpColor,_tmpColorButtonId,_tmpColorRes);
              }
              final String _tmpKey_1;
              // The key is looked up again by id. A missing entry is replaced by a fresh empty
              // list, so ComplexTimerWithCycles always receives a non-null list.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              ArrayList<ComplexTimerCycle> _tmpComplexTimerCyclesCollection = _collectionComplexTimerCycles.get(_tmpKey_1);
              if (_tmpComplexTimerCyclesCollection == null) {
                _tmpComplexTimerCyclesCollection = new ArrayList<ComplexTimerCycle>();
              }
              _item = new ComplexTimerWithCycles(_tmpComplexTimer,_tmpComplexTimerCyclesCollection);
              _result.add(_item);
            }
            // The transaction is marked successful only after every row is built. If mapping
            // throws, endTransaction rolls back instead, which for a read only discards the
            // transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // As in findCTById, the pooled query lives as long as the Callable that re-runs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of one timer with its cycles, using the same two-pass scheme as the list version
   * inside one transaction. It returns null when no row matches, including for a null id, and uses
   * only the first matching row.
   */
  @Override
  public ComplexTimerWithCycles getComplexTimerWithCyclesById(final String complexTimerBasicId) {
    final String _sql = "SELECT * FROM ComplexTimer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (complexTimerBasicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, complexTimerBasicId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
        final int _cursorIndexOfWarmUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "warmUpTime");
        final int _cursorIndexOfCoolDownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "coolDownTime");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
        final int _cursorIndexOfColorButtonId = CursorUtil.getColumnIndexOrThrow(_cursor, "colorButtonId");
        final int _cursorIndexOfColorRes = CursorUtil.getColumnIndexOrThrow(_cursor, "colorRes");
        final ArrayMap<String, ArrayList<ComplexTimerCycle>> _collectionComplexTimerCycles = new ArrayMap<String, ArrayList<ComplexTimerCycle>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<ComplexTimerCycle> _tmpComplexTimerCycleCollection = _collectionComplexTimerCycles.get(_tmpKey);
          if (_tmpComplexTimerCycleCollection == null) {
            _tmpComplexTimerCycleCollection = new ArrayList<ComplexTimerCycle>();
            _collectionComplexTimerCycles.put(_tmpKey, _tmpComplexTimerCycleCollection);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipComplexTimerCycleAscomTallazaTimer1DomainComplexTimerCycle(_collectionComplexTimerCycles);
        final ComplexTimerWithCycles _result;
        if(_cursor.moveToFirst()) {
          final ComplexTimer _tmpComplexTimer;
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDateCreated) && _cursor.isNull(_cursorIndexOfWarmUpTime) && _cursor.isNull(_cursorIndexOfCoolDownTime) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfColorButtonId) && _cursor.isNull(_cursorIndexOfColorRes)) {
            _tmpComplexTimer = null;
          } else {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Date _tmpDateCreated;
            final long _tmp = _cursor.getLong(_cursorIndexOfDateCreated);
            _tmpDateCreated = __dateConverter.toDate(_tmp);
            final int _tmpWarmUpTime;
            _tmpWarmUpTime = _cursor.getInt(_cursorIndexOfWarmUpTime);
            final int _tmpCoolDownTime;
            _tmpCoolDownTime = _cursor.getInt(_cursorIndexOfCoolDownTime);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final int _tmpColorButtonId;
            _tmpColorButtonId = _cursor.getInt(_cursorIndexOfColorButtonId);
            final Integer _tmpColorRes;
            if (_cursor.isNull(_cursorIndexOfColorRes)) {
              _tmpColorRes = null;
            } else {
              _tmpColorRes = _cursor.getInt(_cursorIndexOfColorRes);
            }
            _tmpComplexTimer = new ComplexTimer(_tmpId,_tmpName,_tmpDateCreated,_tmpWarmUpTime,_tmpCoolDownTime,_tmpColor,_tmpColorButtonId,_tmpColorRes);
          }
          // Uses the fetched list when present and a new empty one otherwise, so the result always
          // carries a non-null cycle list.
          final ArrayList<ComplexTimerCycle> _tmpComplexTimerCyclesCollection;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          final ArrayList<ComplexTimerCycle> _tmpInnerComplexTimerCycle = _collectionComplexTimerCycles.get(_tmpKey_1);
          if (_tmpInnerComplexTimerCycle == null) {
            _tmpComplexTimerCyclesCollection = new ArrayList<ComplexTimerCycle>();
          } else {
            _tmpComplexTimerCyclesCollection = _tmpInnerComplexTimerCycle;
          }
          _result = new ComplexTimerWithCycles(_tmpComplexTimer,_tmpComplexTimerCyclesCollection);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query released while still inside the transaction. The
        // outer finally then ends the transaction, committing if it was marked successful and
        // rolling back otherwise.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills each list in _map with the ComplexTimerCycle rows whose complexTimerBasicId equals that
   * list's key. It changes the lists in place and returns nothing, so callers read results through
   * the same map. An empty map returns at once without querying.
   */
  private void __fetchRelationshipComplexTimerCycleAscomTallazaTimer1DomainComplexTimerCycle(
      final ArrayMap<String, ArrayList<ComplexTimerCycle>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch map receives the same list objects as the outer map through valueAt, so cycles
      // added in a recursive call land in the caller's lists. With a limit of 999 and 2,100 keys,
      // this issues batches of 999, 999 and 102.
      ArrayMap<String, ArrayList<ComplexTimerCycle>> _tmpInnerMap = new ArrayMap<String, ArrayList<ComplexTimerCycle>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is flushed and a new map started; resetting the counter keeps every batch
        // at or below the limit.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipComplexTimerCycleAscomTallazaTimer1DomainComplexTimerCycle(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ComplexTimerCycle>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial batch. When the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and nothing more is queried.
      if(_tmpIndex > 0) {
        __fetchRelationshipComplexTimerCycleAscomTallazaTimer1DomainComplexTimerCycle(_tmpInnerMap);
      }
      // Returning here keeps the oversized map from also being queried whole below.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the listed columns are fetched and mapped. The IN list gets one ? per key, so three
    // keys produce IN (?,?,?).
    _stringBuilder.append("SELECT `complexTimerBasicId`,`name`,`workoutTime`,`restTime`,`breakTime`,`reps`,`id` FROM `ComplexTimerCycle` WHERE `complexTimerBasicId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // _argCount equals the placeholder count, so the pooled query has exactly one slot per key.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order starting at position 1. A null key binds NULL,
    // which IN never matches, so a timer with a null id gets no cycles.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing. Without the key column no row can be
      // matched to a list, so the method leaves every list unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "complexTimerBasicId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfComplexTimerBasicId = CursorUtil.getColumnIndex(_cursor, "complexTimerBasicId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfWorkoutTime = CursorUtil.getColumnIndex(_cursor, "workoutTime");
      final int _cursorIndexOfRestTime = CursorUtil.getColumnIndex(_cursor, "restTime");
      final int _cursorIndexOfBreakTime = CursorUtil.getColumnIndex(_cursor, "breakTime");
      final int _cursorIndexOfReps = CursorUtil.getColumnIndex(_cursor, "reps");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose key is not in _map are skipped; during batching, each query already returns
        // rows only for its own keys.
        final ArrayList<ComplexTimerCycle> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ComplexTimerCycle _item_1;
          final String _tmpComplexTimerBasicId;
          // Each field falls back when its column is missing: nullable fields complexTimerBasicId,
          // name, breakTime and id become null, and int fields workoutTime, restTime and reps
          // become 0. breakTime is an Integer, so a NULL value stays null rather than 0.
          if (_cursorIndexOfComplexTimerBasicId == -1) {
            _tmpComplexTimerBasicId = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfComplexTimerBasicId)) {
              _tmpComplexTimerBasicId = null;
            } else {
              _tmpComplexTimerBasicId = _cursor.getString(_cursorIndexOfComplexTimerBasicId);
            }
          }
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
          }
          final int _tmpWorkoutTime;
          if (_cursorIndexOfWorkoutTime == -1) {
            _tmpWorkoutTime = 0;
          } else {
            _tmpWorkoutTime = _cursor.getInt(_cursorIndexOfWorkoutTime);
          }
          final int _tmpRestTime;
          if (_cursorIndexOfRestTime == -1) {
            _tmpRestTime = 0;
          } else {
            _tmpRestTime = _cursor.getInt(_cursorIndexOfRestTime);
          }
          final Integer _tmpBreakTime;
          if (_cursorIndexOfBreakTime == -1) {
            _tmpBreakTime = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfBreakTime)) {
              _tmpBreakTime = null;
            } else {
              _tmpBreakTime = _cursor.getInt(_cursorIndexOfBreakTime);
            }
          }
          final int _tmpReps;
          if (_cursorIndexOfReps == -1) {
            _tmpReps = 0;
          } else {
            _tmpReps = _cursor.getInt(_cursorIndexOfReps);
          }
          final String _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
          }
          _item_1 = new ComplexTimerCycle(_tmpComplexTimerBasicId,_tmpName,_tmpWorkoutTime,_tmpRestTime,_tmpBreakTime,_tmpReps,_tmpId);
          // Appending to the shared list is how the result is delivered. Cycles appear in the
          // order SQLite returns them, which this query does not fix with ORDER BY.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed on every exit, including the early return when the key column is
      // missing.
      _cursor.close();
    }
  }
}
