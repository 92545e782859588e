/*
 * Persists statistics ids in the private preferences file lorvotor_statistics. saveId overwrites
 * the single "id" entry, and registerId adds to the "registeredIds" set.
 */
package app.lorvotor.statistics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Statistics ids, kept in the app's preferences: the last one saved and every one registered.
 */
public class StatisticsStorage {
    final SharedPreferences prefs;

    public StatisticsStorage(Context context) {
        prefs = context.getSharedPreferences("lorvotor_statistics", Context.MODE_PRIVATE);
    }

    public static void saveId(StatisticsStorage storage, String id) {
        storage.prefs.edit().putString("id", id).apply();
    }

    public static void registerId(StatisticsStorage storage, String id) {
        // Copies the stored set before adding, because SharedPreferences expects the set it
        // returns to stay unmodified; an id that is already present leaves the set unchanged.
        Set<String> ids = new HashSet<>(storage.prefs.getStringSet("registeredIds", new HashSet<String>()));
        ids.add(id);
        storage.prefs.edit().putStringSet("registeredIds", ids).apply();
    }
}
