/*
 * Binds the libcommon_dialog_money_task layout. inflate builds the view tree and calls the private
 * constructor, which looks up the five views by id once. No variables are bound, so invalidateAll
 * only requests a rebind, executeBindings does nothing and hasPendingBindings is always false.
 */
package core.common.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the money-task dialog (libcommon_dialog_money_task): title, cash progress, summary, watch-video and close buttons. */
public class MoneyTaskBinding extends ViewDataBinding {

    public final ImageView closeView;
    public final TextView titleView;
    public final CashProgressLayout progressView;
    public final TextView summaryView;
    public final TextView actionButton;

    private MoneyTaskBinding(View root) {
        // A null component and 0 local fields mean the binding observes nothing.
        super((DataBindingComponent) null, root, 0);
        // findViewById returns null for an id the layout lacks, so each field is null if its view
        // is removed from the layout.
        closeView = root.findViewById(R.id.closeView);
        titleView = root.findViewById(R.id.titleView);
        progressView = root.findViewById(R.id.progressView);
        summaryView = root.findViewById(R.id.summaryView);
        actionButton = root.findViewById(R.id.actionButton);
    }

    public static MoneyTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, and the next lines attach it by hand. If attachToParent
        // is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.libcommon_dialog_money_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MoneyTaskBinding(root);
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
