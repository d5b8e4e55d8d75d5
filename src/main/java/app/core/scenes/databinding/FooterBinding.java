/*
 * A ViewDataBinding for the home footer that finds the temperature view once and tags the root.
 * The temperature text changes only when callers set it through the field, because executeBindings
 * writes nothing.
 */
package app.core.scenes.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of the home page's footer (scenes_item_home_footer): its text. */
public class FooterBinding extends ViewDataBinding {

    public final TextView temperature;

    /**
     * The 0 passed to super is the count of observed fields, which matches onFieldChange never
     * reporting a change.
     */
    public FooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        temperature = root.findViewById(R.id.temperature);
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
