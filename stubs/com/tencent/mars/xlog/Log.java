package com.tencent.mars.xlog;

/**
 * Stand-in for Tencent Mars xlog's Log (not served): writes through android.util.Log.
 * Only the members that the code calls.
 */
public class Log {

    private static volatile boolean consoleLogOpen = true;

    public static void v(String tag, String msg) {
        if (consoleLogOpen) android.util.Log.v(tag, msg);
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }
}
