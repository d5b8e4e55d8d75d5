/*
 * Looks up the check box, title and size views of an inflated classify row once and exposes them
 * as fields. No variables are bound, so the rebind scheduled by invalidateAll sets nothing.
 */
package app.cleanup.res.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of a junk classify row (cleanup_item_junk_classify): its check box, title and size. */
public class NewsTabBinding extends ViewDataBinding {

    public final View checkBox;
    public final TextView titleView;
    public final TextView sizeView;

    public NewsTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        checkBox = root.findViewById(R.id.checkBox);
        titleView = root.findViewById(R.id.titleView);
        sizeView = root.findViewById(R.id.sizeView);
        // The tag ties the root view to this binding, so the runtime can return it later.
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
