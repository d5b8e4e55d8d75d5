/*
 * Caches the four views of one media grid cell, looked up once from the cell's root, so the
 * thumbnail, progress, selection state and size can be set without searching again. There are no
 * data variables: pending bindings are always reported as none and executeBindings is empty.
 */
package com.cleanup.resources.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Media grid cell: thumbnail, progress, selection box, size. */
public class CleanupItemViews extends ViewDataBinding {

    public final ImageView pic;
    public final ProgressBar processBar;
    /**
     * Typed as a plain View, so any widget class in the layout fits; a caller that needs a
     * specific widget has to cast it.
     */
    public final View recoveryBox;
    public final TextView sizeText;

    public CleanupItemViews(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        pic = root.findViewById(R.id.pic);
        processBar = root.findViewById(R.id.processBar);
        recoveryBox = root.findViewById(R.id.recoveryBox);
        sizeText = root.findViewById(R.id.sizeText);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
