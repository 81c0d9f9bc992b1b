/*
 * Stores, deletes and lists finished-workout records in the HistoryWorkout table of a
 * RoomDatabase, mapping each HistoryWorkout object to one row of ten columns. Writes go through an
 * insertion adapter or a shared delete statement, and each write runs in its own transaction so
 * that a failed write leaves the table unchanged. Reads run a pooled query, look up every column
 * index once, then build one HistoryWorkout per row. The heart-rate list and the creation
 * timestamp cross between object and column only through the two converter fields, in both
 * directions.
 */
package com.tallaza.timer1.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.github.mikephil.charting.data.Entry;
import com.tallaza.timer1.domain.HistoryWorkout;
import com.tallaza.timer1.util.HeartRateEntryConverter;
import com.tallaza.timer1.util.LocalDateConverter;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDateTime;

/**
 * Holds no rows itself; all state lives in the database passed to the constructor, and the adapter
 * and statement built there are reused across calls.
 */
@SuppressWarnings("unchecked")
public final class HistoryWorkoutDao_Impl implements HistoryWorkoutDao {
  private final RoomDatabase __db;
  /**
   * Reused for every insert; its bind order must match the column list in its INSERT text, one
   * slot per column.
   */
  private final EntityInsertionAdapter<HistoryWorkout> __insertionAdapterOfHistoryWorkout;
  /**
   * Turns the heart-rate entry list into a string column on write and back into a list on read.
   */
  private final HeartRateEntryConverter __heartRateEntryConverter = new HeartRateEntryConverter();
  private final LocalDateConverter __localDateConverter = new LocalDateConverter();
  /**
   * One compiled DELETE statement, borrowed with acquire and handed back with release around each
   * delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteHistoryWorkoutById;
  public HistoryWorkoutDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because the statement is INSERT OR REPLACE, a record that clashes with an existing row on a
    // unique or primary key makes SQLite drop the old row and store the new one instead of
    // failing.
    this.__insertionAdapterOfHistoryWorkout = new EntityInsertionAdapter<HistoryWorkout>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `HistoryWorkout` (`name`,`duration`,`color`,`minHr`,`maxHr`,`averageHr`,`calories`,`hrValues`,`dateCreated`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills slots 1 to 10 in column-list order; nullable fields bind SQL NULL, so a workout with
      // no minHr stores NULL rather than 0 and reads back as a null Integer.
      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryWorkout value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDuration());
        }
        // color is a primitive, so it is always bound as a number and never as NULL.
        stmt.bindLong(3, value.getColor());
        if (value.getMinHr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getMinHr());
        }
        if (value.getMaxHr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMaxHr());
        }
        if (value.getAverageHr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAverageHr());
        }
        if (value.getCalories() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCalories());
        }
        // The list is serialized first, and only a null result from the converter becomes SQL NULL
        // in slot 8.
        final String _tmp = __heartRateEntryConverter.listToJson(value.getHrValues());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        stmt.bindLong(9, __localDateConverter.fromDate(value.getDateCreated()));
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteHistoryWorkoutById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HistoryWorkout WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
   * back.
   */
  @Override
  public void insertHistoryWorkout(final HistoryWorkout historyWorkout) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoryWorkout.insert(historyWorkout);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHistoryWorkoutById(final String id) {
    __db.assertNotSuspendingTransaction();
    // Borrow the shared statement before binding; a null id binds NULL, and since id = NULL is
    // never true in SQL, that call deletes no rows.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistoryWorkoutById.acquire();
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
      // Released in finally after the transaction ends, so the statement goes back even when the
      // delete throws.
      __preparedStmtOfDeleteHistoryWorkoutById.release(_stmt);
    }
  }

  /**
   * With no ORDER BY, list order is whatever SQLite returns; an empty table gives an empty list,
   * never null.
   */
  @Override
  public List<HistoryWorkout> getAllHistoryWorkouts() {
    final String _sql = "SELECT * FROM HistoryWorkout";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by name once before the loop; a missing column throws rather than
      // reading the wrong field.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
      final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
      final int _cursorIndexOfAverageHr = CursorUtil.getColumnIndexOrThrow(_cursor, "averageHr");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfHrValues = CursorUtil.getColumnIndexOrThrow(_cursor, "hrValues");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<HistoryWorkout> _result = new ArrayList<HistoryWorkout>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HistoryWorkout _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final Integer _tmpMinHr;
        // isNull is checked first because getInt alone cannot signal NULL; this keeps absent
        // heart-rate and calorie values null.
        if (_cursor.isNull(_cursorIndexOfMinHr)) {
          _tmpMinHr = null;
        } else {
          _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
        }
        final Integer _tmpMaxHr;
        if (_cursor.isNull(_cursorIndexOfMaxHr)) {
          _tmpMaxHr = null;
        } else {
          _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
        }
        final Integer _tmpAverageHr;
        if (_cursor.isNull(_cursorIndexOfAverageHr)) {
          _tmpAverageHr = null;
        } else {
          _tmpAverageHr = _cursor.getInt(_cursorIndexOfAverageHr);
        }
        final Integer _tmpCalories;
        if (_cursor.isNull(_cursorIndexOfCalories)) {
          _tmpCalories = null;
        } else {
          _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
        }
        final List<Entry> _tmpHrValues;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfHrValues);
        // The stored string, possibly null, goes straight to the converter, which decides what
        // list results.
        _tmpHrValues = __heartRateEntryConverter.jsonToList(_tmp);
        final LocalDateTime _tmpDateCreated;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfDateCreated);
        _tmpDateCreated = __localDateConverter.toDate(_tmp_1);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item = new HistoryWorkout(_tmpName,_tmpDuration,_tmpColor,_tmpMinHr,_tmpMaxHr,_tmpAverageHr,_tmpCalories,_tmpHrValues,_tmpDateCreated,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
