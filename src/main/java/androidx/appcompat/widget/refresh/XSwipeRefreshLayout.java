package androidx.appcompat.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import o00oo00O.oooO000.oO0oOO0.oo000000.oooOoOoo;

/**
 * A pull-to-refresh layout whose list also loads more: when its list is scrolled to its end and the
 * last load left more to come ({@link LoadState#NORMAL}), the load listener is told once; the page's
 * result sets the state again ({@link LoadState#NO_MORE} when nothing came).
 */
public class XSwipeRefreshLayout extends SwipeRefreshLayout {

    public enum LoadState {
        NORMAL,
        LOADING,
        NO_MORE
    }

    private LoadState loadState = LoadState.NORMAL;

    private oooOoOoo onLoadListener;

    public XSwipeRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public XSwipeRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadListener(oooOoOoo listener) {
        onLoadListener = listener;
    }

    public void setLoadState(LoadState state) {
        loadState = state;
    }

    public LoadState getLoadState() {
        return loadState;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    private void loadMore() {
        if (loadState != LoadState.NORMAL || isRefreshing() || onLoadListener == null) {
            return;
        }
        loadState = LoadState.LOADING;
        onLoadListener.ooO0o0oO();
    }
}
