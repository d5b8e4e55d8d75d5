/*
 * Wraps the retry sub-view that the hot-news page binding hands in, and keeps its text view for
 * callers to wire up. No data is bound, so a rebind changes no view.
 */
package app.news.hot.ui.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of the retry part of layout/news_fragment_hot_news (app.news.hot.ui.HotNewsFragment). */
public class HotNewsErrorBinding extends ViewDataBinding {

    public final TextView retryView;

    public HotNewsErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        retryView = root.findViewById(R.id.retry_view);
        // The tag on this sub-view lets the binding library map it back to this nested binding,
        // apart from the page's own.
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
