/*
 * Gives the red-packet dialog its views without a data layer. inflate builds the layout, the
 * private constructor looks up each view by id once, and the overrides leave nothing to rebind.
 */
package app.common.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the red-packet dialog (libcommon_dialog_red_packet): amounts, reward text, cash progress, action and close buttons. */
public class RedPacketBinding extends ViewDataBinding {

    public final TextView moneyText;
    public final TextView rewardText;
    public final TextView amountText;
    public final CashProgressLayout progressLayout;
    public final TextView actionButton;
    public final ImageView closeButton;

    private RedPacketBinding(View root) {
        // No binding component is passed and no local fields are observed (0), so onFieldChange
        // and executeBindings have nothing to act on.
        super((DataBindingComponent) null, root, 0);
        moneyText = root.findViewById(R.id.moneyText);
        rewardText = root.findViewById(R.id.rewardText);
        amountText = root.findViewById(R.id.amountText);
        progressLayout = root.findViewById(R.id.progressLayout);
        actionButton = root.findViewById(R.id.actionButton);
        closeButton = root.findViewById(R.id.closeButton);
    }

    public static RedPacketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root itself. parent may be null only when
        // attachToParent is false; with true and a null parent, addView throws.
        View root = inflater.inflate(R.layout.libcommon_dialog_red_packet, parent, false);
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
