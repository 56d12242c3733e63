package galravex.bossesmod.modsforminecraft.utils;

import android.content.Context;

/**
 * The app's saved flags, in its default shared preferences; a flag never saved reads false.
 */
public class PreferenceManager {

    public static boolean getBoolean(Context context, String key) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply writes in the background; a getBoolean right after already sees the new value.
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
