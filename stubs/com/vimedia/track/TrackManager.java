// Stands in for the vimedia ad SDK (com.vimedia.*), which is not available: its tracking manager. Tracking does
// nothing visible: it only logs.
package com.vimedia.track;

import android.util.Log;

public class TrackManager {

    private static final String TAG = "vimedia.TrackManager";
    private static final TrackManager INSTANCE = new TrackManager();

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public void setActiveFlag(int flag) {
        Log.d(TAG, "setActiveFlag " + flag);
    }
}
