// Stand-in for the ad module's splash interstitial loader: no ad is ever filled, so neither flag is
// set, and show goes straight on to the listener.
package unnamed;

import android.app.Activity;

public class SplashAdLoader {
    public static boolean primaryReady;
    public static boolean secondaryReady;

    public static void load(Activity activity) {
    }

    public static void show(Activity activity, AdDismissListener listener) {
        listener.onAdDismissed();
    }
}
