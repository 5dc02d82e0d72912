/*
 * Robolectric tests of BasicAppController's app-open ad on a return to the foreground. Each test
 * sets the controller's static switch and unit id, launches an activity and sends it to the
 * background. It then brings the activity back and checks the static state.
 */
package basic.simple.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

@RunWith(RobolectricTestRunner.class)
public class AppOpenOnForegroundTest {

    @Test
    public void returnToForegroundRequestsAnAppOpenAd() {
        BasicAppController.reopenAdEnabled = "on";
        BasicAppController.appOpenAdUnitId = "open-unit";
        // setup() runs create, start and resume, so the app is first in the foreground, and
        // pause().stop() then takes it to the background.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        screen.pause().stop();
        // Cleared so the assertion sees only a load made by the return, not one from the first
        // launch.
        BasicAppController.loadedAdUnitId = "";

        screen.restart().start().resume();

        assertEquals("open-unit", BasicAppController.loadedAdUnitId);
    }

    @Test
    public void anAdThatFailsToShowIsDropped() {
        BasicAppController.reopenAdEnabled = "on";
        BasicAppController.appOpenAdUnitId = "open-unit";
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        screen.pause().stop();
        // This stub keeps the callback it is given and reports a failure as soon as show is
        // called.
        BasicAppController.setAppOpenAd(new AppOpenAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError("expired"));
            }
        });
        screen.restart().start().resume();
        // The ad is expected to be forgotten once its show has failed.
        assertNull(BasicAppController.appOpenAd);
    }
}
