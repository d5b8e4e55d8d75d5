/*
 * Holds direct references to the media-clean host's views, so callers don't search for them again.
 * The constructor finds each view once and builds a separate binding for the app bar. It has no
 * data variables or observed fields, so a rebind request does no work.
 */
package com.cleanup.cylelor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Media-clean host: app bar, page container, action button. */
public class CleanupActivityCyleLorBinding extends ViewDataBinding {

    public final CleanupLayoutAppBarBinding appBar;
    public final FrameLayout container;
    public final ImageView actionButton;

    public CleanupActivityCyleLorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The app bar's binding looks for its toolbar only inside the view with R.id.appBar, so
        // that id must exist in this layout or the nested lookup fails.
        appBar = new CleanupLayoutAppBarBinding(bindingComponent, root.findViewById(R.id.appBar));
        container = root.findViewById(R.id.container);
        actionButton = root.findViewById(R.id.actionButton);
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
