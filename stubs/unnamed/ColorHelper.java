// Stand-in for AndroidX ContextCompat (obfuscated copy x9), on the framework Context.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ColorHelper {
    public static int checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
