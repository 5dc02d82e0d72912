/*
 * Chooses an intent to open. The supplied intent is used when it is not null; otherwise the app's
 * own launcher intent is built, provided the resolver is enabled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class LaunchIntentResolver {
    public final Context context;
    public final Intent intent;
    public final boolean enabled;

    public LaunchIntentResolver(Context context, Intent intent, boolean enabled) {
        this.context = context;
        this.intent = intent;
        this.enabled = enabled;
    }

    public final Intent createLaunchIntent() {
        // When disabled, no fallback intent is built.
        if (!this.enabled) {
            return null;
        }
        Intent launchIntentForPackage = this.context.getPackageManager().getLaunchIntentForPackage(this.context.getPackageName());
        // The package manager returns null when the package has no launcher activity, and null is
        // passed on.
        if (launchIntentForPackage == null) {
            return null;
        }
        Intent intent = launchIntentForPackage;
        // The package is cleared and fixed flags are set on the intent returned by the package
        // manager.
        intent.setPackage(null);
        intent.setFlags(270532608);
        return intent;
    }

    public final Intent getIntent() {
        Intent intent = this.intent;
        // The supplied intent always wins; createLaunchIntent runs only when it is null.
        return (intent != null) ? intent : createLaunchIntent();
    }
}
