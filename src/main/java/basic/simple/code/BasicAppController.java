/*
 * Sets up the whole app process: it gives WebView a per-process data directory, registers itself
 * for activity callbacks and process lifecycle events, and starts the Google Mobile Ads and
 * Audience Network SDKs. Every created activity gets a secure, portrait window. Each started
 * activity is kept in the static currentActivity, which the ad load and show calls use. One app
 * open ad sits in the static appOpenAd: loadAppOpenAd fills it asynchronously, showAdIfAvailable
 * shows it when the app returns to foreground, and the show callbacks clear it and write
 * FragmentUtils.adState. Public static string flags, compared without case, gate ad reloading and
 * the random browser launch.
 */
package basic.simple.code;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;
import java.util.Random;

import unnamed.ColorIds;
import unnamed.FragmentUtils;

public class BasicAppController extends Application
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Together with primaryUrl, secondaryUrl and tertiaryUrl these are the seven candidates
     * openUrlInChrome picks from at random; all seven start with the same value.
     */
    public static String fallbackUrlA = "https://YOUR-PARTNER-ID.play.quizzop.com/";
    public static String fallbackUrlB = "https://YOUR-PARTNER-ID.play.quizzop.com/";
    public static String fallbackUrlC = "https://YOUR-PARTNER-ID.play.quizzop.com/";
    public static String fallbackUrlD = "https://YOUR-PARTNER-ID.play.quizzop.com/";
    /**
     * Any value other than "off", ignoring case, turns on reloading an app open ad after a
     * dismissal or after a skipped show.
     */
    public static String reopenAdEnabled = "off";
    public static int adShownCount = 0;
    public static int adRequestCount = 0;
    /**
     * Unlike reopenAdEnabled, only "on" (ignoring case) enables openUrlInChrome; any other text
     * makes it return at once.
     */
    public static String browserOpenEnabled = "off";

    public static String extraScreensFlag = "off";
    public static String nativeAdEnabled = "on";
    public static String fbSafeNativeLayout = "on";
    public static String vcVideosDataUrl = "";
    public static String shortsNoOfVideos = "30";
    public static String shortsAdPosition = "4";
    public static String openRandomVcOrShorts = "off";
    public static String connectDummyVc = "off";
    public static String dontShowInterInExtraScreens = "off";
    public static String ver1DontShowScreens = "off";
    public static String extraAdEnabled = "off";
    public static String ver2ShowAllScreens2ndTime = "off";
    public static String ver3ShowAllScreens1stTime = "off";

    /**
     * The one app open ad slot, shared by all callers; null means nothing is loaded, which is
     * exactly what isAppOpenAdLoaded tests.
     */
    public static AppOpenAd appOpenAd = null;
    /**
     * Written on every activity start and never cleared here, so it keeps the last started
     * activity even after that activity stops; it is null until the first start.
     */
    @SuppressLint("StaticFieldLeak")
    public static Activity currentActivity;

    public static String appOpenAdUnitId = "";
    public static String bannerAdUnitId = "";
    public static String interstitialAdUnitId = "";
    public static String nativeAdUnitId = "";
    public static String amNativeAdUnitId = "";
    public static String amBannerAdUnitId = "";
    public static String fbNativeAdUnitId = "";
    public static String fbNativeBannerAdUnitId = "";
    public static String fbInterstitialAdUnitId = "";
    public static String fbInterstitialSplashAdUnitId = "";

    public static String primaryUrl = "https://YOUR-PARTNER-ID.play.quizzop.com/";

    public static String secondaryUrl = "https://YOUR-PARTNER-ID.play.quizzop.com/";

    public static String tertiaryUrl = "https://YOUR-PARTNER-ID.play.quizzop.com/";

    public static String loadedAdUnitId = "";
    /**
     * True from onAdShowedFullScreenContent until onAdDismissedFullScreenContent; while set,
     * showAdIfAvailable will not show another ad.
     */
    public boolean isShowingAd = false;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // From API 28 several processes of one app cannot share a WebView data directory, so
            // the process name becomes the suffix; the catch absorbs the exception thrown if a
            // WebView was already used in this process.
            if (Build.VERSION.SDK_INT >= 28) {
                WebView.setDataDirectorySuffix(getProcessName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registered before any activity exists, so the callbacks see every activity, including
        // the first.
        BasicAppController.this.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner reports ON_START when the app as a whole comes to foreground; that
        // event reaches onMoveToForeground through BasicAppController_LifecycleAdapter.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    String format =
                            String.format(
                                    "Adapter name: %s, Description: %s, Latency: %d",
                                    adapterClass, status.getDescription(), status.getLatency());
                }
            }
        });

        AudienceNetworkAds.initialize(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Set in onActivityCreated, before content appears, so every screen is kept out of
        // screenshots and non-secure displays.
        activity.getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE);

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        String msg = "onActivityStarted : " + currentActivity.getLocalClassName();
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Shows the held ad only when adState equals "StrClosed" ignoring case, no ad is on screen,
     * and appOpenAd is non-null. If any check fails, for example adState is "StrOpen", control
     * goes to FragmentUtils.handleForeground and, when reopening is enabled, to loadAppOpenAd,
     * which returns at once if an ad is already held.
     */
    public final void showAdIfAvailable() {
        if (!FragmentUtils.adState.equalsIgnoreCase("StrClosed") ||
                isShowingAd ||
                !isAppOpenAdLoaded()) {
            FragmentUtils.handleForeground(currentActivity);
            if (!reopenAdEnabled.equalsIgnoreCase("off")) {
                loadAppOpenAd();
            }
            return;
        }

        if (currentActivity != null) {
            // Never show the app open ad over the splash screen.
            if(currentActivity.getLocalClassName().toLowerCase().contains("splash")){
                return;
            }
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAppOpenAdLoaded() returns false.
                            setAppOpenAd(null);
                            setShowingAd(BasicAppController.this, false);
                            if (!reopenAdEnabled.equalsIgnoreCase("off")) {
                                loadAppOpenAd();
                            }
                            // Resetting adState to "StrClosed" reopens the gate checked at the top
                            // of showAdIfAvailable.
                            FragmentUtils.adState="StrClosed";
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            String msg = "Recent App Open - onAdFailedToShowFullScreenContent : "+ adError.getMessage();
                            // The failed ad is dropped, so the next foreground loads a fresh one.
                            setAppOpenAd(null);
                            FragmentUtils.adState="StrClosed";
                        }

                        @Override
                        public void onAdImpression() {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // While adState is "StrOpen", any further showAdIfAvailable call takes
                            // the early path instead of stacking a second ad.
                            FragmentUtils.adState="StrOpen";
                            setShowingAd(BasicAppController.this, true);
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        }

    }

    /**
     * Runs on the process ON_START, not on each activity start, so moving between screens inside
     * the app does not trigger an ad.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        String msg = "onMoveToForeground: Show the ad (if available) when the app moves to foreground. : " +
                currentActivity.getLocalClassName();
        showAdIfAvailable();
    }

    /**
     * Requests an ad only if none is held, so at most one is kept; the result arrives later
     * through loadCallback, and the unit ID is snapshotted at call time.
     */
    public static void loadAppOpenAd() {
        if (isAppOpenAdLoaded()) {
            return;
        }

        loadedAdUnitId = appOpenAdUnitId;

        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        String msg = "Recent App Open - onAdFailedToLoad : " + loadAdError.getMessage();
                        setAppOpenAd(null);
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        setAppOpenAd(ad);
                    }
                };

        AdRequest request = new AdRequest.Builder().build();

        AppOpenAd.load(
                currentActivity, loadedAdUnitId, request,
                1, loadCallback);

    }

    public static boolean isAppOpenAdLoaded() {
        return appOpenAd != null;
    }

    public static AppOpenAd setAppOpenAd(AppOpenAd newAppOpenAd) {
        appOpenAd = newAppOpenAd;
        return newAppOpenAd;
    }

    public static boolean setShowingAd(BasicAppController application, boolean isShowingAd) {
        application.isShowingAd = isShowingAd;
        return isShowingAd;
    }

    public static void openUrlInChrome(Context context) {

        if (!browserOpenEnabled.equalsIgnoreCase("on")) {
            return;
        }

        Toast.makeText(context, "Opening... Please wait...", Toast.LENGTH_SHORT).show();

        String selectedUrl = fallbackUrlA;

        Random random = new Random();
        // nextInt(7) gives 0 to 6, so r is 1 to 7 with equal odds; for example r = 3 selects
        // tertiaryUrl and r = 7 falls to the else branch, fallbackUrlD.
        final int r = random.nextInt(7) + 1;

        if (r == 1) {
            selectedUrl = primaryUrl;
        } else if (r == 2) {
            selectedUrl = secondaryUrl;
        } else if (r == 3) {
            selectedUrl = tertiaryUrl;
        } else if (r == 4) {
            selectedUrl = fallbackUrlA;
        } else if (r == 5) {
            selectedUrl = fallbackUrlB;
        } else if (r == 6) {
            selectedUrl = fallbackUrlC;
        } else {
            selectedUrl = fallbackUrlD;
        }

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(context, ColorIds.chrome_tab_color));
        CustomTabsIntent customTabsIntent = builder.build();

        // Binding the intent to one browser package means launchUrl throws
        // ActivityNotFoundException when that browser is missing, which leads to the plain VIEW
        // intent below.
        customTabsIntent.intent.setPackage("com.android.chrome");

        try {
            customTabsIntent.launchUrl(context, Uri.parse(selectedUrl));
        } catch (ActivityNotFoundException e) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(selectedUrl));
            // NEW_TASK lets the launch work when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                final String data = "Supported browser not available!";
                Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
