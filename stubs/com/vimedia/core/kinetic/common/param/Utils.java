// Stands in for the vimedia ad SDK (com.vimedia.*), which is not available: its parameter utilities (app and
// device ids, channels). No SDK config is served: the ids are empty strings, the buy channels null.
package com.vimedia.core.kinetic.common.param;

import android.util.Log;

public class Utils {

    private static final String TAG = "vimedia.Utils";

    public static void setDB(int debug) {
        Log.d(TAG, "setDB " + debug);
    }

    public static String getBuyChannel() {
        return null;
    }

    public static String getBuyChannel2() {
        return null;
    }

    public static String get_c_lsn() {
        return "";
    }

    public static String get_lsn() {
        return "";
    }

    public static String get_prjid() {
        return "";
    }

    public static String get_appid() {
        return "";
    }

    public static String get_appkey() {
        return "";
    }

    public static String get_package_name() {
        return "";
    }

    public static String get_appname() {
        return "";
    }

    public static String getChannel() {
        return "";
    }

    public static String get_app_ver() {
        return "";
    }

    public static String get_fixImei() {
        return null;
    }

    public static String get_oaid() {
        return "";
    }
}
