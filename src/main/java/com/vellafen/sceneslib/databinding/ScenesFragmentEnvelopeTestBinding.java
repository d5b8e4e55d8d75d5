/*
 * Binding of the envelope test page. The constructor fetches four views by id, builds child
 * bindings on the roots of the included header and toolbar layouts, and then tags the page root
 * with itself. With no bound variables, the overrides do no binding work.
 */
package com.vellafen.sceneslib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.mandroidtwo.igctsfun.R;

/** Binding of layout/scenes_fragment_envelope_test (com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment): the views that its callers use. */
public class ScenesFragmentEnvelopeTestBinding extends ViewDataBinding {

    public final ImageView rotateIv;
    public final TextView progressTv;
    public final TextView statusTv;
    public final RecyclerView recyclerView;
    public final ScenesLayoutEnvelopeTestHeaderBinding headerLayout;
    public final app.scenes.lib.databinding.ScenesLayoutScenesAnimToolbarBinding toolbarLayout;

    public ScenesFragmentEnvelopeTestBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields are registered, so onFieldChange never sees a change.
        super(bindingComponent, root, 0);
        rotateIv = root.findViewById(R.id.rotate_iv);
        progressTv = root.findViewById(R.id.progress_tv);
        statusTv = root.findViewById(R.id.status_tv);
        recyclerView = root.findViewById(R.id.recycler_view);
        // header_layout must exist in the layout, because its view becomes the child's root and a
        // null root makes the child constructor throw at its first lookup.
        headerLayout = new ScenesLayoutEnvelopeTestHeaderBinding(bindingComponent, root.findViewById(R.id.header_layout));
        toolbarLayout = new app.scenes.lib.databinding.ScenesLayoutScenesAnimToolbarBinding(bindingComponent, root.findViewById(R.id.toolbar_layout));
        // Each include root already carries its own child binding's tag; this call tags only the
        // outer root.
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
