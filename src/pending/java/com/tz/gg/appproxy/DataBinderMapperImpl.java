/*
 * Resolves four console layouts to their generated binding classes, and lists the mappers of other
 * modules so that their layouts can be resolved as well. getDataBinder turns a resource id into a
 * local constant through layoutIds, switches on that constant and builds a binding only when the
 * root view's tag equals the string expected for that layout. getLayoutId goes in the other
 * direction, from a tag string through LayoutKeyMap to the resource id. Both static tables are
 * filled once when their class loads and are read-only afterwards.
 */
package com.tz.gg.appproxy;

import app.config.ConsoleLayouts;
import app.config.databinding.NqdtLayoutBinding;
import app.config.databinding.PppItemBinding;
import app.config.databinding.PppLayoutBinding;
import app.config.databinding.PppLayoutListBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local keys run from 1 to 4 and must stay nonzero, because layoutIds.get returns 0 for any
   * id missing from the table and getDataBinder reads 0 as not found.
   */
  private static final int LAYOUT_NQDTLAYOUT = 1;

  private static final int LAYOUT_PPPITEM = 2;

  private static final int LAYOUT_PPPLAYOUT = 3;

  private static final int LAYOUT_PPPLAYOUTLIST = 4;

  /**
   * Maps each console layout resource id to its local key; for example ppp_item_console maps to 2,
   * which selects the LAYOUT_PPPITEM case.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(ConsoleLayouts.nqdt_layout_console, LAYOUT_NQDTLAYOUT);
    layoutIds.put(ConsoleLayouts.ppp_item_console, LAYOUT_PPPITEM);
    layoutIds.put(ConsoleLayouts.ppp_layout_console, LAYOUT_PPPLAYOUT);
    layoutIds.put(ConsoleLayouts.ppp_layout_console_list, LAYOUT_PPPLAYOUTLIST);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list of six mappers is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from LayoutKeyMap both give 0, so the caller gets no error.
    if(tag == null) {
      return 0;
    }
    Integer layoutId = LayoutKeyMap.keyToLayoutId.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An id this module doesn't own gets 0 here, skips the tag checks and falls to the null at the
    // end.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every known layout needs a tagged root view; without a tag this throws before any case is
      // tried.
      if(tag == null) {
        throw new RuntimeException(app.util.text.decode.StringDecoder.decode(new byte[]{}, 164));
      }
      // Each case compares the tag against its own decoded string and either builds the binding or
      // throws an exception whose message is built from the tag. So a recognised layout never
      // returns null here; only unknown ids do.
      switch(localizedLayoutId) {
        case  LAYOUT_NQDTLAYOUT: {
          if(support.strings.cipher.core.StringCipher.decryptString(new byte[]{}, 248).equals(tag)) {
            return new NqdtLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageDecoder.decryptWithTag(new byte[]{}, 179, new StringBuilder(), tag));
        }
        case  LAYOUT_PPPITEM: {
          if(support.strings.cipher.core.StringCipher.decryptString(new byte[]{}, 125).equals(tag)) {
            return new PppItemBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageDecoder.decodeWithTag(new byte[]{}, 248, new StringBuilder(), tag));
        }
        case  LAYOUT_PPPLAYOUT: {
          if(support.strings.cipher.core.StringCipher.decryptString(new byte[]{}, 142).equals(tag)) {
            return new PppLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageDecoder.decryptWithTag(new byte[]{}, 183, new StringBuilder(), tag));
        }
        case  LAYOUT_PPPLAYOUTLIST: {
          // This case takes its expected string from a different decoder than the other cases, but
          // the check is the same exact equality.
          if(app.util.text.decode.StringDecoder.decode(new byte[]{}, 21).equals(tag)) {
            return new PppLayoutListBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageDecoder.decryptWithTag(new byte[]{}, 22, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns early, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    View firstView = views[0];
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout this only checks that the first view is tagged; every path that doesn't
    // throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = firstView.getTag();
      if(tag == null) {
        throw new RuntimeException(support.strings.cipher.core.StringCipher.decryptString(new byte[]{}, 254));
      }
    }
    return null;
  }

  /**
   * Holds the string-to-resource-id table used by getLayoutId, with one entry for each of the four
   * console layouts.
   */
  public static class LayoutKeyMap {
    public static final HashMap<String, Integer> keyToLayoutId = new HashMap<String, Integer>(4);

    static {
      // Each key is decoded once when the class loads; a duplicate key would replace the earlier
      // entry and leave that layout unreachable by tag.
      keyToLayoutId.put(app.util.text.decode.StringDecoder.decode(new byte[]{}, 222), Integer.valueOf(ConsoleLayouts.nqdt_layout_console));
      keyToLayoutId.put(app.util.text.decode.StringDecoder.decode(new byte[]{}, 34), Integer.valueOf(ConsoleLayouts.ppp_item_console));
      keyToLayoutId.put(support.strings.cipher.core.StringCipher.decryptString(new byte[]{}, 32), Integer.valueOf(ConsoleLayouts.ppp_layout_console));
      keyToLayoutId.put(support.strings.cipher.core.StringCipher.decryptString(new byte[]{}, 6), Integer.valueOf(ConsoleLayouts.ppp_layout_console_list));
    }
  }
}
