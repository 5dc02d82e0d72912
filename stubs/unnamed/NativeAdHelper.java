// Stand-in for the ad module's native-ad loader: no ad is filled, so the container stays empty.
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public class NativeAdHelper {
    public static void load(Context context, ViewGroup container) {
    }

    public static void loadInto(Context context, ViewGroup container) {
    }
}
