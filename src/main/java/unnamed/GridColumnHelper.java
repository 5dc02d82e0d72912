package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The number of grid columns (2, 3 or 4) of the media grids, kept across starts. init is called
 * once by the Application.
 */
public class GridColumnHelper {
    private static final String PREFS = "grid_columns";
    private static final String KEY_COLUMNS = "column_count";
    private static final int DEFAULT_COLUMNS = 3;
    private static SharedPreferences prefs;
    private static int columnCount = DEFAULT_COLUMNS;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        columnCount = prefs.getInt(KEY_COLUMNS, DEFAULT_COLUMNS);
    }

    public static int getColumnCount() {
        return columnCount;
    }

    public static void setColumnCount(int count) {
        columnCount = count;
        if (prefs != null) {
            prefs.edit().putInt(KEY_COLUMNS, columnCount).apply();
        }
    }
}
