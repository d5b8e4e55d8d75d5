/*
 * Holds the views of one document row, each looked up once by id in the constructor, for an
 * adapter to fill; a missing id leaves its field null. No data is bound: executeBindings is empty,
 * hasPendingBindings is always false and invalidateAll only requests a rebind.
 */
package app.resources.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Document row: icon, name, size, select box. */
public class CleanupItemChildDocumentBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView titleText;
    public final TextView sizeText;
    public final FrameLayout clickArea;
    public final View selectBox;

    public CleanupItemChildDocumentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        iconView = root.findViewById(R.id.iconView);
        titleText = root.findViewById(R.id.titleText);
        sizeText = root.findViewById(R.id.sizeText);
        clickArea = root.findViewById(R.id.clickArea);
        selectBox = root.findViewById(R.id.selectBox);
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
