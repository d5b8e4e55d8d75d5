package com.vellafen.gallery.datebase;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.gallery.data.dao.ItemDaoImpl;
import app.gallery.data.dao.MediaDao;
import app.security.crypto.Base64Decryptor;
import o00oo00O.o0O0OO0O.o00oo00O_2;
import o00oo00O.o0O0OO0O.oOO0oO0O_2;
import o00oo00O.o0O0OO0O.oo0O00O0.ooOoo0;
import o00oo00O.o0O0OO0O.ooO00oO0_2;
import app.security.crypto.KeyedByteDecoder;

public final class GalleryDataBase_Impl extends GalleryDataBase {
  // Constant read by the open-helper callbacks; the value read is not used.
  public static final int CALLBACK_MARKER;

  static {
    CALLBACK_MARKER = 0;
  }

  public volatile MediaDao _itemDao;

  @Override
  public o00oo00O.oo0O00O0.ooO0o0oO.oooOoOoo ooOoo0(o00oo00O_2 configuration) {
    final oOO0oO0O_2 _openCallback = new oOO0oO0O_2(configuration, new oOO0oO0O_2.ooO0o0oO(1) {
      @Override
      public void ooO0o0oO(o00oo00O.oo0O00O0.ooO0o0oO.oooO000 _db) {
        _db.ooOOOO0O(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 225));
        _db.ooOOOO0O(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 176));
        _db.ooOOOO0O(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 208));
      }

      @Override
      public void oooO000(o00oo00O.oo0O00O0.ooO0o0oO.oooO000 _db) {
        _db.ooOOOO0O(Base64Decryptor.decryptBase64(new byte[]{}, 189));
        int marker = GalleryDataBase_Impl.CALLBACK_MARKER;
        if (GalleryDataBase_Impl.this.oooOooO0 != null) {
          for (int _i = 0, _size = GalleryDataBase_Impl.this.oooOooO0.size(); _i < _size; _i++) {
            Objects.requireNonNull(GalleryDataBase_Impl.this.oooOooO0.get(_i));
          }
        }
      }

      @Override
      public void oooOoOoo(o00oo00O.oo0O00O0.ooO0o0oO.oooO000 _db) {
        int marker = GalleryDataBase_Impl.CALLBACK_MARKER;
        if (GalleryDataBase_Impl.this.oooOooO0 != null) {
          for (int _i = 0, _size = GalleryDataBase_Impl.this.oooOooO0.size(); _i < _size; _i++) {
            Objects.requireNonNull(GalleryDataBase_Impl.this.oooOooO0.get(_i));
          }
        }
      }

      @Override
      public void ooOoo0(o00oo00O.oo0O00O0.ooO0o0oO.oooO000 _db) {
        int marker = GalleryDataBase_Impl.CALLBACK_MARKER;
        GalleryDataBase_Impl.this.ooO0o0oO_4 = _db;
        GalleryDataBase_Impl.this.ooOOOO0O(_db);
        if (GalleryDataBase_Impl.this.oooOooO0 != null) {
          for (int _i = 0, _size = GalleryDataBase_Impl.this.oooOooO0.size(); _i < _size; _i++) {
            GalleryDataBase_Impl.this.oooOooO0.get(_i).ooO0o0oO(_db);
          }
        }
      }

      @Override
      public void o0OoOO(o00oo00O.oo0O00O0.ooO0o0oO.oooO000 _db) {
        o00oo00O.o0O0OO0O.oo0O00O0.oooO000.ooO0o0oO(_db);
      }

      @Override
      public void O00O0O00(o00oo00O.oo0O00O0.ooO0o0oO.oooO000 _db) {
      }

      @Override
      public oOO0oO0O_2.oooO000 o00Ooo(o00oo00O.oo0O00O0.ooO0o0oO.oooO000 _db) {
        final HashMap<String, ooOoo0.ooO0o0oO> _columnsMedia = new HashMap<String, ooOoo0.ooO0o0oO>(5);
        _columnsMedia.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 173), new ooOoo0.ooO0o0oO(Base64Decryptor.decryptBase64(new byte[]{}, 169), Base64Decryptor.decryptBase64(new byte[]{}, 97), true, 1, null, 1));
        _columnsMedia.put(Base64Decryptor.decryptBase64(new byte[]{}, 48), new ooOoo0.ooO0o0oO(Base64Decryptor.decryptBase64(new byte[]{}, 74), Base64Decryptor.decryptBase64(new byte[]{}, 55), false, 0, null, 1));
        _columnsMedia.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 188), new ooOoo0.ooO0o0oO(Base64Decryptor.decryptBase64(new byte[]{}, 63), KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 187), false, 0, null, 1));
        _columnsMedia.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 170), new ooOoo0.ooO0o0oO(Base64Decryptor.decryptBase64(new byte[]{}, 54), Base64Decryptor.decryptBase64(new byte[]{}, 69), false, 0, null, 1));
        _columnsMedia.put(Base64Decryptor.decryptBase64(new byte[]{}, 199), new ooOoo0.ooO0o0oO(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 238), Base64Decryptor.decryptBase64(new byte[]{}, 69), false, 0, null, 1));
        final HashSet<ooOoo0.oooO000> _foreignKeysMedia = new HashSet<ooOoo0.oooO000>(0);
        final HashSet<ooOoo0.ooOoo0_2> _indicesMedia = new HashSet<ooOoo0.ooOoo0_2>(0);
        final ooOoo0 _infoMedia = new ooOoo0(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 41), _columnsMedia, _foreignKeysMedia, _indicesMedia);
        final ooOoo0 _existingMedia = ooOoo0.ooO0o0oO(_db, KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 20));
        if (!_infoMedia.equals(_existingMedia)) {
          return new oOO0oO0O_2.oooO000(false, Base64Decryptor.decryptBase64(new byte[]{}, 190) + _infoMedia + Base64Decryptor.decryptBase64(new byte[]{}, 112) + _existingMedia);
        }
        return new oOO0oO0O_2.oooO000(true, null);
      }
    }, KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 255), Base64Decryptor.decryptBase64(new byte[]{}, 27));
    final Context _context = configuration.oooO000;
    final String _name = configuration.oooOoOoo;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final o00oo00O.oo0O00O0.ooO0o0oO.oooOoOoo.oooO000 _sqliteConfig = new o00oo00O.oo0O00O0.ooO0o0oO.oooOoOoo.oooO000(_context, _name, _openCallback, false);
    final o00oo00O.oo0O00O0.ooO0o0oO.oooOoOoo _helper = configuration.ooO0o0oO.ooO0o0oO(_sqliteConfig);
    return _helper;
  }

  @Override
  public ooO00oO0_2 oooOoOoo() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new ooO00oO0_2(this, _shadowTablesMap, _viewTables, KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 203));
  }

  @Override
  public Map<Class<?>, List<Class<?>>> O00O0O00() {
    final HashMap<Class<?>, List<Class<?>>> _dependenciesMap = new HashMap<Class<?>, List<Class<?>>>();
    _dependenciesMap.put(MediaDao.class, Collections.emptyList());
    return _dependenciesMap;
  }

  @Override
  public MediaDao galleryDao() {
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized (this) {
        if(_itemDao == null) {
          _itemDao = new ItemDaoImpl(this);
        }
        return _itemDao;
      }
    }
  }
}
