/*
 * Holds the views of the big gift dialog, each looked up once by id in the constructor, so a
 * missing id leaves its field null. The root is tagged with this binding for the data binding
 * library to find. Callers set the views directly; no data is bound, so the rebind overrides carry
 * no work.
 */
package app.gift.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

/** Binding of the big gift dialog (libcommon_fragment_gift_big_dialog): coin animation container, gold count, amount, countdown close button, cancel and confirm buttons, banner container. */
public class DialogBinding extends ViewDataBinding {

    public final FrameLayout container;
    /**
     * The layout's goldView must be a MySelfGoldView, or the assignment in the constructor throws
     * ClassCastException.
     */
    public final MySelfGoldView goldView;
    public final TextView amountText;
    public final TextView closeButton;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final FrameLayout adContainer;

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        container = root.findViewById(R.id.container);
        goldView = root.findViewById(R.id.goldView);
        amountText = root.findViewById(R.id.amountText);
        closeButton = root.findViewById(R.id.closeButton);
        cancelButton = root.findViewById(R.id.cancelButton);
        confirmButton = root.findViewById(R.id.confirmButton);
        adContainer = root.findViewById(R.id.adContainer);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: there are no dirty flags to track.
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
