/*
 * Resolves data-binding objects for this module's two layouts. getDataBinder turns a layout
 * resource id into a local index through layoutIds, checks the root view's tag against the key for
 * that layout, and builds the binding when the tag matches. getLayoutId goes the other way,
 * turning a tag string into a resource id through InnerLayoutIdLookup. getDataBinders returns the
 * mappers of the other libraries, so lookups this class cannot answer can be handed to them. Both
 * tables are filled in static initializers before any method reads them.
 */
package com.mc.cpyr.module_mirorio;

import app.feature.main.core.view.LayoutChangeListener;
import app.feature.main.core.view.RedPacketDialog2;
import app.feature.main.core.MirorioResources;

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
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  /**
   * Local indexes start at 1 because 0 is what SparseIntArray.get returns for an id it does not
   * hold.
   */
  private static final int LAYOUT_GAMESCRATCHFRAGMENTSCRATCHERS = 1;

  private static final int LAYOUT_SCRATCHLAYOUTSCRATCHERS = 2;

  static {
    layoutIds.put(MirorioResources.game_scratch_fragment_mirorio, LAYOUT_GAMESCRATCHFRAGMENTSCRATCHERS);
    layoutIds.put(MirorioResources.scratch_layout_mirorio, LAYOUT_SCRATCHLAYOUTSCRATCHERS);
  }

  @Override
  public List<AdConfigHolder> getDataBinders() {
    // Sixteen mappers are added below, so this initial capacity holds them without growing.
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
    // A null tag is answered with 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing an absent entry, which would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, game_scratch_fragment_mirorio gives 1 and scratch_layout_mirorio gives 2; any
    // other id gives 0, skips the block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
          final Object tag = view.getTag();
          // A root view of a known layout must carry a tag, so an untagged view fails at once
          // instead of returning null.
          if(tag == null) {
            throw new RuntimeException(app.core.text.main.TextDecoder.decode(new byte[]{}, 2));
          }
          switch(localizedLayoutId) {
            case  LAYOUT_GAMESCRATCHFRAGMENTSCRATCHERS: {
              // The tag must equal this layout's key; a view with the right layout id but a
              // different tag reaches the IllegalArgumentException below, with the tag appended to
              // its message.
              if(support.util.core.codec.StringDecoder.decode(new byte[]{}, 28).equals(tag)) {
                return new LayoutChangeListener(component, view);
              }
              StringBuilder builder = new StringBuilder();
              throw new IllegalArgumentException(app.core.app.main.MessageDecoder.decodeAndAppend(new byte[]{}, 213, builder, tag));
            }
            case  LAYOUT_SCRATCHLAYOUTSCRATCHERS: {
              if(app.core.text.main.TextDecoder.decode(new byte[]{}, 109).equals(tag)) {
                return new RedPacketDialog2(component, view);
              }
              StringBuilder builder = new StringBuilder();
              throw new IllegalArgumentException(app.core.app.main.MessageDecoder.decodeAndAppend(new byte[]{}, 66, builder, tag));
            }
          }
        }
    // Reached only for layout ids missing from layoutIds, so the caller can try another mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and after that check this overload returns null for
      // every layout, so it never builds a binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(app.core.text.main.TextDecoder.decode(new byte[]{}, 3));
      }
    }
    return null;
  }

  // Maps layout tag keys to layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings and values are the resource ids that layoutIds uses as keys, so an id
     * found here can be passed to getDataBinder.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put(app.core.text.main.TextDecoder.decode(new byte[]{}, 200), MirorioResources.game_scratch_fragment_mirorio);
      sKeys.put(support.util.core.codec.StringDecoder.decode(new byte[]{}, 160), MirorioResources.scratch_layout_mirorio);
    }
  }
}
