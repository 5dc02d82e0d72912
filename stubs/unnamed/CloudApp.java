// Stand-in for Firebase app initialization: no Firebase service is started.
package unnamed;

import android.content.Context;

public class CloudApp {
    public static void initializeApp(Context context) {
    }
}
