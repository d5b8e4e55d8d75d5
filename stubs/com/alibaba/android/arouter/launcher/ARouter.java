// Stands in for ARouter (com.alibaba:arouter-api), which can't run here: ARouter reads its route
// tables from the APK's dex files (which this host lacks) and from an index that an annotation
// processor generates. This one finds the @Route classes on the class path at init and opens them:
// activities by Intent, fragments and providers by instance.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The router: route path -> activity, fragment or provider class. */
public final class ARouter {

    private static final String SUFFIX_AUTOWIRED = "$$ARouter$$Autowired";

    private static final ARouter INSTANCE = new ARouter();

    private static volatile boolean hasInit;
    private static volatile Context appContext;
    private static Map<String, Class<?>> routes = Collections.emptyMap();
    private static final Map<Class<?>, IProvider> providers = new HashMap<>();

    private ARouter() {
    }

    /**
     * Finds the @Route classes on the class path of the application's class loader. A later call
     * with the same application does nothing; with another application (a new run in the same
     * process, as Robolectric does) it takes that application's context and drops the providers
     * made for the old one, keeping the table.
     */
    public static synchronized void init(Application application) {
        if (hasInit && appContext == application) {
            return;
        }
        if (!hasInit) {
            routes = Collections.unmodifiableMap(RouteScanner.scan(application.getClass().getClassLoader()));
        }
        synchronized (providers) {
            providers.clear();
        }
        appContext = application;
        hasInit = true;
    }

    public static ARouter getInstance() {
        if (!hasInit) {
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** The one instance of the routed provider that implements the given service, or null. */
    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        for (Class<?> type : routes.values()) {
            if (IProvider.class.isAssignableFrom(type) && service.isAssignableFrom(type)) {
                return (T) provider(type);
            }
        }
        return null;
    }

    /**
     * Opens a postcard (see {@link Postcard#navigation(Context)}); a null context means the
     * application context.
     */
    public Object navigation(Context context, Postcard postcard) {
        Class<?> type = routes.get(postcard.getPath());
        if (type == null) {
            return null;
        }
        Context current = context == null ? appContext : context;
        if (Activity.class.isAssignableFrom(type)) {
            Intent intent = new Intent(current, type);
            intent.putExtras(postcard.getExtras());
            if (!(current instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            runInMainThread(() -> current.startActivity(intent));
            return null;
        }
        if (IProvider.class.isAssignableFrom(type)) {
            return provider(type);
        }
        if (Fragment.class.isAssignableFrom(type)) {
            try {
                Fragment fragment = (Fragment) type.getConstructor().newInstance();
                fragment.setArguments(postcard.getExtras());
                return fragment;
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Fills the @Autowired fields of an activity (from its intent's extras) or a fragment (from
     * its arguments), class by class up to the framework's classes; a class that has a
     * "Class$$ARouter$$Autowired" syringe is filled by it instead.
     */
    public void inject(Object thiz) {
        for (Class<?> type = thiz.getClass();
             type != null && type != Object.class && !type.getName().startsWith("android");
             type = type.getSuperclass()) {
            ISyringe syringe = syringe(type);
            if (syringe != null) {
                syringe.inject(thiz);
            } else {
                injectFields(thiz, type);
            }
        }
    }

    private static ISyringe syringe(Class<?> type) {
        try {
            Class<?> syringe = Class.forName(type.getName() + SUFFIX_AUTOWIRED, true, type.getClassLoader());
            return ISyringe.class.isAssignableFrom(syringe)
                    ? (ISyringe) syringe.getConstructor().newInstance() : null;
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    private static void injectFields(Object thiz, Class<?> type) {
        Bundle extras = null;
        if (thiz instanceof Activity) {
            Intent intent = ((Activity) thiz).getIntent();
            extras = intent == null ? null : intent.getExtras();
        } else if (thiz instanceof Fragment) {
            extras = ((Fragment) thiz).getArguments();
        }
        if (extras == null) {
            return;
        }
        for (Field field : type.getDeclaredFields()) {
            Autowired autowired = field.getAnnotation(Autowired.class);
            if (autowired == null) {
                continue;
            }
            String key = autowired.name().isEmpty() ? field.getName() : autowired.name();
            if (!extras.containsKey(key)) {
                continue;
            }
            try {
                field.setAccessible(true);
                field.set(thiz, extras.get(key));
            } catch (IllegalArgumentException | IllegalAccessException e) {
                // an extra of another type leaves the field as it is
            }
        }
    }

    /** The one instance of a provider class, created and given the application context on first use. */
    private static IProvider provider(Class<?> type) {
        synchronized (providers) {
            IProvider provider = providers.get(type);
            if (provider == null) {
                try {
                    provider = (IProvider) type.getConstructor().newInstance();
                    provider.init(appContext);
                } catch (Exception e) {
                    throw new IllegalStateException("ARouter::Init provider failed! " + e.getMessage(), e);
                }
                providers.put(type, provider);
            }
            return provider;
        }
    }

    private static void runInMainThread(Runnable runnable) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
