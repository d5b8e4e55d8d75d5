/*
 * Holds the junk page's content include and its single status text, found once within the include
 * root for the parent binding to hand on.
 */
package app.scenes.module.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of layout/scenes_layout_junk_content: the ad tip text of the garbage-cleaning page. */
public class ScenesLayoutJunkContentBinding extends ViewDataBinding {

    public final TextView statusText;

    public ScenesLayoutJunkContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Null if status_text is not under this include's root.
        statusText = root.findViewById(R.id.status_text);
        // Lets getBinding return this child binding for the include root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false; nothing is bound.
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
