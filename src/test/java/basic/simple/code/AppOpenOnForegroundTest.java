package basic.simple.code;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppOpenOnForegroundTest {

    @Test
    public void returnToForegroundRequestsAnAppOpenAd() {
        BasicAppController.reopenAdEnabled = "on";
        BasicAppController.appOpenAdUnitId = "open-unit";
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        screen.pause().stop();
        BasicAppController.loadedAdUnitId = "";

        screen.restart().start().resume();

        assertEquals("open-unit", BasicAppController.loadedAdUnitId);
    }
}
