/*
 * Stores, updates, finds and deletes ComplexTimerCycle rows in a SQLite table through Room, as the
 * implementation of ComplexTimerCycleDao. The constructor builds four reusable statements that
 * later calls share: an insert-or-replace, an update matched on id, a delete by id and a delete by
 * complexTimerBasicId. Each write method runs its statement inside its own transaction and ends
 * that transaction in a finally block. The two reads bind one argument, map each cursor row column
 * by column into a ComplexTimerCycle, and close the cursor and release the query even when mapping
 * throws. Every method first asserts that it is not running inside a suspending transaction.
 */
package com.tallaza.timer1.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallaza.timer1.domain.ComplexTimerCycle;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ComplexTimerCycleDao_Impl implements ComplexTimerCycleDao {
  /**
   * The one database that every adapter, shared statement, query and transaction in this class
   * goes through.
   */
  private final RoomDatabase __db;

  /**
   * Inserts with INSERT OR REPLACE, so a row that would break a uniqueness constraint, such as one
   * with a key already stored, is replaced rather than rejected.
   */
  private final EntityInsertionAdapter<ComplexTimerCycle> __insertionAdapterOfComplexTimerCycle;

  /**
   * Updates with UPDATE OR ABORT, matching rows on id; a cycle whose id matches no stored row
   * changes nothing and raises no error.
   */
  private final EntityDeletionOrUpdateAdapter<ComplexTimerCycle> __updateAdapterOfComplexTimerCycle;

  /**
   * Shared delete-by-id statement, taken with acquire and handed back with release on each call so
   * one compiled statement is reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCTByIdComplexTimerCycleDao;

  /**
   * Shared statement that deletes every cycle with a given complexTimerBasicId, reused the same
   * way as the delete-by-id statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCTByIdComplexTimerCycleDao;

  public ComplexTimerCycleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfComplexTimerCycle = new EntityInsertionAdapter<ComplexTimerCycle>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ComplexTimerCycle` (`complexTimerBasicId`,`name`,`workoutTime`,`restTime`,`breakTime`,`reps`,`id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComplexTimerCycle value) {
        // Placeholders are 1-based and follow the column order in the query text; nullable object
        // fields bind SQL NULL instead of a string.
        if (value.getComplexTimerBasicId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getComplexTimerBasicId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // workoutTime, restTime and reps are bound with no null check, so the getters must return
        // a number; a null Integer here would throw on unboxing.
        stmt.bindLong(3, value.getWorkoutTime());
        stmt.bindLong(4, value.getRestTime());
        // breakTime is the only number allowed to be NULL; it is stored as NULL and the find
        // methods read it back as null, not 0.
        if (value.getBreakTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getBreakTime());
        }
        stmt.bindLong(6, value.getReps());
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
    this.__updateAdapterOfComplexTimerCycle = new EntityDeletionOrUpdateAdapter<ComplexTimerCycle>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ComplexTimerCycle` SET `complexTimerBasicId` = ?,`name` = ?,`workoutTime` = ?,`restTime` = ?,`breakTime` = ?,`reps` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComplexTimerCycle value) {
        if (value.getComplexTimerBasicId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getComplexTimerBasicId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getWorkoutTime());
        stmt.bindLong(4, value.getRestTime());
        if (value.getBreakTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getBreakTime());
        }
        stmt.bindLong(6, value.getReps());
        // Placeholder 7 sets the id column and placeholder 8 selects the row in WHERE; both come
        // from getId, so an update never changes a row's id.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
        // If id is null the WHERE clause becomes id = NULL, which SQL never treats as true, so no
        // row is updated.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteCTByIdComplexTimerCycleDao = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from ComplexTimerCycle WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCTByIdComplexTimerCycleDao = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from ComplexTimerCycle WHERE complexTimerBasicId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAllCTC(List<ComplexTimerCycle> cycles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction: if any row throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back every row already inserted in this call.
      __insertionAdapterOfComplexTimerCycle.insert(cycles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCTC(ComplexTimerCycle cycle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfComplexTimerCycle.insert(cycle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCTC(ComplexTimerCycle cycle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows that handle returns is dropped, so callers cannot tell whether
      // any row matched.
      __updateAdapterOfComplexTimerCycle.handle(cycle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllCTC(List<ComplexTimerCycle> cycles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each cycle is updated in turn within the same transaction, so the list is applied
      // completely or not at all.
      __updateAdapterOfComplexTimerCycle.handleMultiple(cycles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCTById(String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is shared, so it is released in the finally block; binding here overwrites
    // whatever argument the previous call left on it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCTByIdComplexTimerCycleDao.acquire();
    // A null id binds NULL, and id = NULL matches no row, so the call deletes nothing.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCTByIdComplexTimerCycleDao.release(_stmt);
    }
  }

  @Override
  public void deleteAllCTById(String complexTimerBasicId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCTByIdComplexTimerCycleDao.acquire();
    if (complexTimerBasicId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, complexTimerBasicId);
    }
    __db.beginTransaction();
    try {
      // Removes every cycle owned by complexTimerBasicId in one statement; matching no rows is not
      // an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCTByIdComplexTimerCycleDao.release(_stmt);
    }
  }

  @Override
  public ComplexTimerCycle findCTCById(String id) {
    final String _sql = "SELECT * FROM ComplexTimerCycle WHERE id = ?";
    // Takes a pooled query sized for one argument; it must be released after the cursor is closed
    // so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned, with no copy, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any rows are read, so the column order
      // of SELECT * does not matter; a missing column throws here.
      final int _cursorIndexOfComplexTimerBasicId = CursorUtil.getColumnIndexOrThrow(_cursor, "complexTimerBasicId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfWorkoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutTime");
      final int _cursorIndexOfRestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "restTime");
      final int _cursorIndexOfBreakTime = CursorUtil.getColumnIndexOrThrow(_cursor, "breakTime");
      final int _cursorIndexOfReps = CursorUtil.getColumnIndexOrThrow(_cursor, "reps");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final ComplexTimerCycle _result;
      // Only the first matching row is read; with no match the method returns null, so callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        final String _tmpComplexTimerBasicId;
        _tmpComplexTimerBasicId = _cursor.getString(_cursorIndexOfComplexTimerBasicId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpWorkoutTime;
        _tmpWorkoutTime = _cursor.getInt(_cursorIndexOfWorkoutTime);
        final int _tmpRestTime;
        _tmpRestTime = _cursor.getInt(_cursorIndexOfRestTime);
        final Integer _tmpBreakTime;
        // The NULL check comes first because getInt returns a primitive and cannot report NULL, so
        // a stored NULL break would otherwise not come back as null.
        if (_cursor.isNull(_cursorIndexOfBreakTime)) {
          _tmpBreakTime = null;
        } else {
          _tmpBreakTime = _cursor.getInt(_cursorIndexOfBreakTime);
        }
        final int _tmpReps;
        _tmpReps = _cursor.getInt(_cursorIndexOfReps);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result = new ComplexTimerCycle(_tmpComplexTimerBasicId,_tmpName,_tmpWorkoutTime,_tmpRestTime,_tmpBreakTime,_tmpReps,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to its pool, and both happen even when
      // building the result throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ComplexTimerCycle> findAllCTCByIdOwner(String complexTimerBasicId) {
    final String _sql = "SELECT * FROM ComplexTimerCycle WHERE complexTimerBasicId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (complexTimerBasicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, complexTimerBasicId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfComplexTimerBasicId = CursorUtil.getColumnIndexOrThrow(_cursor, "complexTimerBasicId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfWorkoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutTime");
      final int _cursorIndexOfRestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "restTime");
      final int _cursorIndexOfBreakTime = CursorUtil.getColumnIndexOrThrow(_cursor, "breakTime");
      final int _cursorIndexOfReps = CursorUtil.getColumnIndexOrThrow(_cursor, "reps");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list's capacity is set to the row count, and an owner with no cycles gets an empty
      // list rather than null.
      final List<ComplexTimerCycle> _result = new ArrayList<ComplexTimerCycle>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop stops after the last row.
      while(_cursor.moveToNext()) {
        final ComplexTimerCycle _item;
        final String _tmpComplexTimerBasicId;
        _tmpComplexTimerBasicId = _cursor.getString(_cursorIndexOfComplexTimerBasicId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpWorkoutTime;
        _tmpWorkoutTime = _cursor.getInt(_cursorIndexOfWorkoutTime);
        final int _tmpRestTime;
        _tmpRestTime = _cursor.getInt(_cursorIndexOfRestTime);
        final Integer _tmpBreakTime;
        if (_cursor.isNull(_cursorIndexOfBreakTime)) {
          _tmpBreakTime = null;
        } else {
          _tmpBreakTime = _cursor.getInt(_cursorIndexOfBreakTime);
        }
        final int _tmpReps;
        _tmpReps = _cursor.getInt(_cursorIndexOfReps);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item = new ComplexTimerCycle(_tmpComplexTimerBasicId,_tmpName,_tmpWorkoutTime,_tmpRestTime,_tmpBreakTime,_tmpReps,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
