/*
 * Binds the follow-up confirm dialog. inflate builds splash_confirm_dialog and finds its message
 * view and cancel and confirm buttons once. executeBindings binds nothing, so the caller sets the
 * message text and button listeners directly through the public fields.
 */
package app.text.links.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.text.R;

/**
 * Binding of the follow-up confirm dialog layout (splash_confirm_dialog): the message and the two
 * buttons.
 */
public class ConfirmBinding extends ViewDataBinding {

    public final TextView messageView;
    public final TextView cancelButton;
    public final TextView confirmButton;

    private ConfirmBinding(View root) {
        // The null component and zero local fields mean there is nothing observable to track.
        super((DataBindingComponent) null, root, 0);
        messageView = root.findViewById(R.id.messageView);
        cancelButton = root.findViewById(R.id.cancelButton);
        confirmButton = root.findViewById(R.id.confirmButton);
    }

    public static ConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, and added to parent only when attachToParent is true; parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.splash_confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ConfirmBinding(root);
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
