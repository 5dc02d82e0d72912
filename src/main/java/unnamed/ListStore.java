/*
 * Keeps named strings and lists in the private preferences file "list_store". Each list is saved
 * as the text of a JSON array under its key, so ["a","b"] is stored as ["a","b"]. Both list
 * readers rebuild a fresh ArrayList from that text through readArray.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences store of strings, string lists and boolean lists (the vault's records). A
 * list that was never saved reads as an empty list that can be added to.
 */
public class ListStore {
    private final SharedPreferences preferences;

    public ListStore(Context context) {
        // The application context is used, so the store keeps no activity alive.
        preferences = context.getApplicationContext().getSharedPreferences("list_store", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A key that was never saved reads as "".
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public ArrayList<String> getStringList(String key) {
        ArrayList<String> list = new ArrayList<>();
        JSONArray array = readArray(key);
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    public void putStringList(String key, List<String> list) {
        // apply() writes to disk in the background, while a read straight after already sees the
        // new value.
        preferences.edit().putString(key, new JSONArray(list).toString()).apply();
    }

    public ArrayList<Boolean> getBooleanList(String key) {
        ArrayList<Boolean> list = new ArrayList<>();
        JSONArray array = readArray(key);
        for (int i = 0; i < array.length(); i++) {
            // An element that can't be read as a boolean comes back as false.
            list.add(array.optBoolean(i));
        }
        return list;
    }

    public void putBooleanList(String key, List<Boolean> list) {
        preferences.edit().putString(key, new JSONArray(list).toString()).apply();
    }

    private JSONArray readArray(String key) {
        try {
            // A missing key parses as "[]".
            return new JSONArray(preferences.getString(key, "[]"));
        } catch (JSONException e) {
            // Text that is not a JSON array is dropped and read as empty, and the next put
            // replaces it.
            return new JSONArray();
        }
    }
}
