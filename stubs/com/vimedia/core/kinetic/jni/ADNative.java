// Stands in for the vimedia ad SDK (com.vimedia.*), which is not available: its native ad calls (the debug flag).
package com.vimedia.core.kinetic.jni;

import android.util.Log;

public class ADNative {

    private static final String TAG = "vimedia.ADNative";

    public static void setDebug(int debug) {
        Log.d(TAG, "setDebug " + debug);
    }
}
