// Stands in for AndroidAutoSize (me.jessyan.autosize), which is not available: the listener told before and after
// an activity's screen adaptation.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
