/*
 * Holds one Activity and reports it as started to whatever lifecycle callbacks object it is given;
 * the tracker passed to the constructor is not kept.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityStartDispatcher implements LifecycleCallbackAction {

    public final Activity activity;

    public ActivityStartDispatcher(LifecycleTracker tracker, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchStarted(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivityStarted(this.activity);
    }
}
