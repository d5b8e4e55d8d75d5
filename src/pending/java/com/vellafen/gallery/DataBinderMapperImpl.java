/*
 * Resolves data-binding layouts for thirteen gallery, preview, recycled-item and dialog screens to
 * their generated binding classes. The static layoutIndex turns a layout resource id into a local
 * index from 1 to 13, and getDataBinder switches on that index. It checks the view's tag against
 * an expected decoded value and either builds the matching binding or throws. LayoutNameMap serves
 * the reverse lookup from a tag name to a resource id for getLayoutId. collectDependencies only
 * builds and returns mapper instances from other packages; this class never consults them itself.
 */
package com.vellafen.gallery;

import app.gallery.ui.LayoutIds;
import app.gallery.ui.databinding.CleanupxActivityGalleryBindingImpl;
import app.gallery.ui.databinding.CleanupxActivityPreviewBindingImpl;
import app.gallery.ui.databinding.CleanupxActivityRecycledBindingImpl;
import app.gallery.ui.databinding.CleanupxDialogAlbumBindingImpl;
import app.gallery.ui.databinding.CleanupxDialogAlbumGuideBindingImpl;
import app.gallery.ui.databinding.CleanupxDialogRecycledConfirmBindingImpl;
import app.gallery.ui.databinding.CleanupxDialogVideoBindingImpl;
import app.gallery.ui.databinding.CleanupxFragmentRecycledBindingImpl;
import app.gallery.ui.databinding.CleanupxGalleryNativeRenderBindingImpl;
import app.gallery.ui.databinding.CleanupxItemBucketBindingImpl;
import app.gallery.ui.databinding.CleanupxItemGalleryBindingImpl;
import app.gallery.ui.databinding.CleanupxItemGalleryPreviewBindingImpl;
import app.gallery.ui.databinding.CleanupxItemRecycledBindingImpl;
import app.util.message.format.MessageDecoder;
import app.security.crypto.TextDecoder;
import app.security.crypto.KeyedByteDecoder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.databinding.DataBindingComponent;
import lib.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local indices are the case labels in getDataBinder. They must stay positive, because
   * SparseIntArray.get returns 0 for an unknown key and the > 0 test reads 0 as a layout this
   * mapper does not handle.
   */
  private static final int LAYOUT_CLEANUXACTIVITYGALLERY = 1;

  private static final int LAYOUT_CLEANUXACTIVITYPREVIEW = 2;

  private static final int LAYOUT_CLEANUXACTIVITYRECYCLED = 3;

  private static final int LAYOUT_CLEANUXDIALOGALBUM = 4;

  private static final int LAYOUT_CLEANUXDIALOGALBUMGUIDE = 5;

  private static final int LAYOUT_CLEANUXDIALOGRECYCLEDCONFIRM = 6;

  private static final int LAYOUT_CLEANUXDIALOGVIDEO = 7;

  private static final int LAYOUT_CLEANUXFRAGMENTRECYCLED = 8;

  private static final int LAYOUT_CLEANUXGALLERYNATIVERENDER = 9;

  private static final int LAYOUT_CLEANUXITEMBUCKET = 10;

  private static final int LAYOUT_CLEANUXITEMGALLERY = 11;

  private static final int LAYOUT_CLEANUXITEMGALLERYPREVIEW = 12;

  private static final int LAYOUT_CLEANUXITEMRECYCLED = 13;

  // Maps layout resource ids to the local binding index.
  public static final SparseIntArray layoutIndex = new SparseIntArray(13);

  static {
    // Each layout resource id maps to exactly one index. Adding a layout needs a new constant, an
    // entry here and a matching case in getDataBinder, or the switch will never reach it.
    layoutIndex.put(LayoutIds.cleanupx_activity_gallery, LAYOUT_CLEANUXACTIVITYGALLERY);
    layoutIndex.put(LayoutIds.cleanupx_activity_preview, LAYOUT_CLEANUXACTIVITYPREVIEW);
    layoutIndex.put(LayoutIds.cleanupx_activity_recycled, LAYOUT_CLEANUXACTIVITYRECYCLED);
    layoutIndex.put(LayoutIds.cleanupx_dialog_album, LAYOUT_CLEANUXDIALOGALBUM);
    layoutIndex.put(LayoutIds.cleanupx_dialog_album_guide, LAYOUT_CLEANUXDIALOGALBUMGUIDE);
    layoutIndex.put(LayoutIds.cleanupx_dialog_recycled_confirm, LAYOUT_CLEANUXDIALOGRECYCLEDCONFIRM);
    layoutIndex.put(LayoutIds.cleanupx_dialog_video, LAYOUT_CLEANUXDIALOGVIDEO);
    layoutIndex.put(LayoutIds.cleanupx_fragment_recycled, LAYOUT_CLEANUXFRAGMENTRECYCLED);
    layoutIndex.put(LayoutIds.cleanupx_gallery_native_render, LAYOUT_CLEANUXGALLERYNATIVERENDER);
    layoutIndex.put(LayoutIds.cleanupx_item_bucket, LAYOUT_CLEANUXITEMBUCKET);
    layoutIndex.put(LayoutIds.cleanupx_item_gallery, LAYOUT_CLEANUXITEMGALLERY);
    layoutIndex.put(LayoutIds.cleanupx_item_gallery_preview, LAYOUT_CLEANUXITEMGALLERYPREVIEW);
    layoutIndex.put(LayoutIds.cleanupx_item_recycled, LAYOUT_CLEANUXITEMRECYCLED);
  }

  /**
   * Nested holder whose static initializer fills the name map once, on first use of the class. It
   * is only written during that initialization, so later reads by getLayoutId see a fully built
   * map.
   */
  public static class LayoutNameMap {

    /**
     * Initial capacity 13 matches the thirteen entries put below.
     */
    public static final HashMap<String, Integer> nameToLayoutId = new HashMap<String, Integer>(13);

    static {
      // Keys come from two different decoder classes with different numeric arguments. If two
      // decoded keys were ever equal, the later put would replace the earlier one and that layout
      // could no longer be found by name.
      nameToLayoutId.put(TextDecoder.decode(new byte[]{}, 43), LayoutIds.cleanupx_activity_gallery);
      nameToLayoutId.put(TextDecoder.decode(new byte[]{}, 98), LayoutIds.cleanupx_activity_preview);
      nameToLayoutId.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 22), LayoutIds.cleanupx_activity_recycled);
      nameToLayoutId.put(TextDecoder.decode(new byte[]{}, 196), LayoutIds.cleanupx_dialog_album);
      nameToLayoutId.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 135), LayoutIds.cleanupx_dialog_album_guide);
      nameToLayoutId.put(TextDecoder.decode(new byte[]{}, 146), LayoutIds.cleanupx_dialog_recycled_confirm);
      nameToLayoutId.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 52), LayoutIds.cleanupx_dialog_video);
      nameToLayoutId.put(TextDecoder.decode(new byte[]{}, 56), LayoutIds.cleanupx_fragment_recycled);
      // The same numeric argument 202 appears here and for the item gallery preview key, but with
      // a different decoder class, so the keys need not collide.
      nameToLayoutId.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 202), LayoutIds.cleanupx_gallery_native_render);
      nameToLayoutId.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 149), LayoutIds.cleanupx_item_bucket);
      nameToLayoutId.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 26), LayoutIds.cleanupx_item_gallery);
      nameToLayoutId.put(TextDecoder.decode(new byte[]{}, 202), LayoutIds.cleanupx_item_gallery_preview);
      nameToLayoutId.put(TextDecoder.decode(new byte[]{}, 134), LayoutIds.cleanupx_item_recycled);
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 17 equals the number of add calls below. A new list with new mapper
    // instances is built on every call, so callers may keep or change it without affecting later
    // calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.tz.dln.tellanix.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both yield 0, the value callers receive for "no layout".
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutNameMap.nameToLayoutId.get(tag);
    // The null check keeps unboxing from throwing NullPointerException for names not in the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View view, int layoutId) {
    // For a layout id from outside this module the lookup gives 0. The method then skips straight
    // to the final return null.
    int localizedLayoutId = layoutIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // A handled layout requires a tag on its root view. A missing tag raises RuntimeException
      // with a decoded message, before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 100));
      }switch(localizedLayoutId) {
        // Example: layoutId LayoutIds.cleanupx_activity_gallery maps to index 1 and lands here. If
        // the tag equals the decoded expected value, a new CleanupxActivityGalleryBindingImpl is
        // built from component and view.
        case  LAYOUT_CLEANUXACTIVITYGALLERY: {
          if(TextDecoder.decode(new byte[]{}, 223).equals(tag)) {
            return new CleanupxActivityGalleryBindingImpl(component, view);
          }
          // The failure message is built by MessageDecoder into a fresh StringBuilder with the
          // offending tag passed in. Cases use decodeAndAppend or decodeAndJoin, each with its own
          // numeric argument.
          throw new IllegalArgumentException(MessageDecoder.decodeAndAppend(new byte[]{}, 105, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUXACTIVITYPREVIEW: {
          if(TextDecoder.decode(new byte[]{}, 206).equals(tag)) {
            return new CleanupxActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.decodeAndJoin(new byte[]{}, 109, new StringBuilder(), tag));
        }
        // Cases from here on follow the same pattern: compare the tag with one decoded value, bind
        // on a match, otherwise throw IllegalArgumentException.
        case  LAYOUT_CLEANUXACTIVITYRECYCLED: {
          if(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 9).equals(tag)) {
            return new CleanupxActivityRecycledBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.decodeAndAppend(new byte[]{}, 110, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUXDIALOGALBUM: {
          if(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 173).equals(tag)) {
            return new CleanupxDialogAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.decodeAndAppend(new byte[]{}, 115, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUXDIALOGALBUMGUIDE: {
          if(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 76).equals(tag)) {
            return new CleanupxDialogAlbumGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.decodeAndJoin(new byte[]{}, 237, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUXDIALOGRECYCLEDCONFIRM: {
          if(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 243).equals(tag)) {
            return new CleanupxDialogRecycledConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.decodeAndJoin(new byte[]{}, 160, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUXDIALOGVIDEO: {
          if(TextDecoder.decode(new byte[]{}, 200).equals(tag)) {
            return new CleanupxDialogVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.decodeAndJoin(new byte[]{}, 56, new StringBuilder(), tag));
        }
        // Fragment and activity layouts go through this same single-view path as dialogs and list
        // items; nothing here tells them apart beyond the index.
        case  LAYOUT_CLEANUXFRAGMENTRECYCLED: {
          if(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 113).equals(tag)) {
            return new CleanupxFragmentRecycledBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.decodeAndJoin(new byte[]{}, 189, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUXGALLERYNATIVERENDER: {
          if(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 13).equals(tag)) {
            return new CleanupxGalleryNativeRenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.decodeAndJoin(new byte[]{}, 60, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUXITEMBUCKET: {
          if(TextDecoder.decode(new byte[]{}, 32).equals(tag)) {
            return new CleanupxItemBucketBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.decodeAndJoin(new byte[]{}, 177, new StringBuilder(), tag));
        }
        // Item layouts are bound one view at a time, so a mismatched tag on any recycled row
        // throws here, during binding.
        case  LAYOUT_CLEANUXITEMGALLERY: {
          if(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 177).equals(tag)) {
            return new CleanupxItemGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.decodeAndAppend(new byte[]{}, 174, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUXITEMGALLERYPREVIEW: {
          if(TextDecoder.decode(new byte[]{}, 158).equals(tag)) {
            return new CleanupxItemGalleryPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.decodeAndJoin(new byte[]{}, 226, new StringBuilder(), tag));
        }
        // Index 13 is the highest value stored in layoutIndex. Every stored index therefore
        // reaches a case that either returns a binding or throws.
        case  LAYOUT_CLEANUXITEMRECYCLED: {
          if(TextDecoder.decode(new byte[]{}, 253).equals(tag)) {
            return new CleanupxItemRecycledBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.decodeAndJoin(new byte[]{}, 1, new StringBuilder(), tag));
        }
      }
    }
    // Reached only when the index lookup gave 0. The switch has no default, but no stored index
    // can miss every case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty input returns null before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. A missing tag on a handled layout still throws, which
    // matches the single-view overload.
    if(layoutIndex.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 121));
      }
    }
    // Returns null even when the tag is present. None of the thirteen layouts is turned into a
    // binding from several root views here.
    return null;
  }
}
