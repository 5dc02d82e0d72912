/*
 * Robolectric tests of the app's start flow: the splash choosing between the permission screen and
 * the main screen, the city it stores from a GeoLookupServer, its offline bar, its ads, the
 * permission screen's request and denial paths, the bottom tabs and the exit dialog. Each test
 * builds an activity, drives the paused main looper by hand with idle or idleFor so that posted
 * and delayed work runs, then reads what was started from the application's shadow. Tests that set
 * static ad flags or the system security manager put them back in finally blocks.
 */
package com.android.gallery.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.android.gallery.fragment.AlbumFragment;
import com.android.gallery.fragment.FavouriteFragment;
import com.android.gallery.fragment.GalleryFragment;

import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.GeoLookupServer;

import unnamed.SplashAdLoader;

import xray.qr.light.scanner.R;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * The application's shadow records granted permissions and started intents, and
     * getNextStartedActivity removes one intent per call, so each assertion consumes the intent it
     * reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup runs create, start and resume, and the clock is then moved 6 s so that messages the
     * splash posts with a delay inside that window also run.
     */
    private Intent nextScreenAfterSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void splashOpensPermissionScreenWithoutStorageAndMainWithIt() {
        // No storage permission is granted yet, so the splash goes to the permission screen.
        assertEquals(PermissionActivity.class.getName(), nextScreenAfterSplash().getComponent().getClassName());

        // A second splash is built after the grant; the first intent was already taken, so the
        // call returns only the new one.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(MainActivity.class.getName(), nextScreenAfterSplash().getComponent().getClassName());
    }

    @Test
    public void splashStoresTheCityThatTheGeoLookupAnswers() throws Exception {
        GeoLookupServer geo = GeoLookupServer.start();
        try {
            // Cleared first so that the polling loop below notices a value set by this run.
            SplashActivity.city = null;
            Robolectric.buildActivity(SplashActivity.class).setup();
            // Up to 200 rounds of 20 ms, about 4 s: sleeping lets the background lookup progress
            // and idling applies anything it posts to the main looper; the loop ends as soon as
            // the city is set.
            for (int i = 0; i < 200 && SplashActivity.city == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("London", SplashActivity.city);
        } finally {
            geo.stop();
        }
    }

    @Test
    public void offlineSplashShowsItsBarOpensWifiSettingsAndGoesOnOnceConnected() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the connection can be given back later in the test; setting null makes the
        // device look offline.
        NetworkInfo wifi = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        Activity splash = controller.get();

        assertEquals(View.VISIBLE, splash.findViewById(R.id.customSnackbar).getVisibility());
        TextView settings = splash.findViewById(R.id.restart);
        assertEquals("SETTINGS", settings.getText().toString());
        settings.performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // Ten seconds pass with no screen started, so offline the splash does not move on by its
        // own timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // Back from the settings with a connection, the splash goes on.
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        // Walks the lifecycle as when returning from another screen, so the restart and resume
        // callbacks run while the network is back.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Storage permissions are not granted in this test, so the next screen is the permission
        // screen.
        assertEquals(PermissionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bothSplashAdsReadyAtOnceShowTheAdAndOpenTheNextScreenOnce() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline, the splash does not navigate by itself, so any screen started here comes from
        // showAdsThenNavigate.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Both flags at once is the case where the two ad paths could each try to move on.
        SplashAdLoader.primaryReady = SplashAdLoader.secondaryReady = true;
        try {
            splash.showAdsThenNavigate();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        } finally {
            // Reset even on failure so that other tests do not see ready ads.
            SplashAdLoader.primaryReady = SplashAdLoader.secondaryReady = false;
        }
        assertEquals(PermissionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A second poll returning null shows the next screen was started exactly once.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void allowRequestsBothStoragePermissionsThenOpensMain() {
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        screen.findViewById(R.id.btn_allow).performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // The request uses code 200 and asks for read and then write, in that order.
        assertEquals(200, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);

        shadowOf(app).grantPermissions(request.requestedPermissions);
        // onResume is called directly after the grant; with both permissions present the screen
        // starts MainActivity.
        screen.onResume();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionDeniedForGoodOffersTheAppSettings() {
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // -1 is PackageManager.PERMISSION_DENIED, the result a denial delivers for the write
        // permission.
        screen.onRequestPermissionsResult(200, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {-1});

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app through a package: URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void bottomNavigationPutsEachTabInTheContainer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main) instanceof GalleryFragment);
        main.bottomNavigation.setSelectedItemId(R.id.nav_favourite);
        assertTrue(shown(main) instanceof FavouriteFragment);
        main.bottomNavigation.setSelectedItemId(R.id.nav_album);
        assertTrue(shown(main) instanceof AlbumFragment);
    }

    /**
     * Idles first so that the fragment transaction started by the tab selection has run before the
     * container is read.
     */
    private static Object shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    @SuppressWarnings("removal")
    public void backOpensTheExitDialogWhoseExitTextEndsTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        SecurityManager previous = System.getSecurityManager();
        // System.exit is turned into a SecurityException carrying the status so that the test JVM
        // survives; checkPermission allows everything so that restoring the old manager and other
        // checks still work.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            dialog.findViewById(R.id.tv_exit).performClick();
            fail("the exit text must end the process");
        } catch (SecurityException exit) {
            // The exit text calls System.exit with status 1.
            assertEquals("exit 1", exit.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // exit threw, so finishing shows the activity was finished before the exit call.
        assertTrue(main.isFinishing());
    }
}
