/*
 * Resolves three lottery layouts to their binding classes and lists sixteen dependency mappers for
 * layouts it does not own. getLayoutId turns a tag string into a global layout id through
 * InnerLayoutIdLookup.sKeys. getDataBinder converts that id through layoutIds to a local index
 * from 1 to 3 and switches on it. In each case the view's tag must equal the decoded string
 * expected for that layout, or an IllegalArgumentException reports the tag. For example, layout id
 * game_lottery_layout_lottery maps to index 2 and, when the tag matches, yields a
 * RedPacketDialog2. Static blocks fill both tables when the class loads.
 */
package com.mc.cpyr.module_lottery;

import app.game.lottery.ui.databinding.PopupViewModel;
import app.game.lottery.ui.databinding.LayoutChangeListener;
import app.game.lottery.ui.databinding.RedPacketDialog2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.security.crypto.ByteStrings;
import lib.databinding.DataBinderMapper;
import lib.databinding.DataBindingComponent;
import app.security.crypto.KeyedByteDecoder;
import app.security.MessageFormatting;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes must be positive and distinct, because layoutIds returns 0 for unknown ids and
   * the binder reads 0 as not owned.
   */
  private static final int LAYOUT_GAMELOTTERYFRAGMENTDIAL = 1;

  private static final int LAYOUT_GAMELOTTERYLAYOUTLOTTERY = 2;

  private static final int LAYOUT_LOTTERYLAYOUTLOTTERYFOOT = 3;

  /**
   * Capacity 3 equals the entries added below; these keys must match the values stored in sKeys
   * for a tag lookup to reach a binding.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(app.game.lottery.ui.Layouts.game_lottery_fragment_dial, LAYOUT_GAMELOTTERYFRAGMENTDIAL);
    layoutIds.put(app.game.lottery.ui.Layouts.game_lottery_layout_lottery, LAYOUT_GAMELOTTERYLAYOUTLOTTERY);
    layoutIds.put(app.game.lottery.ui.Layouts.lottery_layout_lottery_foot, LAYOUT_LOTTERYLAYOUTLOTTERYFOOT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 16 matches the mappers added, which include the lib_coremodel and lib_opensource
    // mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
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
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is required before the switch, because every case compares against it.
      if(tag == null) {
        throw new RuntimeException(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 182));
      }
      // There is no default case, so a positive index outside 1 to 3 falls through to return null.
      switch(localizedLayoutId) {
        case  LAYOUT_GAMELOTTERYFRAGMENTDIAL: {
          // equals is called on the decoded expected string, so a tag that is not a String just
          // fails the comparison.
          if (KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 39)
                  .equals(tag)) {
            return new PopupViewModel(bindingComponent, view);
          }
          // The message is built from the tag the view actually carried, which shows the mismatch.
          throw new IllegalArgumentException(MessageFormatting.DimensionUtils.SpanHelper.buildMessage(new byte[]{}, 130, new StringBuilder(), tag));
        }
        case  LAYOUT_GAMELOTTERYLAYOUTLOTTERY: {
          if (ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(new byte[]{}, 42)
                  .equals(tag)) {
            return new RedPacketDialog2(bindingComponent, view);
          }
          // As in the other cases, a wrong tag throws and does not fall through to the next case.
          throw new IllegalArgumentException(MessageFormatting.DimensionUtils.SpanHelper.buildMessage(new byte[]{}, 139, new StringBuilder(), tag));
        }
        case  LAYOUT_LOTTERYLAYOUTLOTTERYFOOT: {
          if (KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 253)
                  .equals(tag)) {
            // Index 3 gives a LayoutChangeListener binding for the lottery_layout_lottery_foot
            // layout.
            return new LayoutChangeListener(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatting.DimensionUtils.SpanHelper.buildMessage(new byte[]{}, 61, new StringBuilder(), tag));
        }
      }
    }
    // Reached for layout ids absent from layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // No case here creates a binding from several views, so after the tag check the result is
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Only views[0] is checked; if it has no tag, the method throws.
        throw new RuntimeException(ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(new byte[]{}, 188));
      }
    }
    return null;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are decoded tag strings and values are the same Layouts ids registered in layoutIds, so
     * the output of getLayoutId can go straight into getDataBinder.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<java.lang.String, java.lang.Integer>(3);

    static {
      sKeys.put(ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(new byte[]{}, 241), app.game.lottery.ui.Layouts.game_lottery_fragment_dial);
      sKeys.put(ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(new byte[]{}, 110), app.game.lottery.ui.Layouts.game_lottery_layout_lottery);
      sKeys.put(ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(new byte[]{}, 25), app.game.lottery.ui.Layouts.lottery_layout_lottery_foot);
    }
  }
}
