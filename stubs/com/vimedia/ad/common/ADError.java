// Stands in for the vimedia ad SDK (com.vimedia.*), which is not available: the error of a failed ad load,
// as ADParam.getLoadError() returns it. The stand-in's ads never fail, so no one creates one.
package com.vimedia.ad.common;

public class ADError {

    private final String code;
    private final String message;
    private final String detail;
    private final String reason;

    public ADError(String code, String message, String detail, String reason) {
        this.code = code;
        this.message = message;
        this.detail = detail;
        this.reason = reason;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDetail() {
        return detail;
    }

    public String getReason() {
        return reason;
    }

    public String toText() {
        return "[" + code + "] " + message + " " + detail + " " + reason;
    }

    @Override
    public String toString() {
        return toText();
    }
}
