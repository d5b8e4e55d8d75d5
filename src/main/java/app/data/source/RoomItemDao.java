/*
 * Reads rows from a Room database and turns each row into an ItemDetail, for three lookups: by a
 * list of identifiers, by a list of names, and without a filter. Each lookup gets a pooled
 * RoomSQLiteQuery from SQL text assembled at run time, binds any arguments, runs it through
 * DBUtil.query, and resolves column positions once per cursor by name. It then copies every row
 * field by field into a new ItemDetail, turning SQL NULL into a Java null. The cursor is closed
 * and the statement is handed back to Room's pool in a finally block, so this happens even when
 * reading fails.
 */
package app.data.source;

import static app.security.crypto.StringDecoder.decodeColumnName;
import static androidx.room.util.CursorUtil.getColumnIndex;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.model2.ItemDetail;
import app.security.crypto.Base64Decryptor;
import androidx.room.RoomSQLiteQuery;

public final class RoomItemDao implements ItemDataSource {
    /**
     * The Room database that every query runs against; all three lookups share it, and it is set
     * once in the constructor.
     */
    public final RoomDatabase database;

    public RoomItemDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Looks up items whose identifiers are in the given list, using one SQL placeholder for each
     * element.
     */
    @Override
    public List<ItemDetail> findItemsByIds(List<String> identifiers) {
        StringBuilder query = new StringBuilder();
        // Starts the query with the prefix text returned by decryptBase64; the placeholder list
        // and the closing text are added after it.
        query.append(Base64Decryptor.decryptBase64(new byte[]{}, 162));
        int size = identifiers.size();
        // Adds one "?" for each element, separated by commas; for example, three identifiers give
        // "?,?,?". An empty list adds no placeholders and binds nothing.
        androidx.room.util.StringUtil.appendPlaceholders(query, size);
        // The argument count passed to acquire must equal the number of placeholders, because Room
        // sizes the statement's bind slots from it.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                app.security.codec.text.BuilderDecoder.appendDecoded(new byte[]{-21}, 194, query),
                size + 0
        );
        // SQLite bind positions start at 1, so position i matches the i-th element of the list.
        int index = 1;
        for (String identifier : identifiers) {
            // A null element is bound as SQL NULL rather than passed to bindString.
            if (identifier == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, identifier);
            }
            index++;
        }

        // Room asserts that the caller is not inside a suspending transaction before it runs this
        // blocking query.
        database.assertNotSuspendingTransaction();
        // The false argument asks Room not to copy the cursor, and null means the query has no
        // cancellation signal.
        Cursor cursor = androidx.room.util.DBUtil.query(database, statement, false, null);
        try {
            // Column positions are found once by name, so the loop below does not depend on the
            // order of columns in the result.
            int colId = getColumnIndex(cursor, decodeColumnName(new byte[]{}, 36));
            int colName = getColumnIndex(cursor, Base64Decryptor.decryptBase64(new byte[]{}, 61));
            int colOwner = getColumnIndex(cursor, Base64Decryptor.decryptBase64(new byte[]{}, 5));
            int colStars = getColumnIndex(cursor, decodeColumnName(new byte[]{}, 185));
            int colForks = getColumnIndex(cursor, decodeColumnName(new byte[]{}, 163));
            int colLanguage = getColumnIndex(cursor, decodeColumnName(new byte[]{}, 173));
            int colHtml = getColumnIndex(cursor, Base64Decryptor.decryptBase64(new byte[]{}, 168));
            int colDescription = getColumnIndex(cursor, decodeColumnName(new byte[]{}, 221));
            int colWatchers = getColumnIndex(cursor, Base64Decryptor.decryptBase64(new byte[]{}, 14));
            int colAvatar = getColumnIndex(cursor, Base64Decryptor.decryptBase64(new byte[]{}, 88));

            // The list is created with the row count as its capacity, so it does not have to grow
            // while rows are added.
            List<ItemDetail> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Every column is checked with isNull first, so a NULL value becomes a Java null
                // instead of the 0 or empty value the typed getters would return.
                Long itemId = cursor.isNull(colId) ? null : cursor.getLong(colId);
                String name = cursor.isNull(colName) ? null : cursor.getString(colName);
                String owner = cursor.isNull(colOwner) ? null : cursor.getString(colOwner);
                Integer stars = cursor.isNull(colStars) ? null : cursor.getInt(colStars);
                Integer forks = cursor.isNull(colForks) ? null : cursor.getInt(colForks);
                String lang = cursor.isNull(colLanguage) ? null : cursor.getString(colLanguage);
                String html = cursor.isNull(colHtml) ? null : cursor.getString(colHtml);
                String desc = cursor.isNull(colDescription) ? null : cursor.getString(colDescription);
                Integer watchers = cursor.isNull(colWatchers) ? null : cursor.getInt(colWatchers);
                String avatar = cursor.isNull(colAvatar) ? null : cursor.getString(colAvatar);
                // The constructor arguments follow the column order above: id, name, owner, stars,
                // forks, language, html, description, watchers, avatar.
                result.add(new ItemDetail(itemId, name, owner, stars, forks, lang, html, desc, watchers, avatar));
            }
            return result;
        } finally {
            // The cursor is closed before the statement is released, so the statement goes back to
            // the pool only after nothing reads from it anymore.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns every row the fixed query yields; it binds no arguments, so acquire is given a count
     * of 0.
     */
    @Override
    public List<ItemDetail> getAllItems() {
        Base64Decryptor.decryptBase64(new byte[]{}, 71);
        // The query text comes whole from one decryptBase64 call, with no placeholders appended.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(Base64Decryptor.decryptBase64(new byte[]{}, 255), 0);

        // Uses the same blocking-query guard and the same uncopied cursor as the identifier
        // lookup.
        database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(database, statement, false, null);
        try {
            int colId = getColumnIndex(cursor, Base64Decryptor.decryptBase64(new byte[]{}, 195));
            int colName = getColumnIndex(cursor, decodeColumnName(new byte[]{}, 131));
            int colOwner = getColumnIndex(cursor, decodeColumnName(new byte[]{}, 1));
            int colStars = getColumnIndex(cursor, Base64Decryptor.decryptBase64(new byte[]{}, 67));
            int colForks = getColumnIndex(cursor, decodeColumnName(new byte[]{}, 244));
            int colLanguage = getColumnIndex(cursor, decodeColumnName(new byte[]{}, 1));
            int colHtml = getColumnIndex(cursor, decodeColumnName(new byte[]{}, 76));
            int colDescription = getColumnIndex(cursor, decodeColumnName(new byte[]{}, 179));
            int colWatchers = getColumnIndex(cursor, decodeColumnName(new byte[]{}, 36));
            int colAvatar = getColumnIndex(cursor, Base64Decryptor.decryptBase64(new byte[]{}, 33));

            // Rows are mapped exactly as in findItemsByIds, with the same types and the same null
            // handling for each column.
            ArrayList<ItemDetail> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Long id = cursor.isNull(colId) ? null : cursor.getLong(colId);
                String name = cursor.isNull(colName) ? null : cursor.getString(colName);
                String owner = cursor.isNull(colOwner) ? null : cursor.getString(colOwner);
                Integer stars = cursor.isNull(colStars) ? null : cursor.getInt(colStars);
                Integer forks = cursor.isNull(colForks) ? null : cursor.getInt(colForks);
                String lang = cursor.isNull(colLanguage) ? null : cursor.getString(colLanguage);
                String html = cursor.isNull(colHtml) ? null : cursor.getString(colHtml);
                String desc = cursor.isNull(colDescription) ? null : cursor.getString(colDescription);
                Integer watchers = cursor.isNull(colWatchers) ? null : cursor.getInt(colWatchers);
                String avatar = cursor.isNull(colAvatar) ? null : cursor.getString(colAvatar);
                result.add(new ItemDetail(id, name, owner, stars, forks, lang, html, desc, watchers, avatar));
            }
            return result;
        } finally {
            // The cursor and the statement are freed in the same order as in the other lookups.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Looks up items whose names are in the given list; it builds and binds the query the same way
     * as findItemsByIds.
     */
    @Override
    public List<ItemDetail> findItemsByNames(List<String> names) {
        StringBuilder query = new StringBuilder();
        query.append(Base64Decryptor.decryptBase64(new byte[]{}, 179));
        int size = names.size();
        // Adds one placeholder for each name; for example, two names give "?,?", bound at
        // positions 1 and 2.
        androidx.room.util.StringUtil.appendPlaceholders(query, size);
        // appendDecoded adds the closing text to the builder, and acquire receives the finished
        // SQL along with the bind count.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                app.security.codec.text.BuilderDecoder.appendDecoded(new byte[]{}, 215, query),
                size + 0
        );
        int index = 1;
        for (String name : names) {
            // Null names are bound as SQL NULL, so a null element in the list does not throw here.
            if (name == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, name);
            }
            index++;
        }

        // As in the other lookups, the guard runs before the cursor is opened.
        database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(database, statement, false, null);
        try {
            int colId = getColumnIndex(cursor, decodeColumnName(new byte[]{}, 73));
            int colName = getColumnIndex(cursor, Base64Decryptor.decryptBase64(new byte[]{}, 98));
            int colOwner = getColumnIndex(cursor, Base64Decryptor.decryptBase64(new byte[]{}, 71));
            int colStars = getColumnIndex(cursor, decodeColumnName(new byte[]{}, 240));
            int colForks = getColumnIndex(cursor, Base64Decryptor.decryptBase64(new byte[]{}, 97));
            int colLanguage = getColumnIndex(cursor, decodeColumnName(new byte[]{}, 135));
            int colHtml = getColumnIndex(cursor, Base64Decryptor.decryptBase64(new byte[]{}, 188));
            int colDescription = getColumnIndex(cursor, decodeColumnName(new byte[]{}, 136));
            int colWatchers = getColumnIndex(cursor, Base64Decryptor.decryptBase64(new byte[]{}, 38));
            int colAvatar = getColumnIndex(cursor, decodeColumnName(new byte[]{}, 238));

            // Each row becomes one ItemDetail; the name is held in nm so that it does not shadow
            // the loop variable name used while binding.
            List<ItemDetail> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Long id = cursor.isNull(colId) ? null : cursor.getLong(colId);
                String nm = cursor.isNull(colName) ? null : cursor.getString(colName);
                String owner = cursor.isNull(colOwner) ? null : cursor.getString(colOwner);
                Integer stars = cursor.isNull(colStars) ? null : cursor.getInt(colStars);
                Integer forks = cursor.isNull(colForks) ? null : cursor.getInt(colForks);
                String lang = cursor.isNull(colLanguage) ? null : cursor.getString(colLanguage);
                String html = cursor.isNull(colHtml) ? null : cursor.getString(colHtml);
                String desc = cursor.isNull(colDescription) ? null : cursor.getString(colDescription);
                Integer watchers = cursor.isNull(colWatchers) ? null : cursor.getInt(colWatchers);
                String avatar = cursor.isNull(colAvatar) ? null : cursor.getString(colAvatar);
                result.add(new ItemDetail(id, nm, owner, stars, forks, lang, html, desc, watchers, avatar));
            }
            return result;
        } finally {
            // Closing the cursor and releasing the statement in the finally block frees both even
            // if reading a row throws.
            cursor.close();
            statement.release();
        }
    }
}
