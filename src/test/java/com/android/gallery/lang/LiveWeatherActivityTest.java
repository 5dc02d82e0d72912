/*
 * Opens LiveWeatherActivity for a city placed in SplashActivity's static field, runs the main
 * looper until loading ends, then checks the weather texts shown and the jump to MainActivity.
 */
package com.android.gallery.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.gallery.activity.LiveWeatherActivity;
import com.android.gallery.activity.MainActivity;
import com.android.gallery.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveWeatherActivityTest {

    private static LiveWeatherActivity open(String city) {
        // The field is static and assigned before the build, so the value is in place when the
        // activity is created, and each test sets its own.
        SplashActivity.city = city;
        LiveWeatherActivity activity = Robolectric.buildActivity(LiveWeatherActivity.class).setup().get();
        // Idling the main looper runs the posted work. The progress dialog must be closed
        // afterwards whether or not values arrived.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.progressDialog.isShowing());
        return activity;
    }

    @Test
    public void showsTheCityWeatherAndOpensGallery() {
        // London in the stand-in: 289.82 K max, 72 % humidity, 4.12 m/s wind, asked in imperial units.
        LiveWeatherActivity activity = open("London");
        // 289.82 minus 273.15 gives 16.67, and 4.12 m/s times about 2.237 gives 9.22 miles per
        // hour; humidity keeps one decimal.
        assertEquals("16.67 °C", activity.temperatureText.getText().toString());
        assertEquals("72.0 %", activity.humidityText.getText().toString());
        assertEquals("9.22 miles/hour", activity.windText.getText().toString());

        activity.jumpToGalleryView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unknownCityEndsLoadingWithoutValues() {
        LiveWeatherActivity activity = open("Atlantis");
        // An unknown city leaves both fields empty.
        assertEquals("", activity.temperatureText.getText().toString());
        assertEquals("", activity.humidityText.getText().toString());
    }
}
