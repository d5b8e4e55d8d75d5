/*
 * A ViewDataBinding for the news container layout: the constructor looks up the error view once
 * and tags the root with this object, so data-binding lookups on the root find it. The overrides
 * keep the binding inert, because it declares no variables or observed fields.
 */
package app.core.feature.news.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of layout/news_fragment_container (app.news.ui.NewsContainerFragment): the views that its callers use. */
public class FragmentNewsContainerBinding extends ViewDataBinding {

    /**
     * Null when the inflated layout has no view with id error_layout, since findViewById does not
     * throw.
     */
    public final View errorLayout;

    public FragmentNewsContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        errorLayout = root.findViewById(R.id.error_layout);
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
