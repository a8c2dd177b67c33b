/*
 * Keeps session values in one private shared-preferences file. The static read and write helpers
 * each take a Context and a key. setIsNewUser wraps a single boolean key for instance callers, and
 * clear wipes every key at once.
 */
package com.quatatix.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in session (token, device id, user, board and class) kept in shared preferences.
 */
public class PreferenceHandler {

    private static final String PREFERENCES = "quatatix_preferences";
    /**
     * Only setIsNewUser uses this field; the static helpers take their own Context.
     */
    private final Context context;

    public PreferenceHandler(Context context) {
        this.context = context;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String readString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void writeString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read straight after sees the new value.
        preferences(context).edit().putString(key, value).apply();
    }

    public static boolean readBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static void writeBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public void setIsNewUser(boolean isNewUser) {
        writeBoolean(context, "IS_NEW_USER", isNewUser);
    }

    /**
     * Forgets the whole session.
     */
    public static void clear(Context context) {
        preferences(context).edit().clear().apply();
    }
}
