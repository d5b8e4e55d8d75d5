/*
 * Binding of the envelope test header, built by the page binding on its header_layout view. The
 * constructor keeps the title and description text views and tags its root with itself. No
 * variables are bound, so the overrides only request a rebind or report nothing pending.
 */
package com.vellafen.sceneslib.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of layout/scenes_layout_envelope_test_header: the title and description of the red-envelope test page. */
public class ScenesLayoutEnvelopeTestHeaderBinding extends ViewDataBinding {

    public final TextView titleTv;
    public final TextView descTv;

    public ScenesLayoutEnvelopeTestHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        titleTv = root.findViewById(R.id.title_tv);
        descTv = root.findViewById(R.id.desc_tv);
        // This tag sits on the include's root, apart from the page binding's tag on the page root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
