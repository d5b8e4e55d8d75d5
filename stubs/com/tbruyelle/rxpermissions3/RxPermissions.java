package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import androidx.fragment.app.FragmentActivity;
import io.reactivex.rxjava3.core.Observable;

/**
 * Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions 3.x, not served): it asks
 * nothing; a request reports whether Android's checkSelfPermission already grants every
 * named permission.
 */
public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }

    /** One result per named permission: granted when Android's checkSelfPermission already grants it. */
    public Observable<Permission> requestEach(String... permissions) {
        java.util.List<Permission> results = new java.util.ArrayList<>();
        for (String permission : permissions) {
            boolean granted = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            results.add(new Permission(permission, granted,
                    !granted && activity.shouldShowRequestPermissionRationale(permission)));
        }
        return Observable.fromIterable(results);
    }
}
