// Stand-in for the push-notification SDK: no device is registered, nothing is sent or received.
package unnamed;

import android.content.Context;

public class PushNotifications {
    public enum LogLevel { NONE, VERBOSE }

    public static void setLogLevel(LogLevel logLevel, LogLevel visualLevel) {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
