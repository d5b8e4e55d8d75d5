// Stands in for ARouter's Postcard (com.alibaba:arouter-api), which can't run here: ARouter finds
// its routes in the APK's dex files. Holds a route path and its extras; navigation() opens it
// through ARouter (launcher.ARouter).
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.ArrayList;

/** One navigation request: the path and the extras handed to the target. */
public final class Postcard {

    private final String path;
    private Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    /** Uses the given bundle as the extras (ignored when null). */
    public Postcard with(Bundle bundle) {
        if (bundle != null) {
            extras = bundle;
        }
        return this;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public Postcard withBundle(String key, Bundle value) {
        extras.putBundle(key, value);
        return this;
    }

    public Postcard withParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        extras.putParcelableArrayList(key, value);
        return this;
    }

    /** Opens the route from the application context: see {@link #navigation(Context)}. */
    public Object navigation() {
        return navigation(null);
    }

    /**
     * Opens the route: an activity is started (returns null), a fragment is returned as a new
     * instance with the extras as arguments, a provider as its one instance. An unknown path
     * opens nothing and returns null.
     */
    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this);
    }
}
