/*
 * Opens the news detail screen for a shared item and reports the share to any registered listener.
 * The screen gets the content's title and source, a fixed value of 1, and a ShareResultConsumer
 * that holds the same state. The listener is then told the share is completed.
 */
package app.feed.share;

import android.content.Context;
import android.view.View;

import sdk.share.model.ShareContent;
import sdk.share.model.ShareListener;

import app.news.detail.NewsDetailActivity;

public final class ShareClickListener implements View.OnClickListener {
    public final AnimationHelper.DislikeState host;
    public ShareClickListener(AnimationHelper.DislikeState dislikeState) {
        this.host = dislikeState;
    }

    @Override
    public final void onClick(View view) {
        AnimationHelper.DislikeState dislikeState = this.host;
        NewsDetailActivity.Launcher launcher = NewsDetailActivity.companion;
        Context context = dislikeState.context;
        ShareContent shareContent = dislikeState.content;
        String str = shareContent.title;
        if (str == null) {
            str = "";
        }
        String str2 = shareContent.source;
        // A null title or source is passed as an empty string, so the launcher never gets null
        // text.
        launcher.startActivity(context, str, str2 != null ? str2 : "", 1, new ShareResultConsumer(dislikeState));
        // The listener is read from the live data at click time. If none is set, the notification
        // is skipped. It fires straight after the launch request, before the result consumer
        // passed above can report anything.
        ShareListener shareListener = (ShareListener) dislikeState.shareListenerData.getValue();
        if (shareListener != null) {
            shareListener.onShareCompleted(dislikeState.context, dislikeState.content);
        }
    }
}
