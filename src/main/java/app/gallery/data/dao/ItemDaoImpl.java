/*
 * Room data access for MediaItem rows, built over the RoomDatabase given to the constructor. The
 * constructor creates one insertion adapter and one shared delete statement, and every later call
 * reuses them. insert and deleteById run their writes inside a transaction and require a
 * background thread. getAllLive and getAllLiveByName return LiveData whose Callable re-runs the
 * query each time the tracker triggers it, while getAll queries once on the calling thread. Each
 * read maps columns by name into MediaItem, with the query text and column names coming from
 * decoder calls rather than literals.
 */
package app.gallery.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.gallery.data.entity.MediaItem;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.security.crypto.KeyedByteDecoder;
import app.security.crypto.Base64Decryptor;

public final class ItemDaoImpl implements MediaDao {
	/**
	 * Every assertion, transaction and query in this class goes through this database.
	 */
	public final RoomDatabase __db;
	/**
	 * Reused for every insert, and binds the five MediaItem fields to positions 1 through 5 of the
	 * statement text returned by createQuery.
	 */
	public final EntityInsertionAdapter<MediaItem> __insertAdapterOfMedMediaItem;
	/**
	 * Lets repeated deleteById calls share one compiled statement; each use must pair acquire with
	 * release.
	 */
	public final SharedSQLiteStatement __preparedStmtOfDeleteById;

	public ItemDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertAdapterOfMedMediaItem = new EntityInsertionAdapter<MediaItem>(__db)
		{
			@Override
			public void bind(SupportSQLiteStatement statement, MediaItem entity) {
				// Position 1 takes the primitive id unconditionally. The other four fields are
				// boxed and may be null, so each is checked first: passing a null Long to bindLong
				// would throw NullPointerException while unboxing.
				statement.bindLong(1, entity.getMediaId());
				if (entity.getPath() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, entity.getPath());
				}
				if (entity.getDeletedAt() == null) {
					statement.bindNull(3);
				} else {
					statement.bindLong(3, entity.getDeletedAt());
				}
				if (entity.getDisplayName() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, entity.getDisplayName());
				}
				if (entity.getSize() == null) {
					statement.bindNull(5);
				} else {
					statement.bindLong(5, entity.getSize());
				}
			}

			@Override
			public String createQuery() {
				// The adapter compiles this text and reuses it, so its placeholders must line up
				// with the five positions bound above.
				return KeyedByteDecoder.StringDecoder.decodeString(new byte[]{}, 218);
			}
		};
		// created and discarded
		new AtomicBoolean(false);
		this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db)
		{
			@Override
			public String createQuery() {
				// decoded value is not used
				Base64Decryptor.decryptBase64(new byte[]{}, 108);
				// The text is compiled by SharedSQLiteStatement. deleteById binds only position 1,
				// to the id.
				final String _query = Base64Decryptor.decryptBase64(new byte[]{}, 160);
				return _query;
			}
		};
	}

	@Override
	public long insert(MediaItem media) {
		// Throws if called from the main thread or inside a suspending transaction, before any
		// transaction is opened.
		__db.assertNotSuspendingTransaction();
		__db.assertNotMainThread();
		__db.beginTransaction();
		long _result;
		try {
			// setTransactionSuccessful is reached only if the insert returns. On an exception,
			// endTransaction rolls back and the exception propagates. Otherwise the new row id is
			// returned.
			_result = __insertAdapterOfMedMediaItem.insertAndReturnId(media);			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
		return _result;
	}

	@Override
	public LiveData<List<MediaItem>> getAllLive() {
		// decoded value is not used
		Base64Decryptor.decryptBase64(new byte[]{}, 116);
		final String _sql = Base64Decryptor.decryptBase64(new byte[]{}, 227);
		// Zero bind arguments. The statement is not released after each run, because the LiveData
		// may call the Callable many times; it is released in finalize instead.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// The false argument marks the query as not run inside a transaction. The Callable runs
		// off the calling thread when the LiveData needs fresh data.
		return __db.getInvalidationTracker().createLiveData(new String[]{}, false, new Callable<List<MediaItem>>() {
			@Override
			public List<MediaItem> call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					// Column positions are looked up by name once per run. getColumnIndexOrThrow
					// throws IllegalArgumentException if the result set lacks one of the five
					// names.
					final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, Base64Decryptor.decryptBase64(new byte[]{}, 91));
					final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, KeyedByteDecoder.StringDecoder.decodeString(new byte[]{}, 151));
					final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, Base64Decryptor.decryptBase64(new byte[]{}, 94));
					final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, KeyedByteDecoder.StringDecoder.decodeString(new byte[]{}, 246));
					final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, KeyedByteDecoder.StringDecoder.decodeString(new byte[]{}, 64));
					// Capacity is sized to the row count. A query with no rows yields an empty
					// list, never null.
					final List<MediaItem> _result = new ArrayList<MediaItem>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final MediaItem _item;
						final long _tmpMediaId;
						_tmpMediaId = _cursor.getLong(_cursorIndexOfMediaId);
						final String _tmpPath;
						// Checking isNull first keeps an SQL NULL as a Java null. A direct
						// getString or getLong could not report it as absent.
						if (_cursor.isNull(_cursorIndexOfPath)) {
							_tmpPath = null;
						} else {
							_tmpPath = _cursor.getString(_cursorIndexOfPath);
						}
						final Long _tmpDeletedAt;
						if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
							_tmpDeletedAt = null;
						} else {
							_tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
						}
						final String _tmpDisplayName;
						if (_cursor.isNull(_cursorIndexOfDisplayName)) {
							_tmpDisplayName = null;
						} else {
							_tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
						}
						final Long _tmpSize;
						if (_cursor.isNull(_cursorIndexOfSize)) {
							_tmpSize = null;
						} else {
							_tmpSize = _cursor.getLong(_cursorIndexOfSize);
						}
						// The argument order must match the MediaItem constructor: id, path,
						// deletedAt, displayName, size.
						_item = new MediaItem(_tmpMediaId,_tmpPath,_tmpDeletedAt,_tmpDisplayName,_tmpSize);
						_result.add(_item);
					}
					return _result;
				} finally {
					// The cursor is closed on every run, including when mapping throws.
					_cursor.close();
				}
			}

			@Override
			public void finalize() {
				// Returns the pooled query to Room once the Callable is garbage-collected, so
				// every re-run before that reuses the same bound statement.
				_statement.release();
			}
		});
	}

	@Override
	public LiveData<List<MediaItem>> getAllLiveByName(String folderName) {
		// decoded value is not used
		Base64Decryptor.decryptBase64(new byte[]{}, 115);
		final String _sql = KeyedByteDecoder.StringDecoder.decodeString(new byte[]{}, 87);
		// One bind argument. folderName is bound once here, so every later re-run of the Callable
		// filters by that same value.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindString(_argIndex, folderName);
		// Row mapping is the same as in getAllLive; only the query and its bound argument differ.
		return __db.getInvalidationTracker().createLiveData(new String[]{}, false, new Callable<List<MediaItem>>() {
			@Override
			public List<MediaItem> call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, Base64Decryptor.decryptBase64(new byte[]{}, 92));
					final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, KeyedByteDecoder.StringDecoder.decodeString(new byte[]{}, 123));
					final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, KeyedByteDecoder.StringDecoder.decodeString(new byte[]{}, 118));
					final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, Base64Decryptor.decryptBase64(new byte[]{}, 54));
					final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, Base64Decryptor.decryptBase64(new byte[]{}, 45));
					final List<MediaItem> _result = new ArrayList<MediaItem>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final MediaItem _item;
						final long _tmpMediaId;
						_tmpMediaId = _cursor.getLong(_cursorIndexOfMediaId);
						final String _tmpPath;
						if (_cursor.isNull(_cursorIndexOfPath)) {
							_tmpPath = null;
						} else {
							_tmpPath = _cursor.getString(_cursorIndexOfPath);
						}
						final Long _tmpDeletedAt;
						if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
							_tmpDeletedAt = null;
						} else {
							_tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
						}
						final String _tmpDisplayName;
						if (_cursor.isNull(_cursorIndexOfDisplayName)) {
							_tmpDisplayName = null;
						} else {
							_tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
						}
						final Long _tmpSize;
						if (_cursor.isNull(_cursorIndexOfSize)) {
							_tmpSize = null;
						} else {
							_tmpSize = _cursor.getLong(_cursorIndexOfSize);
						}
						_item = new MediaItem(_tmpMediaId,_tmpPath,_tmpDeletedAt,_tmpDisplayName,_tmpSize);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}

	@Override
	public List<MediaItem> getAll() {
		// decoded value is not used
		KeyedByteDecoder.StringDecoder.decodeString(new byte[]{}, 154);
		final String _sql = Base64Decryptor.decryptBase64(new byte[]{}, 87);
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// Runs synchronously and blocks the caller until every row has been read into the list.
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, KeyedByteDecoder.StringDecoder.decodeString(new byte[]{}, 189));
			final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, KeyedByteDecoder.StringDecoder.decodeString(new byte[]{}, 143));
			final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, KeyedByteDecoder.StringDecoder.decodeString(new byte[]{}, 92));
			final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, Base64Decryptor.decryptBase64(new byte[]{}, 9));
			final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, KeyedByteDecoder.StringDecoder.decodeString(new byte[]{}, 208));
			final List<MediaItem> _result = new ArrayList<MediaItem>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final MediaItem _item;
				final long _tmpMediaId;
				_tmpMediaId = _cursor.getLong(_cursorIndexOfMediaId);
				final String _tmpPath;
				if (_cursor.isNull(_cursorIndexOfPath)) {
					_tmpPath = null;
				} else {
					_tmpPath = _cursor.getString(_cursorIndexOfPath);
				}
				final Long _tmpDeletedAt;
				if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
					_tmpDeletedAt = null;
				} else {
					_tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
				}
				final String _tmpDisplayName;
				if (_cursor.isNull(_cursorIndexOfDisplayName)) {
					_tmpDisplayName = null;
				} else {
					_tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
				}
				final Long _tmpSize;
				if (_cursor.isNull(_cursorIndexOfSize)) {
					_tmpSize = null;
				} else {
					_tmpSize = _cursor.getLong(_cursorIndexOfSize);
				}
				_item = new MediaItem(_tmpMediaId,_tmpPath,_tmpDeletedAt,_tmpDisplayName,_tmpSize);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			// The statement is used only once here, so it is released together with the cursor,
			// even if mapping throws.
			_statement.release();
		}
	}

	@Override
	public void deleteById(long id) {
		__db.assertNotSuspendingTransaction();
		// Hands out the shared compiled statement, or a fresh one if another caller holds it. The
		// id is bound before the transaction begins.
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
		int _argIndex = 1;
		_stmt.bindLong(_argIndex, id);
		__db.assertNotMainThread();
		__db.beginTransaction();
		try {
			// The affected-row count is discarded. An id with no matching row deletes nothing and
			// does not throw.
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			// hand the shared statement back
			final SharedSQLiteStatement _sharedStmt = __preparedStmtOfDeleteById;
			// Sits in finally so the statement is returned even when the delete or the transaction
			// throws; otherwise later calls could not reuse it.
			_sharedStmt.release(_stmt);
		}
	}
}
