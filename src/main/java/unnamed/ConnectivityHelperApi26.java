/*
 * On Android 8.0 and later, creates a low-importance notification channel with badges turned off,
 * and reports whether mobile data can be used. The answer is 2 or 1.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

@TargetApi(Build.VERSION_CODES.O)
public class ConnectivityHelperApi26 extends PlatformNetworkHelper {
    @Override
    public final void setUpNotificationChannel(final Context context) {
        final NotificationChannel channel =
                new NotificationChannel(
                        "offline_notification_channel",
                        "AdMob Offline Notifications",
                        NotificationManager.IMPORTANCE_LOW);

        // Turns off the app icon badge for this channel's notifications.
        channel.setShowBadge(false);

        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    @Override
    public final int getDataState(Context context, TelephonyManager telephonyManager) {
        AppSingletons.get();
        // The && short-circuits, so isDataEnabled is queried only when the permission check
        // passes. It returns 2 only when the permission is held and data is enabled, and 1
        // otherwise.
        if (PermissionHelper.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")
                && telephonyManager.isDataEnabled()) {
            return 2;
        } else {
            return 1;
        }
    }
}
