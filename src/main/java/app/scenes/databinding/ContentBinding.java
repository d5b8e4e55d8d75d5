/*
 * Wraps the report landing page's root and keeps its scene label for the page to fill. No data is
 * bound, so executeBindings does nothing and hasPendingBindings stays false.
 */
package app.scenes.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of layout/scenes_fragment_landing_content_report (app.scenes.landing.fragment.ReportFragment): the recommended scene's label. */
public class ContentBinding extends ViewDataBinding {

    public final TextView sceneLabel;

    public ContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        sceneLabel = root.findViewById(R.id.scene_label);
        // The tag lets the binding library find this binding again from the root view; a missing
        // scene_label id leaves the field null.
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
