/*
 * Resolves a layout resource to its generated binding class for one layout, and lists other
 * modules' mappers so layouts owned elsewhere can be resolved too. A layout id is first turned
 * into a local constant through layoutIds, the root view's tag is checked against the expected
 * string, and only then is the binding built. getLayoutId works the other way, from a tag string
 * through LayoutKeyMap to the resource id.
 */
package com.tz.dln.tellanix;

import app.tellanix.TellaNixLayouts;
import app.tellanix.databinding.H5DrawEpBinding;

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
     * This is the local switch key and must stay nonzero, because layoutIds.get returns 0 for an
     * id this module doesn't own and the binders read 0 as not found.
     */
    private static final int LAYOUT_H5DRAWEP = 1;

    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(TellaNixLayouts.layout_h5_draw_ep, LAYOUT_H5DRAWEP);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list of seven mappers is built on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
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
    public int getLayoutId(String tag) {
        // A null tag and a tag absent from LayoutKeyMap both give 0, not an exception.
        if(tag == null) {
            return 0;
        }
        Integer layoutId = LayoutKeyMap.keyToLayoutId.get(tag);
        return layoutId != null ? layoutId.intValue() : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
        int layoutId) {
        // An unowned resource id gets 0 from SparseIntArray.get, so it skips every check and falls
        // to the null at the end.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag is a hard error rather than a null result.
            if(tag == null) {
                throw new RuntimeException(app.util.text.decode.StringDecoder.decode(new byte[]{}, 23));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_H5DRAWEP: {
                    // The tag must be equal to the decoded string; any other tag makes the
                    // exception message include that tag.
                    if(support.strings.cipher.core.StringCipher.decryptString(new byte[]{}, 202).equals(tag)) {
                        return new H5DrawEpBinding(component, view);
                    }
                    throw new IllegalArgumentException(app.util.format.message.MessageDecoder.decodeWithTag(new byte[]{}, 159, new StringBuilder(), tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
        int layoutId) {
        // A null or empty array returns before views[0] could be read.
        if(views == null || views.length == 0) {
            return null;
        }
        View firstView = views[0];
        int localizedLayoutId = layoutIds.get(layoutId);
        // Even for a known, tagged layout this overload builds nothing; its only possible
        // exception is a missing tag.
        if(localizedLayoutId > 0) {
            final Object tag = firstView.getTag();
            if(tag == null) {
                throw new RuntimeException(support.strings.cipher.core.StringCipher.decryptString(new byte[]{}, 210));
            }
        }
        return null;
    }

    /**
     * Holds the string-to-resource-id table used by getLayoutId, filled once when the class loads.
     */
    public static class LayoutKeyMap {
        public static final HashMap<String, Integer> keyToLayoutId = new HashMap<String, Integer>(1);

        static {
            keyToLayoutId.put(support.strings.cipher.core.StringCipher.decryptString(new byte[]{}, 193), Integer.valueOf(TellaNixLayouts.layout_h5_draw_ep));
        }
    }
}
