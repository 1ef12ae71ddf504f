/*
 * Stores a string list as key+"size" plus key+i per element. Writing first removes every entry
 * counted by the old size, so a shorter list leaves nothing stale: with key "tags", a list of
 * three rewritten as two rewrites tags0 and tags1 and removes tags2.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a list of strings in shared preferences as a size entry plus one entry per element.
 */
public class SharedPrefsStrListUtil {
    private static final String NAME = "str_list_prefs";

    public static void putStrListValue(Context context, String key, List<String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit();
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        int oldSize = sp.getInt(key + "size", 0);
        for (int i = 0; i < oldSize; i++) {
            editor.remove(key + i);
        }
        // Removal and put of the same key are in one editor, and the put wins, so tags0 ends up
        // with its new value.
        editor.putInt(key + "size", values.size());
        for (int i = 0; i < values.size(); i++) {
            editor.putString(key + i, values.get(i));
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    public static List<String> getStrListValue(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        List<String> list = new ArrayList<>();
        int size = sp.getInt(key + "size", 0);
        for (int i = 0; i < size; i++) {
            // A missing entry comes back as null, and so does an element stored as null, since
            // putString with null removes the key.
            list.add(sp.getString(key + i, null));
        }
        return list;
    }
}
