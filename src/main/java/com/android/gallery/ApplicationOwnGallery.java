/*
 * Sets up process-wide state when the app starts. onCreate stores the application context, a
 * main-looper Handler, the display size and the density in static fields for other code to read.
 * It then initializes the grid column helper, the OneSignal push SDK, the library initializer,
 * Firebase Analytics and the shared Universal Image Loader. dpToPx and updateScreenSize depend on
 * fields that only onCreate fills. Before it runs, density is still 1 and updateScreenSize changes
 * nothing.
 */
package com.android.gallery;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Handler;
import android.view.Display;
import android.view.WindowManager;

import basic.simple.code.BasicAppController;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.onesignal.OneSignal;

import unnamed.GridColumnHelper;
import unnamed.LibraryInitializer;

import xray.qr.light.scanner.R;

public class ApplicationOwnGallery extends BasicAppController {

    /**
     * Set once in onCreate and null until then; volatile so that other threads see the assignment.
     */
    public static volatile Handler mainHandler = null;
    public static Context appContext;
    public static Point screenSize = new Point();
    public static float density = 1;
    public static FirebaseAnalytics analytics;

    /**
     * Writes the default display's size in pixels into the shared screenSize point in place. Any
     * exception is swallowed and the previous size is kept, including the one thrown when
     * appContext is still null before onCreate.
     */
    public static void updateScreenSize() {
        try {
            WindowManager manager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            if (manager != null) {
                Display display = manager.getDefaultDisplay();
                if (display != null) {
                    display.getSize(screenSize);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Rounds up rather than truncating: with density 2.75, 10 dp gives 27.5 and returns 28.
     */
    public static int dpToPx(float dp) {
        return (int) Math.ceil(density * dp);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
        mainHandler = new Handler(appContext.getMainLooper());

        updateScreenSize();
        density = appContext.getResources().getDisplayMetrics().density;
        GridColumnHelper.init(this);
        initSdk();
        LibraryInitializer.initialize(this);
        analytics = FirebaseAnalytics.getInstance(this);
        // Failed loads and empty URIs both show the nophotos drawable. Images are cached in memory
        // and on disk and start loading with no delay.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnFail(R.drawable.nophotos)
                .showImageForEmptyUri(R.drawable.nophotos)
                .delayBeforeLoading(0)
                .build();

        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCacheExtraOptions(480, 800)
                .threadPoolSize(5)
                .build();
        // Must run before any ImageLoader display call elsewhere, since the library refuses to
        // load until it has a configuration.
        ImageLoader.getInstance().init(configuration);
    }

    public void initSdk() {
        // Full log output goes to logcat, while on-screen log alerts stay off.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_PUSH_APP_ID");

    }
}
