/*
 * Holds the text and icon of an inflated sort option row, both found once in the constructor.
 * Nothing is bound, so the popup's code sets both views directly.
 */
package app.cleanup.module.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Sort option row of a tab popup. */
public class SortItemBinding extends ViewDataBinding {

    public final TextView textView;
    public final ImageView imageView;

    public SortItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        textView = root.findViewById(R.id.textView);
        imageView = root.findViewById(R.id.imageView);
        // Tagging the root lets the data binding runtime find this binding from the row's view.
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
