/*
 * Maps layout resource ids to generated binding classes for seven layouts, and gathers the mappers
 * of other modules. layoutIds turns a resource id into a local constant from 1 to 7. createBinding
 * switches on that constant and builds the matching binding only when the root view's tag equals
 * the expected value. getLayoutId goes the other way, from a tag string through TagLookup to a
 * resource id. An unknown layout id reads as 0 from the SparseIntArray, and createBinding then
 * returns null.
 */
package com.vellafen.vest.blue26Cleanup;

import app.ui.ids.cleanup.databinding.PopupViewModel;
import app.ui.ids.cleanup.databinding.CountdownDialog;
import app.ui.ids.cleanup.databinding.BrowserChromeClient;
import app.ui.ids.cleanup.databinding.CoroutineHelper;
import app.ui.ids.databinding.HomeBinding;
import app.ui.ids.databinding.ItemBinding;
import app.ui.ids.cleanup.databinding.HomeHeaderBinding;
import app.ui.ids.cleanup.GlideManagerHolder;
import app.util.strings.codec.MessageDecoder;
import app.security.crypto.ByteStringDecoder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import StringDecoder.binding.DataBindingComponent;
import StringDecoder.binding.AdConfigHolder;
import app.security.crypto.TextDecoder;

public class DataBinderMapperImpl extends AdConfigHolder {

  /**
   * These constants serve only as switch keys in createBinding; they must stay positive and
   * distinct, because 0 is what layoutIds returns for an id it does not hold.
   */
  private static final int LAYOUT_CLEANUPFRAGMENTHOME = 1;

  private static final int LAYOUT_CLEANUPFRAGMENTHOMEHEADER = 2;

  private static final int LAYOUT_CLEANUPITEMMENUCHARA = 3;

  private static final int LAYOUT_CLEANUPITEMMENUHEADER = 4;

  private static final int LAYOUT_CLEANUPITEMMENUHOME = 5;

  private static final int LAYOUT_CLEANUPITEMMENUHOMEPLUS = 6;

  private static final int LAYOUT_WIFIITEMMENUTITLE = 7;

  public static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    // Runs once when the class loads, before any createBinding call can read the table.
    layoutIds.put(GlideManagerHolder.cleanup_fragment_home, LAYOUT_CLEANUPFRAGMENTHOME);
    layoutIds.put(GlideManagerHolder.cleanup_fragment_home_header, LAYOUT_CLEANUPFRAGMENTHOMEHEADER);
    layoutIds.put(GlideManagerHolder.cleanup_item_menu_chara, LAYOUT_CLEANUPITEMMENUCHARA);
    layoutIds.put(GlideManagerHolder.cleanup_item_menu_header, LAYOUT_CLEANUPITEMMENUHEADER);
    layoutIds.put(GlideManagerHolder.cleanup_item_menu_home, LAYOUT_CLEANUPITEMMENUHOME);
    layoutIds.put(GlideManagerHolder.cleanup_item_menu_home_plus, LAYOUT_CLEANUPITEMMENUHOMEPLUS);
    layoutIds.put(GlideManagerHolder.wifi_item_menu_title, LAYOUT_WIFIITEMMENUTITLE);
  }

  @Override
  public List<AdConfigHolder> collectMappers() {
    // The list holds 22 mappers, in the order they are added below.
    List<AdConfigHolder> result = new ArrayList<AdConfigHolder>(22);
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
    result.add(new com.vellafen.datalib.DataBinderMapperImpl());
    result.add(new com.vellafen.gallery.DataBinderMapperImpl());
    result.add(new com.vellafen.module.cleanup.DataBinderMapperImpl());
    result.add(new com.vellafen.moduleclean.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.vellafen.sceneslib.DataBinderMapperImpl());
    result.add(new com.tz.dln.tellanix.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unregistered tag both yield 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLookup.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout branch compares the tag, so a view with no tag fails with a RuntimeException
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 15));
      }
      // Each case returns its binding only on an exact tag match; otherwise it throws an
      // IllegalArgumentException whose message includes the actual tag.
      switch(localizedLayoutId) {
        case  LAYOUT_CLEANUPFRAGMENTHOME: {
          if(TextDecoder.decode(new byte[]{}, 70).equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 253, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTHOMEHEADER: {
          if(TextDecoder.decode(new byte[]{}, 103).equals(tag)) {
            return new HomeHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 95, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMMENUCHARA: {
          if(TextDecoder.decode(new byte[]{}, 143).equals(tag)) {
            return new PopupViewModel(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.buildDecoded(new byte[]{}, 7, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMMENUHEADER: {
          if(ByteStringDecoder.decode(new byte[]{}, 65).equals(tag)) {
            return new ItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.buildDecoded(new byte[]{}, 99, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMMENUHOME: {
          if(TextDecoder.decode(new byte[]{}, 23).equals(tag)) {
            return new CountdownDialog(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 92, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMMENUHOMEPLUS: {
          if(TextDecoder.decode(new byte[]{}, 56).equals(tag)) {
            return new BrowserChromeClient(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 137, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIITEMMENUTITLE: {
          if(ByteStringDecoder.decode(new byte[]{}, 10).equals(tag)) {
            return new CoroutineHelper(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.buildDecoded(new byte[]{}, 147, new StringBuilder(), tag));
        }
      }
    }
    // Reached only for layout ids absent from layoutIds, because every case from 1 to 7 either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding createBinding(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout, a missing tag on the first view throws; every other path falls through
    // to null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 70));
      }
    }
    return null;
  }

  /**
   * The nested map is built on first use of this class, which happens at the first getLayoutId
   * call with a non-null tag.
   */
  public static class TagLookup {
    /**
     * Keys are tag strings and values are layout resource ids; getLayoutId turns an absent key
     * into 0.
     */
    public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(7);

    static {
      // Each value is one of the resource ids used as a key in layoutIds, so an id returned by
      // getLayoutId can be passed straight to createBinding.
      layoutIdByTag.put(TextDecoder.decode(new byte[]{}, 57), GlideManagerHolder.cleanup_fragment_home);
      layoutIdByTag.put(TextDecoder.decode(new byte[]{}, 200), GlideManagerHolder.cleanup_fragment_home_header);
      layoutIdByTag.put(TextDecoder.decode(new byte[]{}, 169), GlideManagerHolder.cleanup_item_menu_chara);
      layoutIdByTag.put(TextDecoder.decode(new byte[]{}, 142), GlideManagerHolder.cleanup_item_menu_header);
      layoutIdByTag.put(TextDecoder.decode(new byte[]{}, 145), GlideManagerHolder.cleanup_item_menu_home);
      layoutIdByTag.put(ByteStringDecoder.decode(new byte[]{}, 216), GlideManagerHolder.cleanup_item_menu_home_plus);
      layoutIdByTag.put(TextDecoder.decode(new byte[]{}, 141), GlideManagerHolder.wifi_item_menu_title);
    }
  }
}
