/*
 * Data binding for the dust page. The constructor looks up each view of the inflated root by id,
 * keeps it in a public final field, and then tags the root with this binding. No variables are
 * bound, so the binding hooks below do no work beyond requesting a rebind.
 */
package com.vellafen.sceneslib.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;
import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.weight.NewTitleBar;

/** Binding of the speaker dust page (dust_fragment): title bar, the two mode tabs, scan, dust and clean animations, tip, clean button with its bottom bar, and the mask shown while it runs. */
public class DustFragmentBinding extends ViewDataBinding {

    public final NewTitleBar titleBar;
    public final TextView leftTabTv;
    public final TextView rightTabTv;
    public final LottieAnimationView scanAnimView;
    public final LottieAnimationView dustAnimView;
    public final LottieAnimationView cleanAnimView;
    public final TextView tipTv;
    public final View bottomBgView;
    public final Button cleanBtn;
    public final View maskView;

    public DustFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observed fields, which is why onFieldChange always answers false.
        super(bindingComponent, root, 0);
        // findViewById gives null when the layout lacks the id, so any of these final fields can
        // still be null.
        titleBar = root.findViewById(R.id.titleBar);
        leftTabTv = root.findViewById(R.id.leftTabTv);
        rightTabTv = root.findViewById(R.id.rightTabTv);
        scanAnimView = root.findViewById(R.id.scanAnimView);
        dustAnimView = root.findViewById(R.id.dustAnimView);
        cleanAnimView = root.findViewById(R.id.cleanAnimView);
        tipTv = root.findViewById(R.id.tipTv);
        bottomBgView = root.findViewById(R.id.bottomBgView);
        cleanBtn = root.findViewById(R.id.cleanBtn);
        maskView = root.findViewById(R.id.maskView);
        // The data-binding tag lets DataBindingUtil.getBinding(root) return this instance later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, because executeBindings has no expressions to evaluate.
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
