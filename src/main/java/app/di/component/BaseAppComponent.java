package app.di.component;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import app.storage.files.AppContextHolder;

/**
 * The framework's base application component: the Application that the start sets in
 * {@link AppContextHolder}, its context and one shared Gson. Written in Java so that Kotlin callers
 * reach each value both as a property ({@code .context}) and as a call ({@code context()},
 * {@code getContext()}), the forms the code uses.
 */
public final class BaseAppComponent {
    public static final BaseAppComponent INSTANCE = new BaseAppComponent();

    private Gson gson;

    private BaseAppComponent() {
    }

    public Application getApplication() { return AppContextHolder.INSTANCE.requireApplication(); }

    public Application application() { return getApplication(); }

    public Application app() { return getApplication(); }

    public Context getContext() { return getApplication(); }

    public Context context() { return getApplication(); }

    public Context provideContext() { return getApplication(); }

    public Context getAppContext() { return getApplication(); }

    public Context appContext() { return getApplication(); }

    public Context getApplicationContext() { return getApplication(); }

    public Context applicationContext() { return getApplication(); }

    public synchronized Gson getGson() {
        if (gson == null) gson = new Gson();
        return gson;
    }

    public Gson gson() { return getGson(); }

    /** The app key as the host that the start set in AppBootstrap gives it (DeviceInfo's analytics values). */
    public String getRawKey() { return app.config.AppBootstrap.hostApi.getAppKey(); }
}
