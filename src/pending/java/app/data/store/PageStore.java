package app.data.store;

import O00O0O00.o0O0OO0O.oooO000.oooO000;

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

    public O00O0O00.o0O0OO0O.oooO000.ooO0o0oO database;

    static {
        ooO0o0oO.oo000oo0(new byte[]{}, 15);
    }

    public PageStore(Context context, String databaseName) {
        this.context = context;
        if (!TextUtils.isEmpty(databaseName)) {
            this.databaseName = databaseName;
        }
    }

    public final List<Row> readPages(Cursor data) {
        List<Row> translations = new ArrayList<>(data.getCount());
        while (data.moveToNext()) {

            String id = data.getString(data.getColumnIndex(ooO0o0oO.oo000oo0(new byte[]{},153)));
            String password = data.getString(data.getColumnIndex(ooO0o0oO.oo000oo0(new byte[]{},69)));
            String nickName = data.getString(data.getColumnIndex(ooO0o0oO.oo000oo0(new byte[]{},86)));
            String loginTime = data.getString(data.getColumnIndex(ooO0o0oO.oo000oo0(new byte[]{},104)));
            String avatarPath=data.getString(data.getColumnIndex(ooO0o0oO.oo000oo0(new byte[]{},25)));
            String remark=data.getString(data.getColumnIndex(ooO0o0oO.oo000oo0(new byte[]{},109)));
            String isLogin=data.getString(data.getColumnIndex(ooO0o0oO.oo000oo0(new byte[]{},64)));
            data.getString(data.getColumnIndex(ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(new byte[]{},144)));
            Row userEntity = new Row();
            userEntity.nickName=id;
            userEntity.password=password;
            userEntity.name=nickName;
            userEntity.loginTime=loginTime;
            userEntity.avatarPath=avatarPath;
            userEntity.remark=remark;
            userEntity.isRead= ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(new byte[]{},82).equals(isLogin);
            translations.add(userEntity);
        }
        return translations;
    }


    public final O00O0O00.o0O0OO0O.oooO000.ooO0o0oO getDatabase() {
        if (database != null) {
            return database;
        }
        oooO000.oooOoOoo options = oooO000.ooO0o0oO;
        ObservableTransformer<Object, Object> transform = oooO000.oooO000;
        SupportSQLiteOpenHelper helper = new PreloadedDatabase(context, databaseName, 2).helper;
        Scheduler runner = io.reactivex.rxjava3.schedulers.Schedulers.io();
        this.database = new O00O0O00.o0O0OO0O.oooO000.ooO0o0oO(helper, options, runner, transform);
        return database;
    }

}
