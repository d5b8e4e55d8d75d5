/*
 * Turns cursor rows into City objects and lazily builds a single SqlDatabase over a preloaded
 * asset database. Column names and the comparison value are strings returned by ooO0o0oO.oo000oo0
 * and ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64 for fixed integer arguments.
 * getDatabase caches its result in a field, so the asset copy check and helper creation run only
 * on the first call.
 */
package app.data.store;

import com.data.sqlite.SqlDatabase;
import com.tz.gg.zz.citypicker.model.City;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.data.callback.Row;
import app.data.sqlite.PreloadedDatabase;
import app.security.crypto.ByteStrings;

import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;

public class PageStore {

    public Context context;

    public String databaseName;

    public SqlDatabase database;

    static {
        // Runs once at class load; the returned value is discarded.
        ooO0o0oO.oo000oo0(new byte[]{}, 15);
    }

    public PageStore(Context context, String databaseName) {
        this.context = context;
        // A null or empty name leaves databaseName null.
        if (!TextUtils.isEmpty(databaseName)) {
            this.databaseName = databaseName;
        }
    }

    public final List<City> readCities(Cursor data) {
        // The list is presized to the cursor's row count.
        List<City> translations = new ArrayList<>(data.getCount());
        // Reading starts from the cursor's current position; the cursor is not closed here, so the
        // caller keeps ownership.
        while (data.moveToNext()) {

            String id = data.getString(data.getColumnIndex(ooO0o0oO.oo000oo0(new byte[]{},153)));
            String password = data.getString(data.getColumnIndex(ooO0o0oO.oo000oo0(new byte[]{},69)));
            String nickName = data.getString(data.getColumnIndex(ooO0o0oO.oo000oo0(new byte[]{},86)));
            String loginTime = data.getString(data.getColumnIndex(ooO0o0oO.oo000oo0(new byte[]{},104)));
            String avatarPath=data.getString(data.getColumnIndex(ooO0o0oO.oo000oo0(new byte[]{},25)));
            String remark=data.getString(data.getColumnIndex(ooO0o0oO.oo000oo0(new byte[]{},109)));
            String isLogin=data.getString(data.getColumnIndex(ooO0o0oO.oo000oo0(new byte[]{},64)));
            // This column is looked up and read, but its value is discarded.
            data.getString(data.getColumnIndex(ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(new byte[]{},144)));
            City userEntity = new City();
            // Mapping is shifted: the id column fills nickName and the nickName column fills name.
            userEntity.nickName=id;
            userEntity.password=password;
            userEntity.name=nickName;
            userEntity.loginTime=loginTime;
            userEntity.avatarPath=avatarPath;
            userEntity.remark=remark;
            // equals is called on the returned string, so a null isLogin value yields false rather
            // than throwing.
            userEntity.isRead= ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(new byte[]{},82).equals(isLogin);
            translations.add(userEntity);
        }
        return translations;
    }


    public final SqlDatabase getDatabase() {
        if (database != null) {
            return database;
        }
        SqlDatabase.Logger options = SqlDatabase.DEFAULT_LOGGER;
        ObservableTransformer<Object, Object> transform = SqlDatabase.DEFAULT_TRANSFORMER;
        // Building PreloadedDatabase performs the asset copy check synchronously on the calling
        // thread, using version 2.
        SupportSQLiteOpenHelper helper = new PreloadedDatabase(context, databaseName, 2).helper;
        // The SqlDatabase is given the RxJava io scheduler, along with the library's default
        // logger and transformer.
        Scheduler runner = io.reactivex.rxjava3.schedulers.Schedulers.io();
        this.database = new SqlDatabase(helper, options, runner, transform);
        return database;
    }

}
