/*
 * A popup built on RedPacketDialog2 that can keep a Context and hold a listener whose callback
 * receives a view together with the popup.
 */
package com.tz.scenes.impl.ui.lock.v.popup;

import app.core.lib.kit.common.ui.widget.popup.RedPacketDialog2;

import android.content.Context;
import android.view.View;

public class EasyPopup extends RedPacketDialog2<EasyPopup> {

    public EasyPopup() {}

    public EasyPopup (Context context) {
        this.context = context;
    }

    public OnPopupViewListener viewListener;

    public interface OnPopupViewListener {
        void onViewReady(View view, EasyPopup easyPopup);
    }
}
