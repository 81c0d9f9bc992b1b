/*
 * Keeps saved timer settings in the SimpleTimer table: insert or replace, update by id, delete by
 * id, fetch one by id, and observe the whole table as LiveData. Every write runs inside its own
 * transaction on the RoomDatabase, and the shared delete statement is borrowed and returned around
 * each call. findSTById runs its query at once on the calling thread, while getAllSimpleTimers
 * hands a query to the database's invalidation tracker, which reruns it when the SimpleTimer table
 * changes while the LiveData is observed. Dates pass through one DateConverter in both directions,
 * so a stored dateCreated is the converter's long form of the timer's Date.
 */
package com.tallaza.timer1.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallaza.timer1.domain.SimpleTimer;
import com.tallaza.timer1.util.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The insert adapter, update adapter and delete statement are built once and shared across calls;
 * both adapters bind the thirteen fields in the same order.
 */
@SuppressWarnings("unchecked")
public final class SimpleTimerDao_Impl implements SimpleTimerDao {
  private final RoomDatabase __db;
  /**
   * INSERT OR REPLACE adapter: a timer clashing with an existing row on a unique or primary key
   * replaces that row.
   */
  private final EntityInsertionAdapter<SimpleTimer> __insertionAdapterOfSimpleTimer;
  private final DateConverter __dateConverter = new DateConverter();
  /**
   * UPDATE adapter; it changes only rows whose id matches the timer's id and leaves the table
   * alone when none does.
   */
  private final EntityDeletionOrUpdateAdapter<SimpleTimer> __updateAdapterOfSimpleTimer;
  private final SharedSQLiteStatement __preparedStmtOfDeleteSTById;
  public SimpleTimerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSimpleTimer = new EntityInsertionAdapter<SimpleTimer>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the slot numbers used by bind: id is 1, dateCreated 3, colorRes
        // 13.
        return "INSERT OR REPLACE INTO `SimpleTimer` (`id`,`name`,`dateCreated`,`warmUpTime`,`coolDownTime`,`workoutTime`,`restTime`,`breakTime`,`reps`,`sets`,`color`,`colorButtonId`,`colorRes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The time, count and color fields are primitives and always bound, so a timer with reps 8
      // and sets 3 puts 8 in slot 9 and 3 in slot 10.
      @Override
      public void bind(SupportSQLiteStatement stmt, SimpleTimer value) {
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
        // This converted long is the value getAllSimpleTimers sorts on.
        stmt.bindLong(3, __dateConverter.fromDate(value.getDateCreated()));
        stmt.bindLong(4, value.getWarmUpTime());
        stmt.bindLong(5, value.getCoolDownTime());
        stmt.bindLong(6, value.getWorkoutTime());
        stmt.bindLong(7, value.getRestTime());
        stmt.bindLong(8, value.getBreakTime());
        stmt.bindLong(9, value.getReps());
        stmt.bindLong(10, value.getSets());
        stmt.bindLong(11, value.getColor());
        stmt.bindLong(12, value.getColorButtonId());
        // colorRes is the only nullable number; NULL here reads back as a null Integer rather than
        // 0.
        if (value.getColorRes() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getColorRes());
        }
      }
    };
    // OR ABORT makes a constraint failure throw, so setTransactionSuccessful in updateST is
    // skipped and the update is rolled back.
    this.__updateAdapterOfSimpleTimer = new EntityDeletionOrUpdateAdapter<SimpleTimer>(__db) {
      @Override
      public String createQuery() {
        // id appears twice: as a SET value in slot 1 and as the WHERE key in slot 14, so the
        // matched row is rewritten with the same id.
        return "UPDATE OR ABORT `SimpleTimer` SET `id` = ?,`name` = ?,`dateCreated` = ?,`warmUpTime` = ?,`coolDownTime` = ?,`workoutTime` = ?,`restTime` = ?,`breakTime` = ?,`reps` = ?,`sets` = ?,`color` = ?,`colorButtonId` = ?,`colorRes` = ? WHERE `id` = ?";
      }

      // Slots 1 to 13 mirror the insert binding; slot 14 repeats the id to pick the row.
      @Override
      public void bind(SupportSQLiteStatement stmt, SimpleTimer value) {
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
        stmt.bindLong(6, value.getWorkoutTime());
        stmt.bindLong(7, value.getRestTime());
        stmt.bindLong(8, value.getBreakTime());
        stmt.bindLong(9, value.getReps());
        stmt.bindLong(10, value.getSets());
        stmt.bindLong(11, value.getColor());
        stmt.bindLong(12, value.getColorButtonId());
        if (value.getColorRes() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getColorRes());
        }
        // Without this bind the WHERE placeholder would stay NULL and the update would match no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
      }
    };
    // Compiled once and reused; only the id changes per call.
    this.__preparedStmtOfDeleteSTById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from SimpleTimer WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * If the insert throws, endTransaction rolls it back because the transaction was never marked
   * successful.
   */
  @Override
  public void insertST(final SimpleTimer simpleTimer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSimpleTimer.insert(simpleTimer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateST(final SimpleTimer simpleTimer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE and returns the changed row count, which is not passed back to the
      // caller.
      __updateAdapterOfSimpleTimer.handle(simpleTimer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A null id binds NULL, which matches no row, so nothing is deleted.
   */
  @Override
  public void deleteSTById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSTById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned in finally, after the transaction ends, even if the delete throws.
      __preparedStmtOfDeleteSTById.release(_stmt);
    }
  }

  /**
   * Runs synchronously on the caller's thread and returns null when no row has this id.
   */
  @Override
  public SimpleTimer findSTById(final String id) {
    final String _sql = "SELECT * FROM SimpleTimer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor and pooled statement are both released in finally, even if a column lookup
    // throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by name once, so the mapping does not depend on the table's column
      // order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfWarmUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "warmUpTime");
      final int _cursorIndexOfCoolDownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "coolDownTime");
      final int _cursorIndexOfWorkoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutTime");
      final int _cursorIndexOfRestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "restTime");
      final int _cursorIndexOfBreakTime = CursorUtil.getColumnIndexOrThrow(_cursor, "breakTime");
      final int _cursorIndexOfReps = CursorUtil.getColumnIndexOrThrow(_cursor, "reps");
      final int _cursorIndexOfSets = CursorUtil.getColumnIndexOrThrow(_cursor, "sets");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorButtonId = CursorUtil.getColumnIndexOrThrow(_cursor, "colorButtonId");
      final int _cursorIndexOfColorRes = CursorUtil.getColumnIndexOrThrow(_cursor, "colorRes");
      final SimpleTimer _result;
      // Only the first row is read; any further rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Date _tmpDateCreated;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfDateCreated);
        _tmpDateCreated = __dateConverter.toDate(_tmp);
        final int _tmpWarmUpTime;
        _tmpWarmUpTime = _cursor.getInt(_cursorIndexOfWarmUpTime);
        final int _tmpCoolDownTime;
        _tmpCoolDownTime = _cursor.getInt(_cursorIndexOfCoolDownTime);
        final int _tmpWorkoutTime;
        _tmpWorkoutTime = _cursor.getInt(_cursorIndexOfWorkoutTime);
        final int _tmpRestTime;
        _tmpRestTime = _cursor.getInt(_cursorIndexOfRestTime);
        final int _tmpBreakTime;
        _tmpBreakTime = _cursor.getInt(_cursorIndexOfBreakTime);
        final int _tmpReps;
        _tmpReps = _cursor.getInt(_cursorIndexOfReps);
        final int _tmpSets;
        _tmpSets = _cursor.getInt(_cursorIndexOfSets);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpColorButtonId;
        _tmpColorButtonId = _cursor.getInt(_cursorIndexOfColorButtonId);
        final Integer _tmpColorRes;
        // isNull first, since getInt alone would not tell NULL from a stored number.
        if (_cursor.isNull(_cursorIndexOfColorRes)) {
          _tmpColorRes = null;
        } else {
          _tmpColorRes = _cursor.getInt(_cursorIndexOfColorRes);
        }
        _result = new SimpleTimer(_tmpId,_tmpName,_tmpDateCreated,_tmpWarmUpTime,_tmpCoolDownTime,_tmpWorkoutTime,_tmpRestTime,_tmpBreakTime,_tmpReps,_tmpSets,_tmpColor,_tmpColorButtonId,_tmpColorRes);
      } else {
        // No matching row gives null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at once without querying; the Callable below fills the LiveData later and again after
   * each write to SimpleTimer.
   */
  @Override
  public LiveData<List<SimpleTimer>> getAllSimpleTimers() {
    // DESC puts the largest stored dateCreated first.
    final String _sql = "SELECT * FROM SimpleTimer ORDER BY dateCreated DESC";
    // Acquired once here and reused by every run of the Callable, so it cannot be released in that
    // Callable's finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the tracker which writes trigger a rerun; false means the query
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SimpleTimer"}, false, new Callable<List<SimpleTimer>>() {
      @Override
      public List<SimpleTimer> call() throws Exception {
        // Each run opens a fresh cursor over the current rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfWarmUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "warmUpTime");
          final int _cursorIndexOfCoolDownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "coolDownTime");
          final int _cursorIndexOfWorkoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutTime");
          final int _cursorIndexOfRestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "restTime");
          final int _cursorIndexOfBreakTime = CursorUtil.getColumnIndexOrThrow(_cursor, "breakTime");
          final int _cursorIndexOfReps = CursorUtil.getColumnIndexOrThrow(_cursor, "reps");
          final int _cursorIndexOfSets = CursorUtil.getColumnIndexOrThrow(_cursor, "sets");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfColorButtonId = CursorUtil.getColumnIndexOrThrow(_cursor, "colorButtonId");
          final int _cursorIndexOfColorRes = CursorUtil.getColumnIndexOrThrow(_cursor, "colorRes");
          // Sized from the row count; an empty table yields an empty list, never null.
          final List<SimpleTimer> _result = new ArrayList<SimpleTimer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SimpleTimer _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Date _tmpDateCreated;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfDateCreated);
            _tmpDateCreated = __dateConverter.toDate(_tmp);
            final int _tmpWarmUpTime;
            _tmpWarmUpTime = _cursor.getInt(_cursorIndexOfWarmUpTime);
            final int _tmpCoolDownTime;
            _tmpCoolDownTime = _cursor.getInt(_cursorIndexOfCoolDownTime);
            final int _tmpWorkoutTime;
            _tmpWorkoutTime = _cursor.getInt(_cursorIndexOfWorkoutTime);
            final int _tmpRestTime;
            _tmpRestTime = _cursor.getInt(_cursorIndexOfRestTime);
            final int _tmpBreakTime;
            _tmpBreakTime = _cursor.getInt(_cursorIndexOfBreakTime);
            final int _tmpReps;
            _tmpReps = _cursor.getInt(_cursorIndexOfReps);
            final int _tmpSets;
            _tmpSets = _cursor.getInt(_cursorIndexOfSets);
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
            _item = new SimpleTimer(_tmpId,_tmpName,_tmpDateCreated,_tmpWarmUpTime,_tmpCoolDownTime,_tmpWorkoutTime,_tmpRestTime,_tmpBreakTime,_tmpReps,_tmpSets,_tmpColor,_tmpColorButtonId,_tmpColorRes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must survive for the next rerun.
          _cursor.close();
        }
      }

      // Releases the pooled statement only when the Callable itself is garbage collected, because
      // the LiveData may rerun the query at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
