package com.tbruyelle.rxpermissions3;

/**
 * Stand-in for RxPermissions' Permission (com.github.tbruyelle:rxpermissions 3.x, not served):
 * one permission's result, as requestEach emits it.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
