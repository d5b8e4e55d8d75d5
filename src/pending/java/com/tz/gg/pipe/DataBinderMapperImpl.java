/*
 * Connects this module's four web-related layouts to their binding classes for Android data
 * binding. A layout resource id is first turned into a local index from 1 to 4 through
 * layoutIndexes. getDataBinder then checks that the root view's tag matches the string expected
 * for that index before building the binding. getLayoutId goes the other way, from a tag to a
 * layout id, through TagLayoutMap. collectDependencies supplies three further mappers for the
 * library to consult.
 */
package com.tz.gg.pipe;

import core.app.modules.pipe.AnimationHelper;
import core.app.modules.pipe.databinding.BaseDialog;
import core.app.modules.pipe.databinding.LayoutChangeListener;
import core.app.modules.pipe.databinding.PiLayoutWebBindingImpl;
import core.app.modules.pipe.databinding.PopupViewModel;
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
     * Values 1 to 4 are the case labels in getDataBinder. A missing key reads as 0, which marks a
     * layout from another module.
     */
    public static final SparseIntArray layoutIndexes = new SparseIntArray(4);

    static {
        layoutIndexes.put(AnimationHelper.pi__activity_toolbar_web, 1);
        layoutIndexes.put(AnimationHelper.pi__layout_web, 2);
        layoutIndexes.put(AnimationHelper.pi__layout_web_embed, 3);
        layoutIndexes.put(AnimationHelper.pi__layout_web_toolbar, 4);
    }

    // Lookup from a layout tag to its layout resource id.
    public static class TagLayoutMap {

        /**
         * Holds one tag string per layout in layoutIndexes; a tag not found here makes getLayoutId
         * return 0.
         */
        public static final HashMap<String, Integer> tagToLayoutId;

        static {
            final HashMap<String, Integer> tmpMap = new HashMap<>(4);
            tmpMap.put(StringDecoder.decode(new byte[]{}, 231), AnimationHelper.pi__activity_toolbar_web);
            tmpMap.put(StringDecoder.decode(new byte[]{}, 208), AnimationHelper.pi__layout_web);
            tmpMap.put(Base64Decryptor.decryptBase64(new byte[]{}, 33), AnimationHelper.pi__layout_web_embed);
            tmpMap.put(StringDecoder.decode(new byte[]{}, 216), AnimationHelper.pi__layout_web_toolbar);
            tagToLayoutId = tmpMap;
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added below.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, layoutId pi__layout_web_embed gives 3, so a matching tag yields a
        // PopupViewModel binding; an unlisted id gives 0 and the method returns null.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A missing tag on a known layout is an error rather than a null result, because the
            // tag is what picks out the expected layout.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 175));
            }
            switch(localizedLayoutId) {
                case  (1): {
                    // Each case accepts only its own exact tag string. A different tag on a view
                    // inflated for this layout throws IllegalArgumentException, whose message
                    // includes the tag.
                    if(StringDecoder.decode(new byte[]{}, 82).equals(tag)) {
                        return new LayoutChangeListener(component, view);
                    }
                    throw new IllegalArgumentException(SpanHelper.buildMessage(new byte[]{}, 146, new StringBuilder(), tag));
                }
                case  (2): {
                    if(Base64Decryptor.decryptBase64(new byte[]{}, 182).equals(tag)) {
                        return new PiLayoutWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(SpanHelper.joinMessage(new byte[]{}, 13, new StringBuilder(), tag));
                }
                case  (3): {
                    if(StringDecoder.decode(new byte[]{}, 149).equals(tag)) {
                        return new PopupViewModel(component, view);
                    }
                    throw new IllegalArgumentException(SpanHelper.joinMessage(new byte[]{}, 48, new StringBuilder(), tag));
                }
                case  (4): {
                    if(Base64Decryptor.decryptBase64(new byte[]{}, 87).equals(tag)) {
                        return new BaseDialog(component, view);
                    }
                    throw new IllegalArgumentException(SpanHelper.joinMessage(new byte[]{}, 113, new StringBuilder(), tag));
                }
            }
        }
        // Reached only for layouts absent from layoutIndexes, since every known index either
        // returns a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // This mapper builds no multi-root binding. It throws only if the first view of a known
        // layout lacks a tag, and returns null otherwise, including for a null or empty array.
        if(view != null && view.length != 0 && layoutIndexes.get(layoutId) > 0 && view[0].getTag() == null)
            throw new RuntimeException(Base64Decryptor.decryptBase64(new byte[]{}, 246));
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0 without touching the map.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = TagLayoutMap.tagToLayoutId.get(tag);
        // Unboxing happens only after the null check, so an unknown tag gives 0 rather than a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }
}
