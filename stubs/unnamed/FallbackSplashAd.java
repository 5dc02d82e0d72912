// Stand-in for the ad module's fallback splash interstitial: no ad, so it goes straight on.
package unnamed;

import android.app.Activity;

public class FallbackSplashAd {
    public static void show(Activity activity, AdDismissListener listener) {
        listener.onAdDismissed();
    }
}
