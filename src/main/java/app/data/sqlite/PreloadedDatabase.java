/*
 * Prepares a SQLite open helper for a database that ships as an asset file of the same name. The
 * constructor resolves the on-device database path, builds a framework open helper whose create
 * and upgrade hooks do nothing, then copies the asset into place unless a database already opens
 * at that path. Copy errors are printed and swallowed, so the helper is still returned when
 * nothing was copied. databasePath is static, so each construction overwrites it for every
 * instance.
 */
package app.data.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class PreloadedDatabase {
    public Context context;
    public String databaseFileName;
    public int version;
    public static String databasePath;
    public SupportSQLiteOpenHelper helper ;

    public PreloadedDatabase(Context context, String databaseFileName, int version) {
        // The application context is kept so the stored reference outlives any Activity passed in.
        this.context = context.getApplicationContext();
        this.databaseFileName = databaseFileName;
        this.version = version;
        this.databasePath = this.context.getDatabasePath(databaseFileName).getAbsolutePath();
        // Open-helper callback with empty hooks
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(this.version) {
            // Version changes leave the copied file untouched.
            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {

            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {

            }
        };
        // The fourth flag, useNoBackupDirectory, is false, so the file lives in the standard
        // databases directory that getDatabasePath returned.
        SupportSQLiteOpenHelper.Configuration config = new SupportSQLiteOpenHelper.Configuration(context, this.databaseFileName, callback, false, false);
        // Creating the helper does not open the file; opening waits for the first readable or
        // writable request, so the copy below runs before any open.
        helper = new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper(config.context, config.name, config.callback, config.useNoBackupDirectory);
        try {
            copyDatabaseFromAssets();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 加載預加載数据庫
    public void copyDatabaseFromAssets() throws Exception {
        SQLiteDatabase checkDb = null;
        try {
            // A read-only open serves as the existence check: a missing or unopenable file throws
            // and leaves checkDb null.
            checkDb = SQLiteDatabase.openDatabase(databasePath, null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(checkDb != null){
            // The handle is only needed for the check, so it is closed straight away.
            checkDb.close();
        }
        boolean dbExist = checkDb != null ? true : false;
        if (dbExist) {
            return;
        }

        // load database from assets
        InputStream inputStream = context.getAssets().open(databaseFileName);
        String outFileName = databasePath;

        // On a fresh install the databases directory may not exist yet, and FileOutputStream
        // cannot create it.
        File databaseDirPath = new File(outFileName).getParentFile();
        if (!databaseDirPath.exists()) {
            databaseDirPath.mkdirs();
        }

        OutputStream outputStream = new FileOutputStream(outFileName);
        byte[] buffer = new byte[4096];
        int length = 0;
        // read returns -1 at end of stream, which ends the 4096-byte copy loop.
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }
        outputStream.flush();
        outputStream.close();
        inputStream.close();
    }
}
