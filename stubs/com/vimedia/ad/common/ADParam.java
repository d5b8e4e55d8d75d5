// Stands in for the vimedia ad SDK (com.vimedia.*), which is not available: one ad of a position as the SDK
// hands it out (ADManager.getReadyParam). It is loaded at once; status changes go to the ADManager's param callback.
package com.vimedia.ad.common;

import java.util.HashMap;
import java.util.Map;

public class ADParam {

    public static final int ADItemStaus_Loading = 0;
    public static final int ADItemStaus_LoadFail = 1;
    public static final int ADItemStaus_LoadSuccess = 2;
    public static final int ADItemStaus_LoadUnknow = 3;
    public static final int ADItemStaus_Opening = 4;
    public static final int ADItemStaus_Opened = 5;
    public static final int ADItemStaus_Closing = 6;
    public static final int ADItemStaus_Closed = 7;

    private static int nextId = 1;

    private final int id;
    private final String positionName;
    private int status = ADItemStaus_Loading;
    private int lockStatus = 0;
    private final Map<String, String> extraInfo = new HashMap<>();

    ADParam(String positionName) {
        synchronized (ADParam.class) {
            this.id = nextId++;
        }
        this.positionName = positionName == null ? "" : positionName;
    }

    public int getId() {
        return id;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getType() {
        return "";
    }

    public String getStrategyName() {
        return "";
    }

    public String getPlatformName() {
        return "";
    }

    public int getEcpm() {
        return 0;
    }

    /** The error of a failed load; the stand-in's ads never fail. */
    public ADError getLoadError() {
        return null;
    }

    public void setStatusLoadSuccess() {
        setStatus(ADItemStaus_LoadSuccess);
    }

    public void setStatusOpened() {
        setStatus(ADItemStaus_Opened);
    }

    public void setStatusClosed() {
        setStatus(ADItemStaus_Closed);
    }

    /** An ad that has been shown and closed is used up. */
    public boolean isDiscarded() {
        return status == ADItemStaus_Closed;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setExtraInfo(String key, String value) {
        extraInfo.put(key, value);
    }

    private void setStatus(int newStatus) {
        status = newStatus;
        ADManager.getInstance().onStatusChanged(this, newStatus);
    }
}
