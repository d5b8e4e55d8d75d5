// Stands in for the vimedia ad SDK (com.vimedia.*), which is not available: its ADDefine, the result of an ad load.
package com.vimedia.ad.common;

public class ADDefine {

    public enum ADResult {
        SUCCESS,
        FAIL
    }
}
