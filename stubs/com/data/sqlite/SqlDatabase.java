// Stands in for SqlBrite's BriteDatabase (with SqlBrite's default logger and query transformer), which is
// not served: the code names it com.data.sqlite.SqlDatabase. Only the members the code calls; each
// call hands on to the helper's SQLite database (Android's SQLiteDatabase underneath).
package com.data.sqlite;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;

public final class SqlDatabase {

    /** Logs the statements run. */
    public interface Logger {
        void log(String message);
    }

    public static final Logger DEFAULT_LOGGER = message -> android.util.Log.d("SqlBrite", message);

    public static final ObservableTransformer<Object, Object> DEFAULT_TRANSFORMER = upstream -> upstream;

    private final SupportSQLiteOpenHelper helper;
    private final Logger logger;
    private final Scheduler scheduler;
    private final ObservableTransformer<Object, Object> queryTransformer;

    public SqlDatabase(SupportSQLiteOpenHelper helper, Logger logger, Scheduler scheduler,
                       ObservableTransformer<Object, Object> queryTransformer) {
        this.helper = helper;
        this.logger = logger;
        this.scheduler = scheduler;
        this.queryTransformer = queryTransformer;
    }

    public SupportSQLiteDatabase getReadableDatabase() {
        return helper.getReadableDatabase();
    }

    public SupportSQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    public Cursor query(String sql, Object... args) {
        logger.log("QUERY " + sql);
        return getReadableDatabase().query(sql, args);
    }

    public long insert(String table, int conflictAlgorithm, ContentValues values) {
        logger.log("INSERT " + table);
        return getWritableDatabase().insert(table, conflictAlgorithm, values);
    }

    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, String... whereArgs) {
        logger.log("UPDATE " + table);
        return getWritableDatabase().update(table, conflictAlgorithm, values, whereClause, whereArgs);
    }
}
