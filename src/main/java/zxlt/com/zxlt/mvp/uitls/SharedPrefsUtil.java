/*
 * Typed static helpers around the app's default SharedPreferences file: every getter and setter
 * first fetches that store from the given Context, then either reads one value with a fallback or
 * writes one value through an Editor. Getters return the fallback when no store is obtained, with
 * null as the fallback for strings. Setters commit at once and return the commit result, or false
 * when no store is available. All methods share the same default file, so a key should be read
 * back with the type it was written with, since SharedPreferences throws ClassCastException on a
 * type mismatch.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public final class SharedPrefsUtil {

    /**
     * Private constructor, since the class holds only static methods.
     */
    private SharedPrefsUtil() {
    }

    /**
     * Returns the stored string for key, or null both when the key is absent and when no
     * preferences object is obtained; unlike the other getters it takes no caller-supplied
     * default.
     */
    public static String getStringPreference(Context context, String key) {

        final SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);

        if (settings != null) {
            return settings.getString(key, null);
        }

        return null;
    }

    public static boolean setStringPreference(Context context, String key,
                                              String value) {

        final SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);

        // Null or empty keys are rejected before any write, so this returns false for them; the
        // other setters do not check the key.
        if (settings == null || TextUtils.isEmpty(key)) {
            return false;
        }

        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // commit() writes synchronously on the calling thread and reports whether the write
        // reached storage, which is the boolean handed back to the caller.
        return editor.commit();
    }

    /**
     * Returns defaultValue when the key is missing or no preferences object is obtained; the long,
     * int and boolean getters below follow the same pattern.
     */
    public static float getFloatPreference(Context context, String key,
                                           float defaultValue) {

        final SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);

        if (settings != null) {
            return settings.getFloat(key, defaultValue);
        }

        return defaultValue;
    }

    /**
     * Returns false only for a null preferences object or a failed commit; the long, int and
     * boolean setters below repeat this shape.
     */
    public static boolean setFloatPreference(Context context, String key,
                                             float value) {

        final SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);

        if (settings == null) {
            return false;
        }

        SharedPreferences.Editor editor = settings.edit();
        editor.putFloat(key, value);
        return editor.commit();
    }

    public static long getLongPreference(Context context, String key,
                                         long defaultValue) {

        final SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);

        if (settings != null) {
            return settings.getLong(key, defaultValue);
        }

        return defaultValue;
    }

    public static boolean setLongPreference(Context context, String key,
                                            long value) {

        final SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);

        if (settings == null) {
            return false;
        }

        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public static int getIntegerPreference(Context context, String key,
                                           int defaultValue) {

        final SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);

        if (settings != null) {
            return settings.getInt(key, defaultValue);
        }

        return defaultValue;
    }

    public static boolean setIntegerPreference(Context context, String key,
                                               int value) {

        final SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);

        if (settings == null) {
            return false;
        }

        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static boolean getBooleanPreference(Context context, String key,
                                               boolean defaultValue) {

        final SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);

        if (settings != null) {
            return settings.getBoolean(key, defaultValue);
        }

        return defaultValue;
    }

    public static boolean setBooleanPreference(Context context, String key,
                                               boolean value) {

        final SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);

        if (settings == null) {
            return false;
        }

        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }
}
