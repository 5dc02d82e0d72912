// Stand-in for the ad module's helper of the language/weather screens: no ad, so it goes straight on.
package unnamed;

import android.app.Activity;

public class LanguageHelper {
    public static void init(Activity activity) {
    }

    /** Runs next at once, as after an ad that was never filled. */
    public static void initThen(Activity activity, Runnable next) {
        next.run();
    }
}
