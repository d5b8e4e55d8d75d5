/*
 * Resolves the data-binding object for this module's single phrase-game layout. A layout resource
 * id maps to local index 1 through layoutIds, the root view's tag must equal the expected key, and
 * a match builds a LayoutChangeListener. getLayoutId maps a tag string back to the resource id
 * through InnerLayoutIdLookup, and getDataBinders lists the mappers of the other libraries for
 * delegation.
 */
package com.mc.cpyr.module_phrase;

import app.feature.main.view.GlideManagerHolder;
import app.feature.main.view.binding.LayoutChangeListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.databind.DataBindingComponent;
import support.databind.AdConfigHolder;

public class DataBinderMapperImpl extends AdConfigHolder {

  // Maps layout resource ids to the local binding index.
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  /**
   * Starts at 1 because SparseIntArray.get returns 0 for an unknown id, and 0 means the layout is
   * not handled here.
   */
  private static final int LAYOUT_GAMEPHRASEFRAGMENTPHRASE = 1;

  static {
    layoutIds.put(GlideManagerHolder.game_phrase_fragment_phrase, LAYOUT_GAMEPHRASEFRAGMENTPHRASE);
  }

  @Override
  public List<AdConfigHolder> getDataBinders() {
    // Holds the sixteen mappers added below without resizing.
    ArrayList<AdConfigHolder> result = new ArrayList<AdConfigHolder>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.dln.tellanix.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, the same answer as a tag missing from sKeys.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An absent key gives null, which becomes 0 instead of failing on unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Only game_phrase_fragment_phrase gives a positive index here; every other id gives 0 and
    // ends in return null.
    int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
          final Object tag = view.getTag();
          // An untagged root view of this layout throws rather than returning null.
          if(tag == null) {
            throw new RuntimeException(support.util.core.codec.StringDecoder.decode(new byte[]{}, 31));
          }
          switch(localizedLayoutId) {
            case  LAYOUT_GAMEPHRASEFRAGMENTPHRASE: {
              // Any tag other than the expected key falls through to the IllegalArgumentException,
              // whose message includes the tag.
              if(support.util.core.codec.StringDecoder.decode(new byte[]{}, 32).equals(tag)) {
                return new LayoutChangeListener(component, view);
              }
              StringBuilder builder = new StringBuilder();
              throw new IllegalArgumentException(app.core.app.main.MessageDecoder.decodeAndAppend(new byte[]{}, 152, builder, tag));
            }
          }
        }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first so that views[0] is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // After checking the first view's tag, this overload still returns null, so it never builds
      // a binding for this layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(app.core.text.main.TextDecoder.decode(new byte[]{}, 212));
      }
    }
    return null;
  }

  // Maps layout tag keys to layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * Its only entry maps the layout's tag key to the resource id that layoutIds also uses as its
     * key.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put(app.core.text.main.TextDecoder.decode(new byte[]{}, 99), GlideManagerHolder.game_phrase_fragment_phrase);
    }
  }
}
