package com.dn.dg;

import android.content.Context;

/**
 * Stand-in for the outside security SDK com.dn.dg.SafeSDK, which can't be had here. It holds only
 * the members the app calls. No SDK runs on this device: init keeps nothing and doCheck performs no
 * check and delivers no result to the callback, as on a device without the SDK. It grants no licence
 * and reports no pass.
 */
public final class SafeSDK {
    private SafeSDK() {
    }

    /** The app hands over its delegate and callback; with no SDK present nothing is started. */
    public static void init(Context context, Object delegate, Object callback) {
    }

    /** No SDK is present, so no check is run and no result comes back. */
    public static void doCheck() {
    }
}
