/*
 * Inflates the withdraw-cash dialog layout and holds its close icon, limit text, cash progress
 * widget, description and withdraw button for the dialog code to fill. It can only be built
 * through the static inflate, because the constructor is private. It has no data variables, so its
 * rebind hooks do nothing.
 */
package com.mc.cpyr.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the withdraw-cash dialog (libcommon_dialog_withdraw): limit, cash progress, description, withdraw and close buttons. */
public class NewsTabBinding extends ViewDataBinding {

    public final ImageView ivClose;
    public final TextView tvWithdrawLimit;
    /**
     * The assignment relies on findViewById's generic return type, so a view of another class
     * under this id throws ClassCastException when the field is set.
     */
    public final CashProgressLayout withdrawProgress;
    public final TextView tvDescription;
    public final TextView btnWithdraw;

    private NewsTabBinding(View root) {
        super((DataBindingComponent) null, root, 0);
        ivClose = root.findViewById(R.id.ivClose);
        tvWithdrawLimit = root.findViewById(R.id.tvWithdrawLimit);
        withdrawProgress = root.findViewById(R.id.withdrawProgress);
        tvDescription = root.findViewById(R.id.tvDescription);
        btnWithdraw = root.findViewById(R.id.btnWithdraw);
    }

    public static NewsTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; the root joins it through addView, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.libcommon_dialog_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NewsTabBinding(root);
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
