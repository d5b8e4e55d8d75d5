/*
 * Wraps the empty-state sub-view that the hot-news page binding hands in, and keeps its text view
 * for callers to fill. No data is bound, so a rebind changes no view.
 */
package app.news.hot.ui.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of the empty part of layout/news_fragment_hot_news (app.news.hot.ui.HotNewsFragment). */
public class HotNewsEmptyBinding extends ViewDataBinding {

    public final TextView emptyView;

    public HotNewsEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        emptyView = root.findViewById(R.id.empty_view);
        // This tag sits on the sub-view, so the binding library maps that view to this nested
        // binding and not to the page binding.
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
