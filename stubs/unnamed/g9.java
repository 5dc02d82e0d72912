// Stand-in for AndroidX ActivityCompat (obfuscated copy): o() requests permissions.
package unnamed;

import android.app.Activity;

public class g9 {
    public static void o(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
