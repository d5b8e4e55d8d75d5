/*
 * Finds the hot-news page's views by id once, in the constructor, and keeps them in final fields.
 * The error and empty parts are wrapped in their own bindings over their sub-views. Nothing comes
 * from data, so executeBindings does nothing, hasPendingBindings is always false and invalidateAll
 * only requests a rebind.
 */
package app.news.hot.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.mandroidtwo.igctsfun.R;

/** Binding of layout/news_fragment_hot_news (app.news.hot.ui.HotNewsFragment): the views that its callers use. */
public class DustViewHolder extends ViewDataBinding {

    public final TextView titleView;
    public final ImageView closeButton;
    public final XSwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final HotNewsErrorBinding errorLayout;
    public final HotNewsEmptyBinding emptyState;

    public DustViewHolder(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        titleView = root.findViewById(R.id.title_view);
        closeButton = root.findViewById(R.id.close_button);
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        recyclerView = root.findViewById(R.id.recycler_view);
        // error_layout and empty_state must be in the layout, because each nested constructor
        // calls findViewById on the sub-view it is given and would fail on null.
        errorLayout = new HotNewsErrorBinding(bindingComponent, root.findViewById(R.id.error_layout));
        emptyState = new HotNewsEmptyBinding(bindingComponent, root.findViewById(R.id.empty_state));
        // The tag lets the binding library find this binding again from the root view.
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
