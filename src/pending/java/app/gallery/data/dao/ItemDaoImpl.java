package app.gallery.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.gallery.data.entity.MediaItem;
import lib.persistence.PrimaryManager;
import lib.persistence.NewsListBinding;
import lib.persistence.CoroutineHelper;
import lib.persistence.util.QueryUtil;
import lib.sqlite.db.PopupViewModel;
import app.security.crypto.KeyedByteDecoder;
import app.security.crypto.Base64Decryptor;

public final class ItemDaoImpl implements MediaDao {
	public final RoomDatabase __db;
	public final CoroutineHelper<MediaItem> __insertAdapterOfMedMediaItem;
	public final PrimaryManager __preparedStmtOfDeleteById;

	public ItemDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertAdapterOfMedMediaItem = new CoroutineHelper<MediaItem>(__db)
		{
			@Override
			public void bind(PopupViewModel statement, MediaItem entity) {
				statement.bindLong(1, entity.mediaId);
				if (entity.path == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, entity.path);
				}
				if (entity.deletedAt == null) {
					statement.bindNull(3);
				} else {
					statement.bindLong(3, entity.deletedAt);
				}
				if (entity.displayName == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, entity.displayName);
				}
				if (entity.size == null) {
					statement.bindNull(5);
				} else {
					statement.bindLong(5, entity.size);
				}
			}

			@Override
			public String createQuery() {
				return KeyedByteDecoder.StringDecoder.decodeString(new byte[]{}, 218);
			}
		};
		// created and discarded
		new AtomicBoolean(false);
		this.__preparedStmtOfDeleteById = new PrimaryManager(__db)
		{
			@Override
			public String createQuery() {
				// decoded value is not used
				Base64Decryptor.decryptBase64(new byte[]{}, 108);
				final String _query = Base64Decryptor.decryptBase64(new byte[]{}, 160);
				return _query;
			}
		};
	}

	@Override
	public long insert(MediaItem media) {
		__db.oooO000();
		__db.ooO0o0oO();
		__db.o00Ooo();
		long _result;
		try {
			final CoroutineHelper<MediaItem> _adapter = __insertAdapterOfMedMediaItem;
			final PopupViewModel _stmt = _adapter.acquire();
			try {
				_adapter.bind(_stmt, media);
				_result = _stmt.executeInsert();
			} catch (Throwable e) {
				_adapter.release(_stmt);
				throw e;
			}
			// hand the shared statement back
			if (_stmt == _adapter.cachedStatement) {
				_adapter.inUse.set(false);
			}
			__db.o00oo00O();
		} finally {
			__db.oooOooO0();
		}
		return _result;
	}

	@Override
	public LiveData<List<MediaItem>> getAllLive() {
		// decoded value is not used
		Base64Decryptor.decryptBase64(new byte[]{}, 116);
		final String _sql = Base64Decryptor.decryptBase64(new byte[]{}, 227);
		final NewsListBinding _statement = NewsListBinding.acquire(_sql, 0);
		return __db.O00O0O00_4.createLiveData(new String[]{}, false, new Callable<List<MediaItem>>() {
			@Override
			public List<MediaItem> call() throws Exception {
				final Cursor _cursor = QueryUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfMediaId = KeyedByteDecoder.StringDecoder.getColumnIndex(_cursor, Base64Decryptor.decryptBase64(new byte[]{}, 91));
					final int _cursorIndexOfPath = KeyedByteDecoder.StringDecoder.getColumnIndex(_cursor, KeyedByteDecoder.StringDecoder.decodeString(new byte[]{}, 151));
					final int _cursorIndexOfDeletedAt = KeyedByteDecoder.StringDecoder.getColumnIndex(_cursor, Base64Decryptor.decryptBase64(new byte[]{}, 94));
					final int _cursorIndexOfDisplayName = KeyedByteDecoder.StringDecoder.getColumnIndex(_cursor, KeyedByteDecoder.StringDecoder.decodeString(new byte[]{}, 246));
					final int _cursorIndexOfSize = KeyedByteDecoder.StringDecoder.getColumnIndex(_cursor, KeyedByteDecoder.StringDecoder.decodeString(new byte[]{}, 64));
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
	public LiveData<List<MediaItem>> getAllLiveByName(String folderName) {
		// decoded value is not used
		Base64Decryptor.decryptBase64(new byte[]{}, 115);
		final String _sql = KeyedByteDecoder.StringDecoder.decodeString(new byte[]{}, 87);
		final NewsListBinding _statement = NewsListBinding.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindString(_argIndex, folderName);
		return __db.O00O0O00_4.createLiveData(new String[]{}, false, new Callable<List<MediaItem>>() {
			@Override
			public List<MediaItem> call() throws Exception {
				final Cursor _cursor = QueryUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfMediaId = KeyedByteDecoder.StringDecoder.getColumnIndex(_cursor, Base64Decryptor.decryptBase64(new byte[]{}, 92));
					final int _cursorIndexOfPath = KeyedByteDecoder.StringDecoder.getColumnIndex(_cursor, KeyedByteDecoder.StringDecoder.decodeString(new byte[]{}, 123));
					final int _cursorIndexOfDeletedAt = KeyedByteDecoder.StringDecoder.getColumnIndex(_cursor, KeyedByteDecoder.StringDecoder.decodeString(new byte[]{}, 118));
					final int _cursorIndexOfDisplayName = KeyedByteDecoder.StringDecoder.getColumnIndex(_cursor, Base64Decryptor.decryptBase64(new byte[]{}, 54));
					final int _cursorIndexOfSize = KeyedByteDecoder.StringDecoder.getColumnIndex(_cursor, Base64Decryptor.decryptBase64(new byte[]{}, 45));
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
		final NewsListBinding _statement = NewsListBinding.acquire(_sql, 0);
		__db.oooO000();
		final Cursor _cursor = QueryUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfMediaId = KeyedByteDecoder.StringDecoder.getColumnIndex(_cursor, KeyedByteDecoder.StringDecoder.decodeString(new byte[]{}, 189));
			final int _cursorIndexOfPath = KeyedByteDecoder.StringDecoder.getColumnIndex(_cursor, KeyedByteDecoder.StringDecoder.decodeString(new byte[]{}, 143));
			final int _cursorIndexOfDeletedAt = KeyedByteDecoder.StringDecoder.getColumnIndex(_cursor, KeyedByteDecoder.StringDecoder.decodeString(new byte[]{}, 92));
			final int _cursorIndexOfDisplayName = KeyedByteDecoder.StringDecoder.getColumnIndex(_cursor, Base64Decryptor.decryptBase64(new byte[]{}, 9));
			final int _cursorIndexOfSize = KeyedByteDecoder.StringDecoder.getColumnIndex(_cursor, KeyedByteDecoder.StringDecoder.decodeString(new byte[]{}, 208));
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
			_statement.release();
		}
	}

	@Override
	public void deleteById(long id) {
		__db.oooO000();
		final PopupViewModel _stmt = __preparedStmtOfDeleteById.acquire();
		int _argIndex = 1;
		_stmt.bindLong(_argIndex, id);
		__db.ooO0o0oO();
		__db.o00Ooo();
		try {
			_stmt.executeUpdateDelete();
			__db.o00oo00O();
		} finally {
			__db.oooOooO0();
			// hand the shared statement back
			final PrimaryManager _sharedStmt = __preparedStmtOfDeleteById;
			if (_stmt == _sharedStmt.cachedStatement) {
				_sharedStmt.inUse.set(false);
			}
		}
	}
}
