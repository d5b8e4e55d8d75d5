/*
 * Builds the view holder of the recycle-bin confirm dialog. inflate creates the layout and hands
 * its root to the private constructor, which looks up each view once into a final field. No data
 * is bound, so executeBindings is empty and hasPendingBindings always answers false. Callers set
 * texts, visibility and listeners on the fields themselves.
 */
package app.player.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the recycle-bin confirm dialog (cleanup_dialog_recycled_confirm): the two state views, the texts, the buttons and the ad container. */
public class RecycledConfirmBinding extends ViewDataBinding {

    public final View primaryStateView;
    public final View secondaryStateView;
    public final ImageView closeButton;
    public final TextView cancelButton;
    public final TextView actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView messageText;
    public final TextView summaryText;
    public final FrameLayout adContainer;

    /**
     * Private, so inflate is the only way to build one. The cast only selects the constructor that
     * takes a binding component, and none is passed.
     */
    private RecycledConfirmBinding(View root) {
        super((DataBindingComponent) null, root, 0);
        primaryStateView = root.findViewById(R.id.primaryStateView);
        secondaryStateView = root.findViewById(R.id.secondaryStateView);
        closeButton = root.findViewById(R.id.closeButton);
        cancelButton = root.findViewById(R.id.cancelButton);
        actionButton = root.findViewById(R.id.actionButton);
        titleText = root.findViewById(R.id.titleText);
        subtitleText = root.findViewById(R.id.subtitleText);
        messageText = root.findViewById(R.id.messageText);
        summaryText = root.findViewById(R.id.summaryText);
        adContainer = root.findViewById(R.id.adContainer);
    }

    public static RecycledConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still takes layout params from parent but does not
        // add the view. The view is added below only when asked, so parent may be null only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.cleanup_dialog_recycled_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RecycledConfirmBinding(root);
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
