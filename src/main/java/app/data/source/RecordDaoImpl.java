/*
 * Looks up one item summary by a text label through Room. findDetail binds the label to a
 * one-argument query and runs it on the database given to the constructor. It maps the first row's
 * four nullable columns (a long, an int and two strings) into an ItemSummary, or returns null when
 * no row matches.
 */
package app.data.source;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.data.model2.ItemSummary;
import app.security.crypto.Base64Decryptor;
import app.security.crypto.CursorHelper;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * 记录DAO实现。
 */
public final class RecordDaoImpl implements ItemDetailSource {
  public final RoomDatabase database;

  public RecordDaoImpl(final RoomDatabase database) {
    this.database = database;
  }

  @Override
  public ItemSummary findDetail(final String label) {
    Base64Decryptor.decryptBase64(new byte[]{}, 43
    );
    // The pooled query declares one bind argument, so exactly one bind follows.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(CursorHelper.decodeString(new byte[]{}, 255), 1);
    int bindIndex = 1;
    // Bind indexes start at 1, not 0.
    statement.bindString(bindIndex, label);
    database.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied, so it must be closed here.
    final Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      // Each index lookup throws if that column is absent from the result.
      final int longColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decryptor.decryptBase64(new byte[]{}, 29)
      );
      final int intColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decryptor.decryptBase64(new byte[]{}, 54)
      );
      final int firstTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decryptor.decryptBase64(new byte[]{}, 69)
      );
      final int secondTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decryptor.decryptBase64(new byte[]{}, 226)
      );

      final ItemSummary result;
      // Only the first row is read; an empty result yields null.
      if (cursor.moveToFirst()) {
        final Long value;
        // Checking isNull keeps SQL NULL as Java null rather than 0.
        if (cursor.isNull(longColumn)) {
          value = null;
        } else {
          value = cursor.getLong(longColumn);
        }
        final Integer intValue;
        if (cursor.isNull(intColumn)) {
          intValue = null;
        } else {
          intValue = cursor.getInt(intColumn);
        }
        final String firstText;
        if (cursor.isNull(firstTextColumn)) {
          firstText = null;
        } else {
          firstText = cursor.getString(firstTextColumn);
        }
        final String secondText;
        if (cursor.isNull(secondTextColumn)) {
          secondText = null;
        } else {
          secondText = cursor.getString(secondTextColumn);
        }
        result = new ItemSummary(value, intValue, firstText, secondText);
      } else {
        result = null;
      }
      return result;
    } finally {
      // Runs even on exceptions, returning the statement to Room's pool.
      cursor.close();
      statement.release();
    }
  }
}
