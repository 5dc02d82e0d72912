// Stand-in for the Facebook SDK's initializer: nothing is started.
package unnamed;

import android.content.Context;

public class SdkInitializer {
    public static void setApplicationId(String id) {
    }

    public static void initialize(Context context) {
    }
}
