/*
 * Adds six lifecycle hooks with empty bodies on top of c_2.ooO0o0oO, so a subclass overrides only
 * the attach, reset, visibility, detach, idle or first-frame events it handles.
 */
package app.draw.ad.player;

import android.app.Activity;

import com.bytedance.sdk.dp.core.view.c_2;

import app.draw.ad.core.AdPlayer;

/**
 * Draw 广告条目的抽象基类，提供可按需覆写的空回调。
 */
public abstract class AbstractDrawAdListener<DT> extends c_2.ooO0o0oO<DT> {

    public void onAttachActivity(Activity activity, AdPlayer.RedPacketDialog2 dialog) {
    }

    public void onReset() {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void onDetach() {
    }

    public void onPlayerIdle() {
    }

    public void onFirstFrame() {
    }
}
