/*
 * Implements the Room database behind the phrase module, with a schema of one table and four
 * views. createOpenHelper builds a RoomOpenHelper whose delegate creates and drops the schema,
 * runs registered callbacks, and checks on open that the on-disk table and views match the
 * expected definitions. onOpen stores the opened database in the inherited mDatabase and starts
 * the invalidation tracker built by createInvalidationTracker, which maps each view to the table
 * it reads. getPhraseDao lazily creates one RecordDaoImpl bound to this database and hands it out
 * as a Lookup.
 */
package com.mc.cpyr.module_phrase.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.room.dao.Lookup;
import app.data.room.dao.RecordDaoImpl;
import app.security.crypto.Base64Decryptor;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class PhraseDatabase_Impl extends PhraseDatabase {
  /**
   * Because the value is assigned in the static initializer rather than in the declaration, this
   * is not a compile-time constant, so other classes read it at run time instead of inlining it.
   */
  public static final int INIT_STATE;

  /**
   * Volatile so that a DAO published by one thread inside the synchronized block of getPhraseDao
   * is seen fully built by threads that take the unsynchronized fast path.
   */
  public volatile Lookup phraseDao;

  static {
    INIT_STATE = 0;
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version; RoomOpenHelper compares it with the stored
    // version to decide between create, migrate or validate, and the two strings after the
    // delegate are the identity and legacy hashes it records in and checks against the database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Statements run in order on a fresh database, so any statement that refers to an object
        // created by an earlier one must stay after it.
        _db.execSQL(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 85));
        _db.execSQL(Base64Decryptor.decryptBase64(new byte[]{}, 128));
        _db.execSQL(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 107));
        _db.execSQL(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 113));
        _db.execSQL(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 133));
        _db.execSQL(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 238));
        _db.execSQL(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 244));
        _db.execSQL(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 50));
        _db.execSQL(Base64Decryptor.decryptBase64(new byte[]{}, 86));
        _db.execSQL(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 2));
        _db.execSQL(Base64Decryptor.decryptBase64(new byte[]{}, 250));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Run when Room discards the schema, for example during a destructive migration, before
        // createAllTables builds it again.
        _db.execSQL(Base64Decryptor.decryptBase64(new byte[]{}, 93));
        _db.execSQL(Base64Decryptor.decryptBase64(new byte[]{}, 152));
        _db.execSQL(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 146));
        _db.execSQL(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 54));
        _db.execSQL(Base64Decryptor.decryptBase64(new byte[]{}, 83));
        // Registered callbacks are only checked for null here.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker starts so that the inherited database state refers to this
        // connection when tracking begins.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's FTS sync triggers are removed before a migration runs so they cannot fire on
        // half-migrated tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Registered callbacks are only checked for null here.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns of the single table; each entry gives name, type affinity, not-null
        // flag, primary-key position and default. Only the first column has position 1, making it
        // the sole primary key, and only the last allows null.
        final HashMap<String, TableInfo.Column> _columnsORecordBean = new HashMap<String, TableInfo.Column>(7);
        _columnsORecordBean.put(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 163), new TableInfo.Column(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 243), Base64Decryptor.decryptBase64(new byte[]{}, 223), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORecordBean.put(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 202), new TableInfo.Column(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 247), Base64Decryptor.decryptBase64(new byte[]{}, 47), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORecordBean.put(Base64Decryptor.decryptBase64(new byte[]{}, 173), new TableInfo.Column(Base64Decryptor.decryptBase64(new byte[]{}, 243), o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 224), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORecordBean.put(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 211), new TableInfo.Column(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 101), Base64Decryptor.decryptBase64(new byte[]{}, 124), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORecordBean.put(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 169), new TableInfo.Column(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 213), Base64Decryptor.decryptBase64(new byte[]{}, 116), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORecordBean.put(Base64Decryptor.decryptBase64(new byte[]{}, 161), new TableInfo.Column(Base64Decryptor.decryptBase64(new byte[]{}, 145), o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 207), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORecordBean.put(Base64Decryptor.decryptBase64(new byte[]{}, 210), new TableInfo.Column(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 196), o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 225), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysORecordBean = new HashSet<TableInfo.ForeignKey>(0);
        // Four expected indices, all non-unique; the last one is expected to list no columns, and
        // TableInfo equality compares these lists, so a change on either side fails validation.
        final HashSet<TableInfo.Index> _indicesORecordBean = new HashSet<TableInfo.Index>(4);
        _indicesORecordBean.add(new TableInfo.Index(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 243), false, Arrays.asList(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 228))));
        _indicesORecordBean.add(new TableInfo.Index(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 254), false, Arrays.asList(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 107))));
        _indicesORecordBean.add(new TableInfo.Index(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 235), false, Arrays.asList(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 41))));
        _indicesORecordBean.add(new TableInfo.Index(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 43), false, Arrays.<String>asList()));
        final TableInfo _infoORecordBean = new TableInfo(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 237), _columnsORecordBean, _foreignKeysORecordBean, _indicesORecordBean);
        // Reads what the database actually holds for the table, so a schema changed outside Room
        // or by an incomplete migration is detected here rather than at query time.
        final TableInfo _existingORecordBean = TableInfo.read(_db, o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 133));
        if (! _infoORecordBean.equals(_existingORecordBean)) {
          // Validation stops at the first mismatch and returns a message with the expected info
          // followed by the found info; RoomOpenHelper turns a false result into an exception, so
          // the database never opens with a mismatched schema.
          return new RoomOpenHelper.ValidationResult(false, o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 28) + _infoORecordBean + o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 195) + _existingORecordBean);
        }
        // Each of the four views is checked the same way: an expected ViewInfo built from a name
        // and its SQL, compared with what ViewInfo.read finds, with an early failing return on the
        // first difference.
        final ViewInfo _indexPhrase = new ViewInfo(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 161), Base64Decryptor.decryptBase64(new byte[]{}, 99));
        final ViewInfo _existingPhrase = ViewInfo.read(_db, o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 118));
        if (! _indexPhrase.equals(_existingPhrase)) {
          return new RoomOpenHelper.ValidationResult(false, Base64Decryptor.decryptBase64(new byte[]{}, 198) + _indexPhrase + Base64Decryptor.decryptBase64(new byte[]{}, 214) + _existingPhrase);
        }
        final ViewInfo _index_record_bean_path = new ViewInfo(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 94), o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 41));
        final ViewInfo _existingRecordBeanPath = ViewInfo.read(_db, Base64Decryptor.decryptBase64(new byte[]{}, 124));
        if (! _index_record_bean_path.equals(_existingRecordBeanPath)) {
          return new RoomOpenHelper.ValidationResult(false, o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 2) + _index_record_bean_path + Base64Decryptor.decryptBase64(new byte[]{}, 192) + _existingRecordBeanPath);
        }
        final ViewInfo _index_record_bean_flag = new ViewInfo(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 180), Base64Decryptor.decryptBase64(new byte[]{}, 65));
        final ViewInfo _existingRecordBeanFlag = ViewInfo.read(_db, Base64Decryptor.decryptBase64(new byte[]{}, 161));
        if (! _index_record_bean_flag.equals(_existingRecordBeanFlag)) {
          return new RoomOpenHelper.ValidationResult(false, o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 220) + _index_record_bean_flag + Base64Decryptor.decryptBase64(new byte[]{}, 111) + _existingRecordBeanFlag);
        }
        final ViewInfo _index_record_bean_content = new ViewInfo(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 134), Base64Decryptor.decryptBase64(new byte[]{}, 212));
        final ViewInfo _existingRecordBeanContent = ViewInfo.read(_db, Base64Decryptor.decryptBase64(new byte[]{}, 40));
        if (! _index_record_bean_content.equals(_existingRecordBeanContent)) {
          return new RoomOpenHelper.ValidationResult(false, Base64Decryptor.decryptBase64(new byte[]{}, 102) + _index_record_bean_content + o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 82) + _existingRecordBeanContent);
        }
        // Reached only when the table and all four views matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, Base64Decryptor.decryptBase64(new byte[]{}, 169), o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 181));
    final Context context = configuration.context;
    final String name = configuration.name;
    // Only the context is required; the name may be null, which makes the open helper build an
    // in-memory database.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The factory from the configuration decides which SQLite implementation opens the file; the
    // false flag keeps it in the default database directory rather than the no-backup one.
    return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, name, _openCallback, false));
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty because no table here has a shadow table, as an FTS table would.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Maps each of the four view names to the set of tables it reads, so a write to a table also
    // notifies observers of the views built on it; each set here holds one table name.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(4);
    HashSet<String> _columnsIndexPhrase = new HashSet<String>(1);
    _columnsIndexPhrase.add(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 228));
    _viewTables.put(Base64Decryptor.decryptBase64(new byte[]{}, 224), _columnsIndexPhrase);
    HashSet<String> _columnsIndexRecordBeanPath = new HashSet<String>(1);
    // The path and flag views are given sets built by the same helper call with the same
    // arguments, so both depend on the same underlying table.
    _columnsIndexRecordBeanPath.add(Base64Decryptor.decryptBase64(new byte[]{}, 70));
    _viewTables.put(Base64Decryptor.decryptBase64(new byte[]{}, 68), _columnsIndexRecordBeanPath);
    HashSet<String> _columnsIndexRecordBeanFlag = new HashSet<String>(1);
    _columnsIndexRecordBeanFlag.add(Base64Decryptor.decryptBase64(new byte[]{}, 70));
    _viewTables.put(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 172), _columnsIndexRecordBeanFlag);
    HashSet<String> _columnsIndexRecordBeanContent = new HashSet<String>(1);
    _columnsIndexRecordBeanContent.add(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 22));
    _viewTables.put(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 110), _columnsIndexRecordBeanContent);
    // The last argument lists the tables to observe; a table left out of this list would never
    // trigger invalidation for queries or views that read it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, Base64Decryptor.decryptBase64(new byte[]{}, 108));
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Declares that the Lookup DAO needs no type converters, so Room has nothing to check or
    // supply for it at build time.
    _typeConvertersMap.put(Lookup.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Lookup getPhraseDao() {
    // Fast path without locking once the DAO exists, relying on the volatile field.
    if (phraseDao != null) {
      return phraseDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and entering the block; without it two instances could be created and one
        // returned, then replaced.
        if(phraseDao == null) {
          phraseDao = new RecordDaoImpl(PhraseDatabase_Impl.this);
        }
        return phraseDao;
      }
    }
  }
}
