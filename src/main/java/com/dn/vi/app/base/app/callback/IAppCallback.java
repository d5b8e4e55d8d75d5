package com.dn.vi.app.base.app.callback;

import android.app.Application;
import android.content.Context;

/**
 * A start-up plug-in of the application: the Application creates each one and calls it, in priority
 * order (highest first), on the main thread or, where {@link #isAsync()} says so, on a worker thread.
 */
public interface IAppCallback {

    int getPriority();

    boolean isAsync();

    void attachBaseContext(Application application, Context base);

    void onCreate(Application application);

    void onTerminate(Application application);

    void onLowMemory(Application application);

    void onTrimMemory(Application application, int level);
}
