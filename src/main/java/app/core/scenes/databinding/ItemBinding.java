/*
 * A ViewDataBinding for a recommended-scene row. The constructor finds four views once by id and
 * tags the root with this binding, so the binding can be recovered from the row view. Nothing is
 * bound automatically: callers set the icon, the texts and the button themselves.
 */
package app.core.scenes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of a recommended-scene row (scenes_item_landing_guide): the scene's icon, description, tips and its button. */
public class ItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView descriptionView;
    public final TextView hintView;
    /**
     * Like the other fields, stays null if the row layout lacks this id, so the constructor never
     * throws for a missing view.
     */
    public final Button button;

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        icon = root.findViewById(R.id.icon);
        descriptionView = root.findViewById(R.id.descriptionView);
        hintView = root.findViewById(R.id.hintView);
        button = root.findViewById(R.id.button);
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
