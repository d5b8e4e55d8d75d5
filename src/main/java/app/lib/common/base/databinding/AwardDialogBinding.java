package app.lib.common.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.mc.cpyr.lib_common.widgets.CountDownCloseView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the award dialog (libcommon_dialog_award): coin animation container, countdown close button, title, amounts, coin button, tag and banner container. */
public class AwardDialogBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final CountDownCloseView closeView;
    public final TextView titleView;
    public final TextView amountView;
    public final TextView priceView;
    public final ImageView coinImage;
    public final TextView tagView;
    public final FrameLayout adContainer;

    private AwardDialogBinding(View root) {
        super((DataBindingComponent) null, root, 0);
        container = root.findViewById(R.id.container);
        closeView = root.findViewById(R.id.closeView);
        titleView = root.findViewById(R.id.titleView);
        amountView = root.findViewById(R.id.amountView);
        priceView = root.findViewById(R.id.priceView);
        coinImage = root.findViewById(R.id.coinImage);
        tagView = root.findViewById(R.id.tagView);
        adContainer = root.findViewById(R.id.adContainer);
    }

    public static AwardDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.libcommon_dialog_award, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AwardDialogBinding(root);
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
