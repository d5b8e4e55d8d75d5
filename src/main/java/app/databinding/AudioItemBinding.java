/*
 * A ViewDataBinding for one app-group row of the volume page. The constructor finds the icon,
 * title and content views once and tags the row root with this object. Change tracking is off:
 * zero observed fields are declared and onFieldChange always answers false.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of one app-group row of the volume page (audio_adapter_item): icon, title, content and its button. */
public class AudioItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView titleView;
    public final TextView contentView;

    public AudioItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        icon = root.findViewById(R.id.icon);
        titleView = root.findViewById(R.id.titleView);
        contentView = root.findViewById(R.id.contentView);
        // Done last, so the tag is set only after every field has been assigned.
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
