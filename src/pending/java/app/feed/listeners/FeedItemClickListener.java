/*
 * Hides a feed entry when its row is clicked. On each click it reads the holder's layout position,
 * marks the adapter item at that index as hidden, and asks the adapter to rebind only that row.
 */
package app.feed.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binder.base.ItemBinder;
import sdk.share.model.ShareContent;

public final class FeedItemClickListener implements View.OnClickListener {
    public final NewsAdItem.ViewHolder holder;
    public final NewsAdItem adapter;
    public FeedItemClickListener(NewsAdItem.ViewHolder viewHolder, NewsAdItem newsAdItem) {
        this.holder = viewHolder;
        this.adapter = newsAdItem;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        ItemBinder newsAdItem = this.adapter;
        // The layout position is used directly as the list index, so the adapter's items must
        // match what is on screen when the click happens.
        int adapterPosition = viewHolder.getLayoutPosition();
        // Flag the clicked entry as hidden and redraw that row
        ((ShareContent) newsAdItem.getAdapter().items.get(adapterPosition)).hidden = true;
        newsAdItem.getAdapter().notifyItemChanged(adapterPosition);
    }
}
