package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The app's settings: favourite paths, the sort orders (1 name ascending, 2 name descending, 3 size
 * descending, 4 size ascending, 5 newest first, 6 oldest first) and the folder-access tree URI
 * granted for removable storage.
 * Sort settings: sort type is the order of the Gallery tab's photos and videos (also read by the
 * Favourites tab); sort option is the Albums tab's; sort mode is the album screen's.
 */
public class PreferenceStore {
    private static final String PREFS = "gallery_prefs";
    private static final String KEY_FAVOURITES = "favourites";
    private static final String KEY_SORT_TYPE = "sort_type";
    private static final String KEY_SORT_OPTION = "sort_option";
    private static final String KEY_SORT_MODE = "sort_mode";
    private static final String KEY_TREE_URI = "tree_uri";
    private static final int DEFAULT_SORT = 5;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The favourite file paths in the order they were saved; never null. */
    public static ArrayList<String> getFavourites(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs(context).getString(KEY_FAVOURITES, "[]"));
            for (int i = 0; i < array.length(); i++) {
                paths.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paths;
    }

    public static void saveFavourites(Context context, ArrayList<String> paths) {
        prefs(context).edit().putString(KEY_FAVOURITES, new JSONArray(paths).toString()).apply();
    }

    public static int getSortType(Context context) {
        return prefs(context).getInt(KEY_SORT_TYPE, DEFAULT_SORT);
    }

    public static void setSortType(Context context, int sortType) {
        prefs(context).edit().putInt(KEY_SORT_TYPE, sortType).apply();
    }

    public static int getSortOption(Context context) {
        return prefs(context).getInt(KEY_SORT_OPTION, DEFAULT_SORT);
    }

    public static void setSortOption(Context context, int sortOption) {
        prefs(context).edit().putInt(KEY_SORT_OPTION, sortOption).apply();
    }

    public static int getSortMode(Context context) {
        return prefs(context).getInt(KEY_SORT_MODE, DEFAULT_SORT);
    }

    public static void setSortMode(Context context, int sortMode) {
        prefs(context).edit().putInt(KEY_SORT_MODE, sortMode).apply();
    }

    /** The tree URI the user granted for the removable volume, or null. */
    public static String getTreeUri(Context context) {
        return prefs(context).getString(KEY_TREE_URI, null);
    }

    public static void saveTreeUri(Context context, String uri) {
        prefs(context).edit().putString(KEY_TREE_URI, uri).apply();
    }
}
