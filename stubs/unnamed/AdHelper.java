// Stand-in for the ad module's native-ad helper: no ad is filled, so the container stays empty.
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public class AdHelper {
    public static void init(Context context) {
    }

    public static void loadNative(Context context, ViewGroup container) {
    }

    public static void showNativeAd(Context context, ViewGroup container) {
    }
}
