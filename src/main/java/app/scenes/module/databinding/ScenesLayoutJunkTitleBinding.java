/*
 * Holds the junk page's title include and its one text view, looked up once in the include's
 * subtree; no values are bound.
 */
package app.scenes.module.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of layout/scenes_layout_junk_title: the title text of the garbage-cleaning page. */
public class ScenesLayoutJunkTitleBinding extends ViewDataBinding {

    public final TextView titleText;

    public ScenesLayoutJunkTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Null if title_text is missing from this include.
        titleText = root.findViewById(R.id.title_text);
        // Tags the include root so getBinding returns this binding for it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false; there is nothing to rebind.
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
