// Stand-in for the ad module's interstitial helper: no ad is ever loaded or shown, so every call
// goes straight on. adState is "StrOpen" while a full-screen ad is on screen, else "StrClosed".
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;

public class FragmentUtils {
    public static String adState = "StrClosed";

    public static void init(Context context) {
    }

    public static void setup(Context context) {
    }

    public static void initialize(Context context) {
    }

    public static void refresh(Context context) {
    }

    public static void clearStack(FragmentManager fragmentManager) {
    }

    public static void handleForeground(Activity activity) {
    }

    /** Runs next at once, as after an ad that was never filled. */
    public static void runThen(Activity activity, Runnable next) {
        next.run();
    }
}
