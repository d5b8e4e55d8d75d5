// Stands in for the vimedia ad SDK (com.vimedia.*), which is not available: the ad manager. Every position has an
// ad ready at once: getReadyParam hands out a loaded ADParam, and the param callback hears of it (created, loaded
// with success) and of its status changes, on the main thread. openAD gives a loaded ad's view, a plain view with
// the word "Ad": it is shown once attached; a tap on it is the ad's click, then its reward, then its close.
package com.vimedia.ad.common;

import android.os.Handler;
import android.os.Looper;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ADManager {

    private static final String TAG = "ADManager";

    /** The SDK's callback on ad params: created, status changed, load result, and one more event. */
    public interface ooO0o0oO {
        void ooO0o0oO(ADParam param);

        void oooO000(ADParam param, int result);

        void oooOoOoo(ADParam param, ADDefine.ADResult result, ADError error);

        void ooOoo0(ADParam param);
    }

    /** Told of a shown ad: shown, clicked, rewarded, closed. */
    public interface ADShowListener {
        void onShow(ADParam param);

        void onClick(ADParam param);

        void onReward(ADParam param);

        void onClose(ADParam param);
    }

    private static final ADManager INSTANCE = new ADManager();

    private volatile ooO0o0oO paramCallback;

    public static ADManager getInstance() {
        return INSTANCE;
    }

    public void setADParamCallback(ooO0o0oO callback) {
        paramCallback = callback;
    }

    /** An ad loads at once: every position is ready. */
    public boolean isADReady(String positionName) {
        return true;
    }

    /** A loaded ad for the position, reported to the param callback as created and loaded with success. */
    public ADParam getReadyParam(String positionName) {
        Log.d(TAG, "getReadyParam " + positionName);
        final ADParam param = new ADParam(positionName);
        onMain(() -> {
            ooO0o0oO callback = paramCallback;
            if (callback != null) {
                callback.ooO0o0oO(param);
            }
        });
        param.setStatusLoadSuccess();
        onMain(() -> {
            ooO0o0oO callback = paramCallback;
            if (callback != null) {
                callback.oooOoOoo(param, ADDefine.ADResult.SUCCESS, null);
            }
        });
        return param;
    }

    /** The view of a loaded ad: a plain "Ad" view; a tap clicks and rewards it, then it leaves its parent and closes. */
    public View openAD(final ADParam param, Context context, final ADShowListener listener) {
        final TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setMinimumHeight(200);
        view.setOnClickListener(v -> {
            listener.onClick(param);
            listener.onReward(param);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            param.setStatusClosed();
            listener.onClose(param);
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                param.setStatusOpened();
                listener.onShow(param);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    void onStatusChanged(final ADParam param, final int status) {
        onMain(() -> {
            ooO0o0oO callback = paramCallback;
            if (callback != null) {
                callback.oooO000(param, status);
            }
        });
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
