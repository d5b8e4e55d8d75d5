package com.tencent.mmkv;

/**
 * Stands in for MMKV (com.tencent:mmkv), whose native library does not load on this host.
 * Values are stored for real in the Application's SharedPreferences, one file per MMKV id. As in
 * MMKV, an empty key stores nothing and reads the default, and a value read as another type than it
 * was written with gives the default instead of an error.
 * Only the members that the code calls.
 */
public class MMKV {

    private static final String DEFAULT_MMAP_ID = "mmkv.default";

    private static volatile android.content.Context appContext;

    private final android.content.SharedPreferences prefs;

    private MMKV(android.content.SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Keeps the application context and returns MMKV's root directory, as MMKV does. */
    public static String initialize(android.content.Context context) {
        android.content.Context application = context.getApplicationContext();
        appContext = application != null ? application : context;
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        android.content.Context context = appContext;
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(context.getSharedPreferences(DEFAULT_MMAP_ID, android.content.Context.MODE_PRIVATE));
    }

    public boolean encode(String key, boolean value) {
        if (isEmpty(key)) return false;
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean decodeBool(String key) {
        if (isEmpty(key)) return false;
        try {
            return prefs.getBoolean(key, false);
        } catch (ClassCastException e) {
            return false;
        }
    }

    public boolean encode(String key, int value) {
        if (isEmpty(key)) return false;
        return prefs.edit().putInt(key, value).commit();
    }

    public int decodeInt(String key, int defaultValue) {
        if (isEmpty(key)) return defaultValue;
        try {
            return prefs.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public boolean encode(String key, long value) {
        if (isEmpty(key)) return false;
        return prefs.edit().putLong(key, value).commit();
    }

    public long decodeLong(String key, long defaultValue) {
        if (isEmpty(key)) return defaultValue;
        try {
            return prefs.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public long getLong(String key, long defaultValue) {
        return decodeLong(key, defaultValue);
    }

    public boolean encode(String key, String value) {
        if (isEmpty(key)) return false;
        return prefs.edit().putString(key, value).commit();
    }

    public String decodeString(String key, String defaultValue) {
        if (isEmpty(key)) return defaultValue;
        try {
            return prefs.getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    private static boolean isEmpty(String key) {
        return key == null || key.isEmpty();
    }
}
