/*
 * Holds the views of the wrong-answer tips dialog layout. inflate builds the tree unattached and
 * adds it to the parent only when attachToParent is true. The private constructor finds the title,
 * the content row, the tip and action texts and the banner frame once by id. Callers set the
 * views; this binding binds no data.
 */
package app.gift.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the wrong-answer tips dialog (libcommon_fragment_phrase_wrong_tips_dialog): countdown title, content shown after the countdown, tip and action buttons, banner container. */
public class RedPacketBinding extends ViewDataBinding {

    public final TextView titleText;
    public final LinearLayout contentView;
    public final TextView tipView;
    public final TextView actionView;
    public final FrameLayout adContainer;

    private RedPacketBinding(View root) {
        // Zero observed fields. The root is not tagged, so the binding is reached only through the
        // object inflate returns.
        super((DataBindingComponent) null, root, 0);
        titleText = root.findViewById(R.id.titleText);
        contentView = root.findViewById(R.id.contentView);
        tipView = root.findViewById(R.id.tipView);
        actionView = root.findViewById(R.id.actionView);
        adContainer = root.findViewById(R.id.adContainer);
    }

    public static RedPacketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only; with attachToParent true it must be non-null.
        View root = inflater.inflate(R.layout.libcommon_fragment_phrase_wrong_tips_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RedPacketBinding(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is pending, so executePendingBindings skips executeBindings.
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
