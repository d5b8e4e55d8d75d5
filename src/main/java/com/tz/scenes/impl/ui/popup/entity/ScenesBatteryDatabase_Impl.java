/*
 * Room database implementation that hands out one lazily built DAO and builds the open helper that
 * creates, drops and validates its single table. batteryDao builds a PageDaoImpl once, using
 * double-checked locking on a volatile field. createOpenHelper wraps a version-2 RoomOpenHelper
 * delegate and passes it to the configuration's helper factory. onOpen stores the database and
 * starts invalidation tracking before it runs the registered callbacks. clearAllTables deletes
 * rows inside a transaction, then checkpoints the log and compacts the file.
 */
package com.tz.scenes.impl.ui.popup.entity;

import app.cache.entry.EntryDao;
import app.cache.entry.PageDaoImpl;
import app.security.crypto.ByteStringDecoder;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {
    public static final int VERSION;
    /**
     * Volatile so that the unlocked read in batteryDao sees a fully built DAO that another thread
     * has published.
     */
    public volatile EntryDao batteryDao;

    static {
        VERSION = 0;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps the DAO type to an empty list, so no type converters are declared as required for
        // it.
        HashMap hashMap = new HashMap();
        hashMap.put(EntryDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.tz.scenes.impl.ui.popup.entity.ScenesBatteryDatabase
    public EntryDao batteryDao() {
        EntryDao entryDao;
        // Fast path once the DAO exists, which avoids taking the lock on every call.
        if (this.batteryDao != null) {
            return this.batteryDao;
        }
        synchronized (this) {
            // The second check under the lock makes sure that two threads racing past the first
            // check create only one PageDaoImpl.
            if (this.batteryDao == null) {
                this.batteryDao = new PageDaoImpl(this);
            }
            entryDao = this.batteryDao;
        }
        return entryDao;
    }

    /**
     * The two strings passed after the delegate are the identity and legacy hashes that
     * RoomOpenHelper compares with the stored schema hash when it opens the database.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 2
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void onPreMigrate(SupportSQLiteDatabase connection) {
                // Room's FTS sync triggers are dropped before any migration runs.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase connection) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase connection) {
                // Three expected columns. Only the first has primary-key position 1 and allows
                // null; the other two are not-null and have position 0.
                HashMap hashMap = new HashMap(3);
                hashMap.put(ByteStringDecoder.decode(new byte[0], 24), new TableInfo.Column(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[0], 123), ByteStringDecoder.decode(new byte[0], 9), false, 1, null, 1));
                hashMap.put(ByteStringDecoder.decode(new byte[0], 214), new TableInfo.Column(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[0], 50), o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[0], 16), true, 0, null, 1));
                hashMap.put(ByteStringDecoder.decode(new byte[0], 8), new TableInfo.Column(ByteStringDecoder.decode(new byte[0], 224), o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[0], 20), true, 0, null, 1));
                // The expected foreign-key and index sets are empty, so the existing table matches
                // only if it has none.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expected = new TableInfo(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[0], 48), hashMap, hashSet, hashSet2);
                TableInfo existing = TableInfo.read(connection, o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[0], 111));
                // Equal table info passes validation. Otherwise the failure message joins the
                // expected and the existing info so the mismatch can be read.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, ByteStringDecoder.decode(new byte[0], 239) + expected + ByteStringDecoder.decode(new byte[0], 44) + existing);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                ScenesBatteryDatabase_Impl roomDatabase = ScenesBatteryDatabase_Impl.this;
                int i = ScenesBatteryDatabase_Impl.VERSION;
                // mDatabase is set first, so the invalidation tracker and the callbacks see the
                // open database.
                roomDatabase.mDatabase = db;
                ScenesBatteryDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = ScenesBatteryDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        // Callbacks receive onOpen in the order they were registered.
                        ScenesBatteryDatabase_Impl.this.mCallbacks.get(i2).onOpen(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                ScenesBatteryDatabase_Impl roomDatabase = ScenesBatteryDatabase_Impl.this;
                int i = ScenesBatteryDatabase_Impl.VERSION;
                // mCallbacks is null when none are registered, and the loop is then skipped.
                List<? extends RoomDatabase.Callback> list = roomDatabase.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        // Each registered callback must be non-null
                        Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.mCallbacks.get(i2));
                    }
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase connection) {
                // The drop statement runs before the callbacks are checked.
                connection.execSQL(ByteStringDecoder.decode(new byte[0], 145));
                ScenesBatteryDatabase_Impl roomDatabase = ScenesBatteryDatabase_Impl.this;
                int i = ScenesBatteryDatabase_Impl.VERSION;
                List<? extends RoomDatabase.Callback> list = roomDatabase.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        // Each registered callback must be non-null
                        Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.mCallbacks.get(i2));
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase connection) {
                // The three creation statements run in this order on a fresh database.
                connection.execSQL(ByteStringDecoder.decode(new byte[0], 133));
                connection.execSQL(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[0], 186));
                connection.execSQL(ByteStringDecoder.decode(new byte[0], 66));
            }
        }, ByteStringDecoder.decode(new byte[0], 148), ByteStringDecoder.decode(new byte[0], 221));
        Context context = configuration.context;
        String str = configuration.name;
        // Fails early with a clear message instead of passing a null context to the helper
        // factory.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Both trailing flags are false, so the helper uses the normal database directory and does
        // not allow data loss on recovery.
        return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, str, openHelper, false, false));
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because clearing blocks on disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL(ByteStringDecoder.decode(new byte[0], 197));
            // Reached only if the delete did not throw; otherwise endTransaction rolls it back.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally even after a failure. A full WAL checkpoint writes pending pages
            // back to the main file before compaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is not allowed inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped, so only the one named table is tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[0], 234));
    }
}
