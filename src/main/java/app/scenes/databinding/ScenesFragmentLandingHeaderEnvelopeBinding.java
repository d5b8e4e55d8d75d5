/*
 * Holds the ranking page's root view and its list so a fragment can reach the list without its own
 * lookup; no variables are bound, so the binding does no update work of its own.
 */
package app.scenes.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.mandroidtwo.igctsfun.R;

/** Binding of layout/scenes_fragment_landing_header_envelope (app.landing.header.EnvelopeHeaderFragment): the ranking list. */
public class ScenesFragmentLandingHeaderEnvelopeBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public ScenesFragmentLandingHeaderEnvelopeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Looked up once at construction; null if the layout has no view with id recycler_view.
        recyclerView = root.findViewById(R.id.recycler_view);
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) find it again
        // later.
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
