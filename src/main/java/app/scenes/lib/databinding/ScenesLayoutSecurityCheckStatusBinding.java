/*
 * Holds the security-check page's status include: a text view and a plain view, looked up once in
 * that include's subtree and left for the page to fill.
 */
package app.scenes.lib.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of layout/scenes_layout_security_check_status: the ad status text and view of the security-check page. */
public class ScenesLayoutSecurityCheckStatusBinding extends ViewDataBinding {

    public final TextView statusText;
    public final View statusView;

    public ScenesLayoutSecurityCheckStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Both lookups stay inside the include root; either field is null if its id is absent.
        statusText = root.findViewById(R.id.status_text);
        statusView = root.findViewById(R.id.status_view);
        // Tags the include root so getBinding can return this binding for it.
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
