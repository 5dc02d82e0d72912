/*
 * Runs the startup screen: it sets up the analytics and update services, then either waits a fixed
 * delay or, when offline, shows a bar that sends the user to Wi-Fi settings and resumes on return.
 * A separate path checks for an in-app update, then downloads a JSON config and copies its values
 * into static fields of BasicAppController. When ads are switched on, it starts several ad helpers
 * and polls for up to 12 seconds for a splash ad before moving on. Every path that leaves the
 * screen goes through navigateToNextScreen. That method waits a further 2 seconds, opens
 * MainActivity or PermissionActivity depending on storage permission, and finishes this activity.
 * A background request stores a city name in the static city field.
 */
package com.android.gallery.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import basic.simple.code.BasicAppController;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.FacebookSdk;
import com.facebook.appevents.g;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdCache;
import unnamed.AdDismissListener;
import unnamed.AdHelper;
import unnamed.AdManager;
import unnamed.AdPreloader;
import unnamed.FallbackSplashAd;
import unnamed.FragmentUtils;
import unnamed.NetworkUtils;
import unnamed.SplashAdLoader;

import xray.qr.light.scanner.R;

public class SplashActivity extends AppCompatActivity {

    static {
        // Runs once when the class is initialized, before any instance exists, so the native
        // methods getIP and getNativeKey1 can be resolved when called; if the library cannot be
        // loaded, class initialization fails.
        System.loadLibrary("conference-video");
    }

    /**
     * Created by fetchCityByIp; fetchRemoteConfig builds its own local queue instead of reusing
     * this one.
     */
    public RequestQueue requestQueue;
    /**
     * Created in initializeApp and null before that, which is why completeUpdate and
     * retryConnection check it.
     */
    public AppUpdateManager updateManager;
    /**
     * Kept in a field so the same instance registered in initializeApp can be unregistered in
     * completeUpdate.
     */
    public InstallStateUpdatedListener installStateListener;
    /** Set by an offline start, which schedules no navigation until a connection is back. */
    private boolean waitingForNetwork;
    /**
     * Static, so it outlives this activity; it stays null until the request from fetchCityByIp
     * succeeds, and a failed request leaves it unchanged.
     */
    public static String city;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The city request starts before initialization and runs on its own; nothing in this class
        // waits for its result.
        fetchCityByIp();
        initializeApp();
    }

    public void initializeApp() {
        FacebookSdk.setApplicationId(getResources().getString(R.string.facebook_app_id));
        FacebookSdk.sdkInitialize(getApplicationContext());
        g.a(this);
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this);

        updateManager = AppUpdateManagerFactory.create(getApplicationContext());
        // Install-state changes are routed to onInstallStateChanged for as long as this listener
        // stays registered.
        installStateListener = state -> onInstallStateChanged(state);
        updateManager.registerListener(installStateListener);

        // Online start: navigation fires after 3500 ms, and navigateToNextScreen adds its own 2000
        // ms, so the next screen opens about 5.5 seconds after onCreate.
        if (NetworkUtils.isConnected(this)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    navigateToNextScreen();
                }
            }, 3500);
        } else {
            // When offline, nothing here schedules navigation. The splash stays up with the
            // snackbar, and its button opens Wi-Fi settings and hides the bar; onRestart goes on
            // once the user comes back connected.
            waitingForNetwork = true;
            try {
                final Animation slideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
                final Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                TextView btn = findViewById(R.id.restart);
                final TextView status_message = findViewById(R.id.textView1);

                btn.setText("SETTINGS");
                 status_message.setText("No active internet/wifi connection!");
                final  CoordinatorLayout root = findViewById(R.id.customSnackbar);
                CardView cardView = findViewById(R.id.cardView);
                ImageView img = findViewById(R.id.imageView);
                // Context.getColor(int) exists only from API 23, so older devices keep the card
                // colour from the layout.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    cardView.setCardBackgroundColor(getColor(R.color.snackbar_bg));
                }
                img.setImageResource(R.drawable.ic_no_wifi_black);

                root.setVisibility(View.VISIBLE);
                root.setAnimation(slideUp);

                btn.setOnClickListener(view -> {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    root.startAnimation(slideDown);
                    root.setVisibility(View.GONE);
                });
            } catch ( Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The flag is cleared before navigating, so a later restart on this screen cannot schedule
        // a second navigation; a restart while still offline keeps the flag set and the next
        // return tries again.
        if (waitingForNetwork && NetworkUtils.isConnected(this)) {
            waitingForNetwork = false;
            navigateToNextScreen();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the install-state listener so the update manager stops calling back into
        // this destroyed activity.
        completeUpdate();
    }

    /**
     * Asks the update manager for update info asynchronously; success goes to handleUpdateInfo,
     * and any failure skips the update step and loads the remote config.
     */
    public final void checkForUpdate() {
        Task<AppUpdateInfo> updateInfoTask = updateManager.getAppUpdateInfo();
        updateInfoTask.addOnSuccessListener((AppUpdateInfo appUpdateInfo) -> handleUpdateInfo(appUpdateInfo));
        updateInfoTask.addOnFailureListener(e -> retryFetchConfig(SplashActivity.this));
    }

    private void handleUpdateInfo(AppUpdateInfo appUpdateInfo) {
        // Availability 2 with update type 0 allowed starts the update flow; otherwise an install
        // status of 11 shows the bar, and any other status goes straight to the remote config.
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(0)) {
            startUpdateFlow(appUpdateInfo);
        } else {
            if (appUpdateInfo.installStatus() == 11) {
                showNoInternetView();
            } else fetchRemoteConfig();
        }
    }

    /**
     * Unlike the offline bar in initializeApp, this keeps the layout's existing text and icon and
     * only shows the bar; its button calls retryConnection instead of opening settings.
     */
    public final void showNoInternetView() {
        Animation slideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        TextView btn = findViewById(R.id.restart);
        final CoordinatorLayout root = findViewById(R.id.customSnackbar);
        root.setVisibility(View.VISIBLE);
        root.setAnimation(slideUp);
        btn.setOnClickListener(view -> retryConnection(root, slideDown, view));
    }

    /**
     * Status 11 shows the bar, status 4 unregisters the listener, and any other status is shown in
     * a long toast with its number.
     */
    private void onInstallStateChanged(InstallState state) {
        if (state.installStatus() == 11) {
            showNoInternetView();
        } else if (state.installStatus() == 4) {
            completeUpdate();
        } else {
            Toast.makeText(getApplicationContext(), "InstallStateUpdatedListener: state: " + state.installStatus(), Toast.LENGTH_LONG).show();
        }
    }

    public final void completeUpdate() {
        // The null check lets onDestroy run even if initializeApp never created the manager.
        if (updateManager != null) updateManager.unregisterListener(installStateListener);
    }

    private void retryConnection(CoordinatorLayout root, Animation slideDown, View view) {
        if (updateManager != null) {
            // Asks the update manager to complete the pending update, then hides the bar; nothing
            // here navigates.
            updateManager.completeUpdate();
        }
        root.startAnimation(slideDown);
        root.setVisibility(View.GONE);
    }

    public final void fetchRemoteConfig() {
        // A new queue is built on every call, including each retry from checkForUpdate or
        // onActivityResult.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // The URL comes from the native getNativeKey1; a null body makes this a plain GET, with
        // the result going to applyRemoteConfig and any error to onConfigError.
        JsonObjectRequest configRequest = new JsonObjectRequest(Request.Method.GET, getNativeKey1(),
                (JSONObject) null, response -> applyRemoteConfig(response), error -> onConfigError(error));
        requestQueue.add(configRequest);
    }

    /**
     * Static helper used by the failure listener in checkForUpdate.
     */
    public static void retryFetchConfig(SplashActivity activity) {
        activity.fetchRemoteConfig();
    }

    /**
     * Keys are read one by one into static fields, so a missing key throws partway through,
     * leaving the fields read before it updated and the rest unchanged.
     */
    private void applyRemoteConfig(JSONObject response) {
        try {
            BasicAppController.reopenAdEnabled = response.getString("ads_on_off");
            // The counts arrive as strings and are parsed; a non-numeric value throws
            // NumberFormatException, which the catch below does not cover.
            BasicAppController.adShownCount = Integer.parseInt(response.getString("inter_cnt"));
            BasicAppController.adRequestCount = Integer.parseInt(response.getString("native_cnt"));

            BasicAppController.primaryUrl = response.getString("quiz_link_1");
            BasicAppController.secondaryUrl = response.getString("quiz_link_2");
            BasicAppController.tertiaryUrl = response.getString("quiz_link_3");
            BasicAppController.fallbackUrlA = response.getString("quiz_link_4");
            BasicAppController.fallbackUrlB = response.getString("quiz_link_5");
            BasicAppController.fallbackUrlC = response.getString("quiz_link_6");
            BasicAppController.fallbackUrlD = response.getString("quiz_link_7");

            BasicAppController.browserOpenEnabled = response.getString("quiz_flag");
            BasicAppController.extraScreensFlag = response.getString("extra_screens_flag");
            BasicAppController.nativeAdEnabled = response.getString("loading");

            BasicAppController.fbSafeNativeLayout = response.getString("fb_safe_native_layout");
            BasicAppController.vcVideosDataUrl = response.getString("vc_videos_data_url");
            BasicAppController.shortsNoOfVideos = response.getString("shorts_no_of_videos");
            BasicAppController.shortsAdPosition = response.getString("shorts_ad_position");

            BasicAppController.openRandomVcOrShorts = response.getString("open_random_vc_or_shorts");
            BasicAppController.connectDummyVc = response.getString("connect_dummy_vc");

            BasicAppController.dontShowInterInExtraScreens = response.getString("dont_show_inter_in_extra_screens");
            BasicAppController.ver1DontShowScreens = response.getString("ver_1_dont_show_screens");
            BasicAppController.ver2ShowAllScreens2ndTime = response.getString("ver_2_show_all_screens_2nd_time");
            BasicAppController.ver3ShowAllScreens1stTime = response.getString("ver_3_show_all_screens_1st_time");

            // Compared ignoring case, so "on" and "ON" both enable ads; any other value skips
            // every ad unit key below.
            if (BasicAppController.reopenAdEnabled.equalsIgnoreCase("on")) {
                BasicAppController.appOpenAdUnitId = response.getString("adx_appopen");
                BasicAppController.bannerAdUnitId = response.getString("adx_banner");
                BasicAppController.interstitialAdUnitId = response.getString("adx_inter");
                BasicAppController.nativeAdUnitId = response.getString("adx_native");
                BasicAppController.amNativeAdUnitId = response.getString("am_native");
                BasicAppController.amBannerAdUnitId = response.getString("am_banner");
                BasicAppController.fbNativeAdUnitId = response.getString("fb_native");
                BasicAppController.fbNativeBannerAdUnitId = response.getString("fb_native_banner");
                BasicAppController.fbInterstitialAdUnitId = response.getString("fb_interstitial");
                BasicAppController.fbInterstitialSplashAdUnitId = response.getString("fb_interstitial_splash");
                // The ad helpers start only after all ad unit ids above have been stored in
                // BasicAppController.
                SplashAdLoader.load(this);
                FragmentUtils.init(this);
                AdHelper.init(this);
                AdManager.init(this);
                AdPreloader.init(this);
                AdCache.prepare(this);
                AdCache.init(this);
                BasicAppController.loadAppOpenAd();
                showAdsThenNavigate();
            } else {
                // With ads off, the same fixed 3500 ms delay as the online start is used, with no
                // ad poll.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        navigateToNextScreen();
                    }
                }, 3500);
            }

        } catch ( JSONException e) {
            e.printStackTrace();
            // A malformed config still leaves the splash through the ad poll, using whatever
            // fields were stored before the failing key.
            showAdsThenNavigate();
            Toast.makeText(this, "Please try again!", Toast.LENGTH_SHORT).show();
        }
    }

    private void onConfigError(VolleyError error) {
        // A failed config request takes the same route as a malformed one, so the splash still
        // moves on through the ad poll.
        showAdsThenNavigate();
        Toast.makeText(this, "Please try again!!", Toast.LENGTH_SHORT).show();
    }

    public void showAdsThenNavigate() {
        FragmentUtils.adState = "StrClosed";
        // Polls every 500 ms for up to 12000 ms, at most 24 ticks. A tick that finds either ad
        // ready cancels the timer and calls onFinish itself, so onFinish runs once either way.
        // Example: if the primary ad is ready after 1.5 s, it is shown at about that point; if
        // nothing is ready by 12 s, the app navigates without an ad.
        new CountDownTimer(12000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (SplashAdLoader.primaryReady) {
                    cancel();
                    onFinish();
                } else if (SplashAdLoader.secondaryReady) {
                    cancel();
                    onFinish();
                }
            }

            @Override
            public void onFinish() {
                // The primary ad wins when both are ready, and navigation waits for the ad's
                // dismiss callback.
                if (SplashAdLoader.primaryReady) {
                    SplashAdLoader.show(SplashActivity.this, new AdDismissListener() {
                        @Override
                        public void onAdDismissed() {
                            navigateToNextScreen();
                        }
                    });
                } else if (SplashAdLoader.secondaryReady) {
                    FallbackSplashAd.show(SplashActivity.this, new AdDismissListener() {
                        @Override
                        public void onAdDismissed() {
                            navigateToNextScreen();
                        }
                    });
                } else {
                    navigateToNextScreen();
                }
            }
        }.start();
    }

    public final void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        try {
            // Update type 0 with request code 123; the outcome comes back in onActivityResult
            // under that same code.
            updateManager.startUpdateFlowForResult(appUpdateInfo, 0, SplashActivity.this, 123);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the update flow's request code is handled here.
        if (requestCode == 123) {
            // Success and cancellation both go on to the remote config.
            if (resultCode == RESULT_OK) {
                fetchRemoteConfig();
                Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_CANCELED) {
                fetchRemoteConfig();
                Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                // Any other result repeats the update check from the start.
                checkForUpdate();
            }
        }
    }


    public final void fetchCityByIp() {
        requestQueue = Volley.newRequestQueue(this);
        // The request URL comes from the native getIP; errors from this request are ignored by the
        // empty error listener.
        String url = getIP();
        JsonObjectRequest cityRequest = new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Only the city key is read; a response without it leaves city unchanged.
                    city = response.getString("city");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, error -> {
        });
        requestQueue.add(cityRequest);
    }

    /**
     * Native method returning the URL used by fetchCityByIp.
     */
    public native String getIP();

    public void navigateToNextScreen() {
        // Permission is read now, not when the delayed task runs, so a grant during the 2000 ms
        // wait still sends the user to PermissionActivity.
        boolean permission = hasStoragePermission();
        new Handler(Looper.myLooper()).postDelayed(() -> {
            // Both targets get my_boolean_key set to false; finish removes the splash so back does
            // not return to it.
            startActivity((permission ? new Intent(SplashActivity.this, MainActivity.class) : new Intent(SplashActivity.this, PermissionActivity.class)).putExtra("my_boolean_key", false));
            finish();
        }, 2000);
    }

    public boolean hasStoragePermission() {
        // Below API 23, permissions are granted at install time, so the check short-circuits to
        // true.
        boolean result = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        return result || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Native method returning the config URL requested by fetchRemoteConfig.
     */
    public native String getNativeKey1();
}
