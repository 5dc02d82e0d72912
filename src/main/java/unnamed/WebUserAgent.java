/*
 * Caches the WebView default user agent in a lazily created shared instance. When the value
 * changes, it is saved to the admob_user_agent preferences file under user_agent. The value in
 * memory is updated on every change. The preference write happens only when the platform check
 * passes or no remote context exists.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebSettings;

/**
 * Container for the WebView user agent string.
 */
public final class WebUserAgent {
    public static WebUserAgent sInstance;
    public String userAgent;

    /**
     * Returns an instance of this class.
     * @return an instance of this class.
     */
    public static WebUserAgent getInstance() {
        // Created on the first call and returned on every later call.
        if (sInstance == null) {
            sInstance = new WebUserAgent();
        }
        return sInstance;
    }

    /**
     * Updates the user agent value if needed.
     */
    public final void updateUserAgent(Context context) {
        AdsLogger.debug("Updating user agent.");
        String newUserAgent = WebSettings.getDefaultUserAgent(context);
        // userAgent starts null, so the first call always counts as a change.
        if (!newUserAgent.equals(this.userAgent)) {
            Context remoteContext = ContextUtils.getRemoteContext(context);
            if (PlatformChecks.isSupported() || remoteContext == null) {
                String userAgent = WebSettings.getDefaultUserAgent(context);
                SharedPreferences.Editor edit = context.getSharedPreferences("admob_user_agent", 0).edit();
                edit.putString("user_agent", userAgent);
                // Without a remote context the edit is applied asynchronously; otherwise
                // PreferenceWriter receives the editor.
                if (remoteContext == null) {
                    edit.apply();
                } else {
                    PreferenceWriter.write(context, edit, "admob_user_agent");
                }
            }
            // Updated even when the preference write was skipped, so an unchanged value is not
            // written again on later calls.
            this.userAgent = newUserAgent;
        }
        AdsLogger.debug("User agent is updated.");
    }
}
