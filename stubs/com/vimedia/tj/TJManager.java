// Stands in for the vimedia ad SDK (com.vimedia.*), which is not available: its TJ analytics manager. Events
// do nothing visible: they only go to the log.
package com.vimedia.tj;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TJManager {

    private static final String TAG = "vimedia.TJManager";
    private static final TJManager INSTANCE = new TJManager();

    public static TJManager getInstance() {
        return INSTANCE;
    }

    public void event(Context context, String event, Map<String, String> params) {
        Log.d(TAG, "event " + event + " " + params);
    }
}
