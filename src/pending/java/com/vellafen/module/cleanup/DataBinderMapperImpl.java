/*
 * Maps layout resource ids and tag strings to binding classes for seven layouts of the cleanup
 * module. createBinding looks a resource id up in layoutCodes to get a local code from 1 to 7. It
 * then checks the root view's tag against an expected string for that code, and either builds the
 * matching binding class or throws. getLayoutId goes the other way, turning a tag string into a
 * resource id through LayoutNameLookup. Both tables are filled once by static initializers, before
 * any method can use them.
 */
package com.vellafen.module.cleanup;

import app.module.cleanup.resources.binding.PopupViewModel;
import app.module.cleanup.resources.binding.CountdownDialog;
import app.module.cleanup.resources.binding.BrowserChromeClient;
import app.module.cleanup.resources.binding.CoroutineHelper;
import app.module.cleanup.resources.binding.LayoutChangeListener;
import app.module.cleanup.resources.binding.BaseDialog;
import app.module.cleanup.resources.binding.RedPacketDialog2;
import app.module.cleanup.resources.LayoutRes;
import app.util.format.message.SpanHelper;
import app.security.crypto.Base64Decryptor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.security.crypto.StringDecoder;
import framework.databinding.DataBindingComponent;
import framework.databinding.AdConfigHolder;

public class DataBinderMapperImpl extends AdConfigHolder {

  /**
   * Resource id to local code. SparseIntArray.get returns 0 for a key it does not hold, so 0 means
   * the layout is not one of these seven. The capacity of 7 matches the seven entries below.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(7);

  static {
    layoutCodes.put(LayoutRes.cleanup_fragment_app_manager_main, 1);
    layoutCodes.put(LayoutRes.cleanup_fragment_point, 2);
    layoutCodes.put(LayoutRes.cleanup_fragment_point_tool, 3);
    layoutCodes.put(LayoutRes.cleanup_item_app_manager_page_app_size, 4);
    layoutCodes.put(LayoutRes.cleanup_item_app_manager_page_install_time, 5);
    layoutCodes.put(LayoutRes.cleanup_item_app_manager_page_use_frequency, 6);
    layoutCodes.put(LayoutRes.cleanup_item_point, 7);
  }

  @Override
  public List<AdConfigHolder> collectMappers() {
    // Builds a new list on each call, with one mapper instance per listed package. The initial
    // capacity of 21 matches the 21 adds, so the list never has to grow.
    ArrayList<AdConfigHolder> result = new ArrayList<AdConfigHolder>(21);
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
    // A null tag and an unknown tag both give 0, so callers cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpCode = LayoutNameLookup.layoutNameToCode.get(tag);
    return tmpCode == null ? 0 : tmpCode;
  }

  @Override
  public ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutId) {
    // For example, LayoutRes.cleanup_fragment_point maps to 2 and selects case 2. An id not in the
    // table gives 0, which skips the whole block and returns null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout, so this throws a RuntimeException with
      // a decoded message instead of returning null.
      if(tag == null) {{
          String reason = Base64Decryptor.decryptBase64(new byte[]{}, 115);
          throw new RuntimeException(reason);
        }
      }
      switch(localizedLayoutId) {
        case 1: {
          // Each case follows the same pattern. If the tag equals the expected string, the binding
          // is built from component and view; otherwise an IllegalArgumentException is thrown with
          // a message built from the tag. Because the expected string's equals is called, a tag
          // that is not an equal string never matches.
          if(Base64Decryptor.decryptBase64(new byte[]{}, 61).equals(tag)) {
            return new LayoutChangeListener(component, view);
          }
          {
            String reason = SpanHelper.buildMessage(new byte[]{}, 190, new StringBuilder(), tag);
            throw new IllegalArgumentException(reason);
          }
        }
        case 2: {
          // The expected tags come from StringDecoder or Base64Decryptor, each with its own
          // numeric argument. Changing either the decoder or the number changes the tag that a
          // layout accepts.
          if(StringDecoder.decode(new byte[]{}, 35).equals(tag)) {
            return new RedPacketDialog2(component, view);
          }
          {
            String reason = SpanHelper.formatMessage(new byte[]{}, 140, new StringBuilder(), tag);
            throw new IllegalArgumentException(reason);
          }
        }
        case 3: {
          if(Base64Decryptor.decryptBase64(new byte[]{}, 192).equals(tag)) {
            return new PopupViewModel(component, view);
          }
          {
            String reason = SpanHelper.formatMessage(new byte[]{}, 225, new StringBuilder(), tag);
            throw new IllegalArgumentException(reason);
          }
        }
        case 4: {
          if(StringDecoder.decode(new byte[]{}, 248).equals(tag)) {
            return new BaseDialog(component, view);
          }
          {
            String reason = SpanHelper.formatMessage(new byte[]{}, 37, new StringBuilder(), tag);
            throw new IllegalArgumentException(reason);
          }
        }
        case 5: {
          if(StringDecoder.decode(new byte[]{}, 115).equals(tag)) {
            return new CountdownDialog(component, view);
          }
          {
            String reason = SpanHelper.buildMessage(new byte[]{}, 133, new StringBuilder(), tag);
            throw new IllegalArgumentException(reason);
          }
        }
        case 6: {
          if(StringDecoder.decode(new byte[]{}, 135).equals(tag)) {
            return new BrowserChromeClient(component, view);
          }
          {
            String reason = SpanHelper.formatMessage(new byte[]{}, 141, new StringBuilder(), tag);
            throw new IllegalArgumentException(reason);
          }
        }
        case 7: {
          if(StringDecoder.decode(new byte[]{}, 134).equals(tag)) {
            return new CoroutineHelper(component, view);
          }
          {
            String reason = SpanHelper.buildMessage(new byte[]{}, 186, new StringBuilder(), tag);
            throw new IllegalArgumentException(reason);
          }
        }
      }
    }
    // Reached only when layoutId has no local code here; when the code is known, the method either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding createBinding(DataBindingComponent component, View[] views, int layoutId) {
    // Returns before views[0] is read, so a null or empty array gives null instead of an
    // exception.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {{
          String reason = Base64Decryptor.decryptBase64(new byte[]{}, 7);
          throw new RuntimeException(reason);
        }
      }
    }
    // Returns null whenever it does not throw, including for layouts that have a local code.
    return null;
  }

  /** Maps layout tag names to their layout resource ids. */
  public static class LayoutNameLookup {
    /**
     * Holds the reverse of layoutCodes, used by getLayoutId. The keys are decoded once when the
     * class initializes. The values are the same resource ids that key layoutCodes, so an id found
     * here selects a case in createBinding. A duplicate decoded key would overwrite an earlier
     * entry and leave fewer than seven names.
     */
    public static final HashMap<String, Integer> layoutNameToCode =
        new HashMap<String, Integer>(7);

    static {
      layoutNameToCode.put(StringDecoder.decode(new byte[]{}, 95),
          LayoutRes.cleanup_fragment_app_manager_main);
      layoutNameToCode.put(StringDecoder.decode(new byte[]{}, 1),
          LayoutRes.cleanup_fragment_point);
      layoutNameToCode.put(StringDecoder.decode(new byte[]{}, 121),
          LayoutRes.cleanup_fragment_point_tool);
      layoutNameToCode.put(StringDecoder.decode(new byte[]{}, 41),
          LayoutRes.cleanup_item_app_manager_page_app_size);
      layoutNameToCode.put(Base64Decryptor.decryptBase64(new byte[]{}, 73),
          LayoutRes.cleanup_item_app_manager_page_install_time);
      layoutNameToCode.put(StringDecoder.decode(new byte[]{}, 59),
          LayoutRes.cleanup_item_app_manager_page_use_frequency);
      layoutNameToCode.put(Base64Decryptor.decryptBase64(new byte[]{}, 118), LayoutRes.cleanup_item_point);
    }
  }
}
