// Stands in for the vimedia ad SDK (com.vimedia.*), which is not available: its native core calls, which ask the
// SDK to update the channel and the ad config. The stand-in has no server: it only logs.
package com.vimedia.core.kinetic.jni;

import android.util.Log;

public class CoreNative {

    private static final String TAG = "vimedia.CoreNative";

    public static void nativeUpdateMMChl() {
        Log.d(TAG, "nativeUpdateMMChl");
    }

    public static void nativeUpdateADCfg() {
        Log.d(TAG, "nativeUpdateADCfg");
    }
}
