// Stand-in for one of the ad module's ad preloaders started by the splash: it loads nothing.
package unnamed;

import android.content.Context;

public class AdPreloader {
    public static void init(Context context) {
    }
}
