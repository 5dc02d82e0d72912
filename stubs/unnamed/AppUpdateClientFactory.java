// Stand-in for Play Core's AppUpdateManagerFactory.
package unnamed;

import android.content.Context;

public class AppUpdateClientFactory {
    public static AppUpdateClient create(Context context) {
        return new AppUpdateClient();
    }
}
