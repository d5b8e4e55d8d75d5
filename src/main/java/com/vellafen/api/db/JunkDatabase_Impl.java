package com.vellafen.api.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.source.ItemDataSource;
import app.data.source.RoomItemDao;

/**
 * The Room implementation of {@link JunkDatabase}, written by hand as Room's compiler would write it
 * (no annotation processor runs in this build). The rule table's name and columns are hidden strings of
 * {@link RoomItemDao}'s queries, so this open helper creates and checks no table of its own.
 */
public final class JunkDatabase_Impl extends JunkDatabase {
  private volatile ItemDataSource _itemDataSource;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        JunkDatabase_Impl.this.mDatabase = _db;
        JunkDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (JunkDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = JunkDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            JunkDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "", "");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables);
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _dependenciesMap = new HashMap<Class<?>, List<Class<?>>>();
    _dependenciesMap.put(ItemDataSource.class, Collections.emptyList());
    return _dependenciesMap;
  }

  @Override
  public ItemDataSource itemDataSource() {
    if (_itemDataSource != null) {
      return _itemDataSource;
    } else {
      synchronized (this) {
        if (_itemDataSource == null) {
          _itemDataSource = new RoomItemDao(this);
        }
        return _itemDataSource;
      }
    }
  }
}
