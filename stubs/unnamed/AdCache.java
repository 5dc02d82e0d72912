// Stand-in for the ad module's ad cache started by the splash: it holds no ad.
package unnamed;

import android.content.Context;

public class AdCache {
    public static void prepare(Context context) {
    }

    public static void init(Context context) {
    }
}
