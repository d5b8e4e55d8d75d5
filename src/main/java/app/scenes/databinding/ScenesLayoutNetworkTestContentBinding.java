/*
 * Gives the speed-test page direct access to its description text view; nothing is bound to it, so
 * callers set its text themselves.
 */
package app.scenes.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of layout/scenes_layout_network_test_content: the description text of the speed-test page. */
public class ScenesLayoutNetworkTestContentBinding extends ViewDataBinding {

    public final TextView descText;

    public ScenesLayoutNetworkTestContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Found once when the binding is built; null if no view with id desc_text is under root.
        descText = root.findViewById(R.id.desc_text);
        // Stores this binding on the root under the library's tag so getBinding(root) returns it.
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
