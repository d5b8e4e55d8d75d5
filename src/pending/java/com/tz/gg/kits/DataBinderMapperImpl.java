/*
 * Connects this module's two layouts to their binding classes for Android data binding.
 * layoutIndexes turns a layout resource id into a small local index, and getDataBinder switches on
 * that index after checking the root view's tag. TagLayoutMap answers the reverse question for
 * getLayoutId, going from a tag string to a layout id. collectDependencies names the mappers of
 * other modules that are consulted alongside this one.
 */
package com.tz.gg.kits;

import core.app.modules.kits.GlideManagerHolder;
import core.app.modules.kits.databinding.KitsLayoutTabHomeBindingImpl;
import core.app.modules.kits.databinding.LayoutChangeListener;
import app.security.crypto.Base64Decryptor;
import core.util.message.text.SpanHelper;
import app.security.crypto.StringDecoder;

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
     * Keys are layout resource ids and values are local indexes starting at 1. SparseIntArray.get
     * returns 0 for an absent key, so 0 means the layout is not handled here.
     */
    public static final SparseIntArray layoutIndexes = new SparseIntArray(2);

    static {
        layoutIndexes.put(GlideManagerHolder.kits__layout_tab_home, 1);
        layoutIndexes.put(GlideManagerHolder.kits_item_tab, 2);
    }

    // Lookup from a layout tag to its layout resource id.
    public static class TagLayoutMap {

        public static final HashMap<String, Integer> tagToLayoutId;

        static {
            final HashMap<String, Integer> tmpMap = new HashMap<>(2);
            tmpMap.put(StringDecoder.decode(new byte[]{}, 23), GlideManagerHolder.kits__layout_tab_home);
            tmpMap.put(StringDecoder.decode(new byte[]{}, 62), GlideManagerHolder.kits_item_tab);
            tagToLayoutId = tmpMap;
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven mappers added below.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, layoutId kits_item_tab gives 2 and takes the second case, while an id never
        // put in layoutIndexes gives 0 and reaches return null.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root view without a tag cannot be matched to its layout, so this throws instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException(Base64Decryptor.decryptBase64(new byte[]{}, 218));
            }
            switch(localizedLayoutId) {
                case  (1): {
                    // The tag must equal the expected string exactly; any other tag throws
                    // IllegalArgumentException with the tag added to the message.
                    if(Base64Decryptor.decryptBase64(new byte[]{}, 51).equals(tag)) {
                        return new KitsLayoutTabHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(SpanHelper.buildMessage(new byte[]{}, 89, new StringBuilder(), tag));
                }
                case  (2): {
                    if(StringDecoder.decode(new byte[]{}, 180).equals(tag)) {
                        return new LayoutChangeListener(component, view);
                    }
                    throw new IllegalArgumentException(SpanHelper.joinMessage(new byte[]{}, 200, new StringBuilder(), tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Multi-root views never get a binding here. This only throws when the first view of a
        // known layout has no tag, and it returns null otherwise, including for a null or empty
        // array.
        if(view != null && view.length != 0 && layoutIndexes.get(layoutId) > 0 && view[0].getTag() == null)
            throw new RuntimeException(Base64Decryptor.decryptBase64(new byte[]{}, 106));
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        // Both a null tag and an unknown tag give 0. Checking for null before unboxing avoids a
        // NullPointerException.
        Integer tmpVal = TagLayoutMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
