/*
 * Implements a Room database with one data-access object. Room passes its configuration to
 * createOpenHelper, which wraps a delegate in a RoomOpenHelper and hands it to the configured
 * SQLite factory. The delegate creates, drops and checks the schema, and its onOpen stores the
 * opened database and starts the invalidation tracker before the registered callbacks run.
 * clearAllTables and createInvalidationTracker decode the same table name. galleryDao builds its
 * DAO lazily, once, behind a lock.
 */
package com.vellafen.gallery.datebase;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.gallery.data.dao.ItemDaoImpl;
import app.gallery.data.dao.MediaDao;
import app.security.crypto.Base64Decryptor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.InvalidationTracker;
import app.security.crypto.KeyedByteDecoder;

public final class GalleryDataBase_Impl extends GalleryDataBase {
  // Constant read by the open-helper callbacks; the value read is not used.
  public static final int CALLBACK_MARKER;

  static {
    CALLBACK_MARKER = 0;
  }

  /**
   * Stays null until the first galleryDao call, and volatile so that call's unlocked read sees a
   * fully built instance.
   */
  public volatile MediaDao _itemDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version RoomOpenHelper compares with the stored one
    // when choosing between create and migrate.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Runs three decoded statements in order on a fresh database, and any SQL failure stops
        // creation.
        _db.execSQL(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 225));
        _db.execSQL(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 176));
        _db.execSQL(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 208));
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL(Base64Decryptor.decryptBase64(new byte[]{}, 189));
        // The loop below only checks each callback for null, so a null entry throws
        // NullPointerException and no callback method runs.
        int marker = GalleryDataBase_Impl.CALLBACK_MARKER;
        if (GalleryDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = GalleryDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(GalleryDataBase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        int marker = GalleryDataBase_Impl.CALLBACK_MARKER;
        if (GalleryDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = GalleryDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(GalleryDataBase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        int marker = GalleryDataBase_Impl.CALLBACK_MARKER;
        // The database reference is stored before the tracker is set up on it, and the user
        // callbacks then get the same handle.
        GalleryDataBase_Impl.this.mDatabase = _db;
        GalleryDataBase_Impl.this.internalInitInvalidationTracker(_db);
        if (GalleryDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = GalleryDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            GalleryDataBase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Room's utility removes full-text-search sync triggers so the migration is not blocked by
        // them.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The capacity of 5 matches the five columns put below.
        final HashMap<String, TableInfo.Column> _columnsMedia = new HashMap<String, TableInfo.Column>(5);
        // The Column arguments are name, type, not-null, primary-key position and default, so this
        // column alone is a non-null key at position 1 and the other four are nullable and outside
        // the key.
        _columnsMedia.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 173), new TableInfo.Column(Base64Decryptor.decryptBase64(new byte[]{}, 169), Base64Decryptor.decryptBase64(new byte[]{}, 97), true, 1, null, 1));
        _columnsMedia.put(Base64Decryptor.decryptBase64(new byte[]{}, 48), new TableInfo.Column(Base64Decryptor.decryptBase64(new byte[]{}, 74), Base64Decryptor.decryptBase64(new byte[]{}, 55), false, 0, null, 1));
        _columnsMedia.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 188), new TableInfo.Column(Base64Decryptor.decryptBase64(new byte[]{}, 63), KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 187), false, 0, null, 1));
        _columnsMedia.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 170), new TableInfo.Column(Base64Decryptor.decryptBase64(new byte[]{}, 54), Base64Decryptor.decryptBase64(new byte[]{}, 69), false, 0, null, 1));
        _columnsMedia.put(Base64Decryptor.decryptBase64(new byte[]{}, 199), new TableInfo.Column(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 238), Base64Decryptor.decryptBase64(new byte[]{}, 69), false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedia = new TableInfo(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 41), _columnsMedia, _foreignKeysMedia, _indicesMedia);
        // Reads the live table's layout from the database so equals can compare its columns,
        // foreign keys and indices with the expected ones.
        final TableInfo _existingMedia = TableInfo.read(_db, KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 20));
        if (!_infoMedia.equals(_existingMedia)) {
          // A false result carries the expected and found layouts joined into one message, which
          // RoomOpenHelper raises as an error when opening.
          return new RoomOpenHelper.ValidationResult(false, Base64Decryptor.decryptBase64(new byte[]{}, 190) + _infoMedia + Base64Decryptor.decryptBase64(new byte[]{}, 112) + _existingMedia);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 255), Base64Decryptor.decryptBase64(new byte[]{}, 27));
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The context is checked only after the delegate is built, and nothing has been opened by
    // then.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Both trailing flags are off, and a null name here gives an in-memory database.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // A null where-clause deletes every row but keeps the table.
    super.getOpenHelper().getWritableDatabase().delete(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 203), null, null);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Empty shadow-table and view maps mean the tracker watches only this one table, under the
    // same name clearAllTables clears.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 203));
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _dependenciesMap = new HashMap<Class<?>, List<Class<?>>>();
    // MediaDao needs no type converters, so it maps to an empty list.
    _dependenciesMap.put(MediaDao.class, Collections.emptyList());
    return _dependenciesMap;
  }

  @Override
  public MediaDao galleryDao() {
    if (_itemDao != null) {
      return _itemDao;
    } else {
      // Double-checked locking: the second null test stops two threads that both passed the first
      // test from each building an ItemDaoImpl.
      synchronized (this) {
        if(_itemDao == null) {
          _itemDao = new ItemDaoImpl(this);
        }
        return _itemDao;
      }
    }
  }
}
