/*
 * Looks up the five views of a delay row by id once, in the constructor, for the list to fill as
 * each app is tested. Nothing is bound from data, so executeBindings is empty and
 * hasPendingBindings is always false.
 */
package app.scenes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of a delay row (scenes_item_host_delay): the app's icon and name, its delay level, a progress bar while it is tested and the delay. */
public class DelayViewBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView nameText;
    public final TextView levelText;
    public final ProgressBar progressBar;
    public final TextView delayText;

    /**
     * bindingComponent is only passed on to the base class. A missing id leaves its field null.
     */
    public DelayViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        iconView = root.findViewById(R.id.icon_view);
        nameText = root.findViewById(R.id.name_text);
        levelText = root.findViewById(R.id.level_text);
        progressBar = root.findViewById(R.id.progress_bar);
        delayText = root.findViewById(R.id.delay_text);
        // The tag lets the binding library find this binding again from the row's root view.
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
