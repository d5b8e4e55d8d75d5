package app.cache.entry;

import static o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.o0OO00OO;
import static o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.security.crypto.StringDecoder;
import o00oo00O.o0O0OO0O.o0oo0O0O;
import o00oo00O.o0O0OO0O.o0ooO0O_2;
import o00oo00O.o0O0OO0O.oOO0OOO_2;
import o00oo00O.o0O0OO0O.oOO0_2;
import o00oo00O.o0O0OO0O.ooOOOoo_2;
import oooOoO0O.o0OoOO;
import oooOoO0O.ooOOOO0O.oooOoOoo;

public final class PageDaoImpl implements EntryDao {
  public final RoomDatabase __db;

  public final ooOOOoo_2<EntryKey> __insertionAdapterOfEntry;

  public final oOO0OOO_2<EntryKey> __deletionAdapterOfEntry;

  public final o0oo0O0O __preparedStmtOfClear;

  public PageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEntry = new ooOOOoo_2<EntryKey>(__db) {
      @Override
      public String oooOoOoo() {
        return StringDecoder.decode(new byte[]{}, 201);
      }

      @Override
      public void O00O0O00(final o00oo00O.oo0O00O0.ooO0o0oO.o0OoOO statement, final EntryKey entity) {
        if (entity.sortOrder == null) {
          statement.oOOOOooO(1);
        } else {
          statement.o00OOOo0(1, entity.sortOrder);
        }
        statement.o00OOOo0(2, entity.timestamp);
        statement.o00OOOo0(3, entity.slot);
      }
    };
    this.__deletionAdapterOfEntry = new oOO0OOO_2<EntryKey>(__db) {
      @Override
      public String oooOoOoo() {
        return oo000oo0(new byte[]{}, 3);
      }

      @Override
      public void O00O0O00(final o00oo00O.oo0O00O0.ooO0o0oO.o0OoOO statement, final EntryKey entity) {
        if (entity.sortOrder == null) {
          statement.oOOOOooO(1);
        } else {
          statement.o00OOOo0(1, entity.sortOrder);
        }
      }
    };
    this.__preparedStmtOfClear = new o0oo0O0O(__db) {
      @Override
      public String oooOoOoo() {
        {
          StringDecoder.decode(new byte[]{}, 215);
          return StringDecoder.decode(new byte[]{}, 196);
        }
      }
    };
  }

  @Override
  public Object delete(final EntryKey[] entries,
      final oooOoOoo<? super o0OoOO> arg1) {
    return o0ooO0O_2.oooO000(__db, true, new Callable<o0OoOO>() {
      @Override
      public o0OoOO call() throws Exception {
        __db.ooO0o0oO();
        __db.o00Ooo();
        try {
          final o00oo00O.oo0O00O0.ooO0o0oO.o0OoOO _stmt = __deletionAdapterOfEntry.ooO0o0oO();
          try {
            for (EntryKey _entity : entries) {
              __deletionAdapterOfEntry.O00O0O00(_stmt, _entity);
              _stmt.oOO0OOO();
            }
          } finally {
            __deletionAdapterOfEntry.ooOoo0(_stmt);
          }
          __db.o00oo00O();
          return o0OoOO.ooO0o0oO;
        } finally {
          __db.oooOooO0();
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteAll(final oooOoOoo<? super o0OoOO> arg0) {
    return o0ooO0O_2.oooO000(__db, true, new Callable<o0OoOO>() {
      @Override
      public o0OoOO call() throws Exception {
        final o00oo00O.oo0O00O0.ooO0o0oO.o0OoOO _stmt = __preparedStmtOfClear.ooO0o0oO();
        __db.ooO0o0oO();
        __db.o00Ooo();
        try {
          _stmt.oOO0OOO();
          __db.o00oo00O();
          return o0OoOO.ooO0o0oO;
        } finally {
          __db.oooOooO0();
          __preparedStmtOfClear.ooOoo0(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public Object insert(final EntryKey[] entries,
      final oooOoOoo<? super o0OoOO> arg1) {
    return o0ooO0O_2.oooO000(__db, true, new Callable<o0OoOO>() {
      @Override
      public o0OoOO call() throws Exception {
        __db.ooO0o0oO();
        __db.o00Ooo();
        try {
          __insertionAdapterOfEntry.insert(entries);
          __db.o00oo00O();
          return o0OoOO.ooO0o0oO;
        } finally {
          __db.oooOooO0();
        }
      }
    }, arg1);
  }

  @Override
  public Object getAll(final oooOoOoo<? super List<EntryKey>> arg0) {
    oo000oo0(new byte[]{}, 39);
    final String _sql = oo000oo0(new byte[]{}, 244);
    final int _argCount = 0;
    final oOO0_2 _statement = oOO0_2.oooOooO0(_sql, _argCount);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return o0ooO0O_2.ooO0o0oO(__db, false, _cancellationSignal, new Callable<List<EntryKey>>() {
      @Override
      public List<EntryKey> call() throws Exception {
        final Cursor _cursor = o00oo00O.o0O0OO0O.oo0O00O0.oooO000.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSortOrder = o0OO00OO(_cursor, oo000oo0(new byte[]{}, 89));
          final int _cursorIndexOfTimestamp = o0OO00OO(_cursor, StringDecoder.decode(new byte[]{}, 230));
          final int _cursorIndexOfSlot = o0OO00OO(_cursor, StringDecoder.decode(new byte[]{}, 150));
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
    }, arg0);
  }

  @Override
  public Object getOlderThan(final long time,
      final oooOoOoo<? super List<EntryKey>> arg1) {
    oo000oo0(new byte[]{}, 131);
    final String _sql = oo000oo0(new byte[]{}, 220);
    final int _argCount = 1;
    final oOO0_2 _statement = oOO0_2.oooOooO0(_sql, _argCount);
    int _argIndex = 1;
    _statement.o00OOOo0(_argIndex, time);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return o0ooO0O_2.ooO0o0oO(__db, false, _cancellationSignal, new Callable<List<EntryKey>>() {
      @Override
      public List<EntryKey> call() throws Exception {
        final Cursor _cursor = o00oo00O.o0O0OO0O.oo0O00O0.oooO000.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSortOrder = o0OO00OO(_cursor, oo000oo0(new byte[]{}, 150));
          final int _cursorIndexOfTimestamp = o0OO00OO(_cursor, oo000oo0(new byte[]{}, 31));
          final int _cursorIndexOfSlot = o0OO00OO(_cursor, oo000oo0(new byte[]{}, 13));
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
