// Stands in for the Baidu Mobads SDK (com.baidu.mobads.*), which is not available: the SDK's permission
// switches; the stand-in reads nothing from the device.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {

    public static void setPermissionReadDeviceID(boolean allowed) {
    }

    public static void setPermissionAppList(boolean allowed) {
    }
}
