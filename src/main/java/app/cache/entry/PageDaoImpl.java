/*
 * Stores and loads EntryKey rows through a Room database, each operation returning an Object that
 * CoroutinesRoom completes through the given Continuation. The constructor builds three reusable
 * statements on the same database: an insertion adapter, a deletion adapter that binds sortOrder
 * alone, and a shared parameterless clear statement. Each write runs inside a transaction guarded
 * by assertNotMainThread, is marked successful only if no exception escapes, and ends the
 * transaction in finally. Each read acquires a pooled RoomSQLiteQuery before dispatch, maps every
 * cursor row to an EntryKey, and closes the cursor and releases the query when done.
 */
package app.cache.entry;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;
import static o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.security.crypto.StringDecoder;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PageDaoImpl implements EntryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<EntryKey> __insertionAdapterOfEntry;

  public final EntityDeletionOrUpdateAdapter<EntryKey> __deletionAdapterOfEntry;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public PageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds sortOrder, timestamp and slot to parameters 1, 2 and 3 in that order, so the SQL from
    // createQuery must place its placeholders in the same order; a null sortOrder is bound as SQL
    // NULL, because passing it to bindLong would unbox null and throw.
    this.__insertionAdapterOfEntry = new EntityInsertionAdapter<EntryKey>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode(new byte[]{}, 201);
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final EntryKey entity) {
        if (entity.sortOrder == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.sortOrder);
        }
        statement.bindLong(2, entity.timestamp);
        statement.bindLong(3, entity.slot);
      }
    };
    // Binds only sortOrder as parameter 1, so each entity is matched by that single value;
    // timestamp and slot play no part.
    this.__deletionAdapterOfEntry = new EntityDeletionOrUpdateAdapter<EntryKey>(__db) {
      @Override
      public String createQuery() {
        return oo000oo0(new byte[]{}, 3);
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final EntryKey entity) {
        if (entity.sortOrder == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.sortOrder);
        }
      }
    };
    // Takes no parameters; Room hands out the compiled statement through acquire and takes it back
    // through release.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        {
          StringDecoder.decode(new byte[]{}, 215);
          return StringDecoder.decode(new byte[]{}, 196);
        }
      }
    };
  }

  /**
   * handleMultiple runs the bound statement once per element, so an empty array commits no
   * changes, and a failure on any element skips setTransactionSuccessful, so endTransaction rolls
   * back the earlier deletions.
   */
  @Override
  public Object delete(final EntryKey[] entries,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          __deletionAdapterOfEntry.handleMultiple(entries);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // executeUpdateDelete runs it with no bound arguments; the release in finally comes after
        // endTransaction, so a failed delete still hands the statement back.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, arg0);
  }

  /**
   * If any entry fails to insert, setTransactionSuccessful is never reached and endTransaction
   * rolls back the rows already inserted in this call.
   */
  @Override
  public Object insert(final EntryKey[] entries,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          __insertionAdapterOfEntry.insert(entries);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * The query is acquired with zero arguments before dispatch; false keeps the read out of a
   * transaction, and the CancellationSignal lets cancelling the calling coroutine abort the
   * running query.
   */
  @Override
  public Object getAll(final Continuation<? super List<EntryKey>> arg0) {
    oo000oo0(new byte[]{}, 39);
    final String _sql = oo000oo0(new byte[]{}, 244);
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EntryKey>>() {
      @Override
      public List<EntryKey> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name once per query and throw if a column is absent,
          // so a schema mismatch fails here instead of reading the wrong column.
          final int _cursorIndexOfSortOrder = getColumnIndexOrThrow(_cursor, oo000oo0(new byte[]{}, 89));
          final int _cursorIndexOfTimestamp = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 230));
          final int _cursorIndexOfSlot = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 150));
          // Sized to the row count so the list never grows while filling; no rows gives an empty
          // list, not null.
          final List<EntryKey> _result = new ArrayList<EntryKey>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpSlot;
            _tmpSlot = _cursor.getInt(_cursorIndexOfSlot);
            final EntryKey _item;
            _item = new EntryKey(_tmpTimestamp,_tmpSlot);
            // The EntryKey constructor takes only timestamp and slot, so sortOrder is set
            // afterward; the isNull check keeps a NULL column as null instead of whatever getInt
            // returns for NULL.
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            _item.sortOrder = _tmpSortOrder;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both run even if mapping throws, and releasing returns the RoomSQLiteQuery to Room's
          // pool for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Follows the same read path as getAll but with one argument: time is bound as a long at index 1
   * before dispatch, so the query uses the value given at call time.
   */
  @Override
  public Object getOlderThan(final long time,
      final Continuation<? super List<EntryKey>> arg1) {
    oo000oo0(new byte[]{}, 131);
    final String _sql = oo000oo0(new byte[]{}, 220);
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EntryKey>>() {
      @Override
      public List<EntryKey> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Rows map exactly as in getAll, with a NULL sortOrder kept as null.
          final int _cursorIndexOfSortOrder = getColumnIndexOrThrow(_cursor, oo000oo0(new byte[]{}, 150));
          final int _cursorIndexOfTimestamp = getColumnIndexOrThrow(_cursor, oo000oo0(new byte[]{}, 31));
          final int _cursorIndexOfSlot = getColumnIndexOrThrow(_cursor, oo000oo0(new byte[]{}, 13));
          final List<EntryKey> _result = new ArrayList<EntryKey>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpSlot;
            _tmpSlot = _cursor.getInt(_cursorIndexOfSlot);
            final EntryKey _item;
            _item = new EntryKey(_tmpTimestamp,_tmpSlot);
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            _item.sortOrder = _tmpSortOrder;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }
}
