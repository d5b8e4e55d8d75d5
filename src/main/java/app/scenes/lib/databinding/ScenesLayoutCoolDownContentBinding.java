/*
 * Holds the cool-down content include's title and tip views for its parent binding, which builds
 * it over the include's root; nothing is bound.
 */
package app.scenes.lib.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of layout/scenes_layout_cool_down_content: the title and ad tip text of the cool-down page. */
public class ScenesLayoutCoolDownContentBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView tipText;

    public ScenesLayoutCoolDownContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Both lookups search only this include's subtree; either is null if its id is absent
        // there.
        titleView = root.findViewById(R.id.title_view);
        tipText = root.findViewById(R.id.tip_text);
        // Tagging the include root lets getBinding return this child binding for that view.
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
