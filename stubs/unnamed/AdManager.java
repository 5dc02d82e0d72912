// Stand-in for one of the ad module's ad loaders started by the splash: it loads nothing.
package unnamed;

import android.content.Context;

public class AdManager {
    public static void init(Context context) {
    }
}
