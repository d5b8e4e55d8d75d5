/*
 * Handles the Boolean result sent back from the detail screen that ShareClickListener starts. It
 * logs that value under a decoded tag and message prefix. It then calls onShareStart on whatever
 * ShareListener the shared state holds at that moment, using the same context and content.
 */
package app.feed.share;

import app.media.download.ResultCallback;
import app.image.log.Logger;
import app.ui.fragment.LabelledFragment;
import sdk.share.model.ShareListener;
import app.security.crypto.Base64Decryptor;

import kotlin.jvm.internal.Intrinsics;

import app.security.crypto.KeyedByteDecoder;

public final class ShareResultConsumer implements ResultCallback {
    public final AnimationHelper.DislikeState host;
    public ShareResultConsumer(AnimationHelper.DislikeState dislikeState) {
        this.host = dislikeState;
    }

    @Override
    public final void accept(Object obj) {
        AnimationHelper.DislikeState dislikeState = this.host;
        // The cast throws ClassCastException if the result is not a Boolean. A null stays null and
        // is appended to the message as the text "null".
        Boolean bool = (Boolean) obj;
        Logger.log(LabelledFragment.INSTANCE, KeyedByteDecoder.StringDecoder.decryptString(new byte[]{}, 166), Intrinsics.stringPlus(Base64Decryptor.decryptBase64(new byte[]{}, 223), bool));
        // The listener is fetched again here rather than kept from the click, so it reflects the
        // current live-data value.
        ShareListener shareListener = (ShareListener) dislikeState.shareListenerData.getValue();
        if (shareListener != null) {
            shareListener.onShareStart(dislikeState.context, dislikeState.content);
        }
    }
}
