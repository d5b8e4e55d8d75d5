/*
 * Holds the views of the red-packet-won dialog. inflate creates the tree unattached and adds it to
 * the parent when asked. The private constructor finds the countdown text, the gold view, the
 * message and the two buttons once by id. No data is bound; callers write the views themselves,
 * and the overrides only meet the ViewDataBinding contract.
 */
package app.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the lottery red-packet-won dialog (libcommon_fragment_lottery_red_packet_suc): countdown close button, gold count, message, dismiss and skip buttons. */
public class LibcommonFragmentLotteryRedPacketSucBinding extends ViewDataBinding {

    public final TextView textView;
    /**
     * The goldView id must name a MySelfGoldView, or the assignment throws ClassCastException.
     */
    public final MySelfGoldView goldView;
    public final TextView messageText;
    public final TextView dismissButton;
    public final TextView skipButton;

    private LibcommonFragmentLotteryRedPacketSucBinding(View root) {
        // Zero observed fields. The root gets no binding tag, so keep the returned object to reach
        // these views.
        super((DataBindingComponent) null, root, 0);
        textView = root.findViewById(R.id.textView);
        goldView = root.findViewById(R.id.goldView);
        messageText = root.findViewById(R.id.messageText);
        dismissButton = root.findViewById(R.id.dismissButton);
        skipButton = root.findViewById(R.id.skipButton);
    }

    public static LibcommonFragmentLotteryRedPacketSucBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false here so the parent only supplies layout params. The addView below attaches
        // when asked and throws if parent is null.
        View root = inflater.inflate(R.layout.libcommon_fragment_lottery_red_packet_suc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LibcommonFragmentLotteryRedPacketSucBinding(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Never pending, so executePendingBindings does not call executeBindings.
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
