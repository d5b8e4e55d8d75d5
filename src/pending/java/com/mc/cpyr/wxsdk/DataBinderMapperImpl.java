/*
 * A data-binding mapper that adds no layouts of its own and passes lookups on to the three mappers
 * from collectDependencies. Its tables start empty, so a lookup on an unknown tag gives 0 and both
 * getDataBinder variants return null.
 */
package com.mc.cpyr.wxsdk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.security.crypto.Base64Decryptor;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import app.security.crypto.KeyedByteDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 or less means this mapper does not handle
   * the layout id.
   */
  public static final SparseIntArray bindingTagLayouts;

  static {
    bindingTagLayouts = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 fits the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    return result;
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag with no entry gives null here, and that is turned into 0 rather than unboxed.
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = bindingTagLayouts.get(layoutId);
    // For example, id 42 has no entry, get gives 0, the branch is skipped and null is returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Only a view with no tag throws, and a tagged view still falls through to null.
        throw new RuntimeException(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 85));
      } 
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Without this guard views[0] below would throw on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = bindingTagLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64Decryptor.decryptBase64(new byte[]{}, 237));
      } 
    }
    return null;
  }
}
