/*
 * Runs the launch screen: it installs the system splash, shows the app version, creates the
 * notification channel, subscribes to the "new" messaging topic and then decides how the splash
 * ends. With no network or with ads disabled in config, the continue layout is shown at once;
 * otherwise the flow waits for remote config, runs the consent check and may load an interstitial,
 * and ends in showSplashContent or openNextScreen. Shared state lives in the ConfigState,
 * ConsentManager and InterstitialManager singletons. Tapping the continue layout leads to
 * openNextScreen, which picks the language screen or the dashboard and finishes this activity.
 */
package com.ixnetro.signaturemakerpros.Activities;


import app.listeners.ActivityTask;

import app.ads.NativeAdCache;
import app.ads.InterstitialManager;
import app.ads.LoadCallback;

import billing.SubscriptionHolder;

import callbacks.SplashCallback;

import common.NotificationChannels;


import consent.ConsentManager;

import events.ConfigReadyCallback;

import flags.FeatureFlags;

import handlers.TopicSubscribeListener;
import handlers.ViewInsetsHandler;

import app.home.SplashContinueClickListener;

import jobs.FileDeleteTask;




import state.ConfigState;

import updates.ConsentUpdateListener;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.ViewCompat;
import app.runnables.ActivityRunnable;
import androidx.preference.PreferenceManager;

import com.ixnetro.signaturemakerpros.Activities.NewUI.LanguageUpdate.LanguagesActivity;
import com.ixnetro.signaturemakerpros.NewDashboard.MainActivity;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import app.image.AdsInitListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.activity.EdgeToEdge;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashActivity extends AppCompatActivity {
    public CircularProgressIndicator progressIndicator;
    public TextView versionText;

    public static final int NO_FLAGS = 0;
    public RelativeLayout splashLayout;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SplashScreen.installSplashScreen(this);
        final Window window = this.getWindow();
        window.getDecorView().setSystemUiVisibility(8192);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.getDecorView().setSystemUiVisibility(8208);
        }
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_splash);

        View top = findViewById(R.id.splash_screen_main);

        ViewCompat.setOnApplyWindowInsetsListener(top, new ViewInsetsHandler());

        // The logo's animated vector is started by hand only on API 30 and lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            ImageView myImageView = findViewById(R.id.app_logo);
            AnimatedVectorDrawable myAnim = (AnimatedVectorDrawable) myImageView.getDrawable();
            myAnim.start();
        }

        this.versionText = this.findViewById(R.id.versionname);
        this.progressIndicator = this.findViewById(R.id.splash_progress_bar);

        if (ConfigState.getInstance().adsDisabled) {
            findViewById(R.id.policy_layout).setVisibility(View.GONE);
        }

        PackageManager pm = this.getPackageManager();
        PackageInfo pInfo = null;
        try {
            pInfo = pm.getPackageInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Builds the label from the package versionName; for example, a versionName of 2.0 is
        // shown as "v :2.0".
        String version = "v :" + pInfo.versionName;
        this.versionText.setText(version);
        this.splashLayout = (RelativeLayout) this.findViewById(R.id.splash_layout);
        splashLayout.setOnClickListener(new SplashContinueClickListener(this));

        AsyncTask.execute(new ActivityRunnable(this, 25));

        NotificationChannel channel;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = NotificationChannels.createDefaultChannel();
            NotificationManager notificationManager = (NotificationManager) getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
        FirebaseMessaging.getInstance().subscribeToTopic("new").addOnCompleteListener(new TopicSubscribeListener(12));

        ConnectivityManager conectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conectivityManager.getActiveNetworkInfo();
        // Being offline skips config, consent and ads entirely, so the continue layout appears
        // without waiting.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            if (ConfigState.getInstance().configLoaded) {
                if (ConfigState.getInstance().adsDisabled) {
                    showSplashContent();
                } else {
                    checkConsentAndLoadAds();
                }
            } else {
                // Config not loaded yet: continue once it is fetched, or after a 5 second timeout
                ConfigState configState = ConfigState.getInstance();
                ConfigReadyCallback readyCallback = new ConfigReadyCallback((Object) this);
                // The callback is stored on the shared ConfigState, so the code that later
                // finishes the fetch, or the timeout task, can find and call it.
                configState.readyCallback = readyCallback;
                if (configState.fetchComplete) {
                    readyCallback.onReady();
                    configState.configLoaded = true;
                } else {
                    Handler handler = new Handler();
                    configState.timeoutHandler = handler;
                    FileDeleteTask timeoutTask = new FileDeleteTask(19, configState, readyCallback);
                    configState.timeoutTask = timeoutTask;
                    handler.postDelayed(timeoutTask, 5000L);
                }
            }
        } else {
            showSplashContent();
        }

        // Reading this static field makes sure the NativeAdCache class is initialized while the
        // splash is showing.
        Map cache = NativeAdCache.cache;
    }

    public final void checkConsentAndLoadAds() {
        // Creates the shared ConsentManager lazily, once per process, with the ads flag false and
        // the UMP consent information as its target.
        if (ConsentManager.instance == null) {
            ConsentManager consentManager = new ConsentManager(14);
            consentManager.adsInitialized = new AtomicBoolean(false);
            consentManager.adsInitialized = new AtomicBoolean(false);
            consentManager.target = UserMessagingPlatform.getConsentInformation(this);
            ConsentManager.instance = consentManager;
        }

        ConsentManager consentManager = ConsentManager.instance;

        // If an earlier pass already set the flag, the Mobile Ads SDK is initialized and the
        // interstitial step starts without requesting consent again.
        if (((AtomicBoolean) consentManager.adsInitialized).get()) {
            MyApplication application = MyApplication.instance;
            MobileAds.initialize(application, new AdsInitListener());
            showSplashInterstitial();
            return;
        }

        SplashCallback navigationCallback = new SplashCallback(16, this, consentManager, false);
        ConsentRequestParameters consentParameters = new ConsentRequestParameters.Builder().build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentManager.target = consentInformation;
        // UMP calls the first listener when the consent update succeeds and the second when it
        // fails; both share the same navigation callback.
        consentInformation.requestConsentInfoUpdate(this, consentParameters,
            new ConsentUpdateListener(consentManager, this, navigationCallback),
            new ConsentUpdateListener(consentManager, navigationCallback, this));

        // Consent kept from an earlier session may already allow ads; getAndSet(true) tests and
        // sets the flag in one step, so this branch navigates only if no earlier path set it.
        if (consentManager.target.canRequestAds() && !((AtomicBoolean) consentManager.adsInitialized).getAndSet(true)) {
            navigationCallback.navigateAfterSplash(ConsentManager.isConsentGiven(this));
        }
    }

    public final void showSplashInterstitial() {
        if (FeatureFlags.getInstance().getBoolean("showSplashInterstitial")) {
            InterstitialManager adManager = InterstitialManager.companion.getInstance();
            ActivityTask postCallback = new ActivityTask(this, 9);
            
            // Ad-free subscribers skip the ad load and continue through the callback at once.
            if (SubscriptionHolder.instance.isAdFree()) {
                postCallback.run();
                return;
            }

            final InterstitialManager manager = adManager;
            final ActivityTask callback = postCallback;

            manager.adUnitId = "ca-app-pub-0000000000000000/0000000001";
            manager.analytics = FirebaseAnalytics.getInstance(this);

            AdRequest request = new AdRequest.Builder().build();
            manager.loading = true;

            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000001", request, new LoadCallback(manager, callback, 1));

            // The 12-second task posted on the main looper is the fallback that lets the splash
            // continue if the ad has not loaded by then.
            new Handler(Looper.getMainLooper()).postDelayed(new FileDeleteTask(18, manager, callback), 12000L);
        } else {
            showSplashContent();
        }
    }

    public final void showSplashContent() {
        progressIndicator.setVisibility(View.GONE);
        splashLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        boolean shouldShowInterstitial = FeatureFlags.getInstance().getBoolean("showSplashInterstitial");
        // Content stays hidden only when ads are enabled, the splash-interstitial flag is on, the
        // device is online and the interstitial manager reports it is not finished; in every other
        // case the continue layout is shown.
        if (!ConfigState.getInstance().adsDisabled && shouldShowInterstitial) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

            if (isConnected) {
                if (!InterstitialManager.companion.getInstance().isFinished()) {
                    return;
                }
            }
        }
        showSplashContent();
    }

    /** Shows the content once the splash interstitial is done (loaded, failed or timed out). */
    public final void proceed() {
        showSplashContent();
    }

    /** Opens the next screen after the continue-tap interstitial closed. */
    public static void startNextActivity(SplashActivity splashActivity) {
        openNextScreen(splashActivity);
    }

    public static void openNextScreen(SplashActivity splashActivity) {
        // A missing or false is_first_time flag opens the language screen, and true opens the
        // dashboard; finish() removes the splash so back does not return to it.
        if (!PreferenceManager.getDefaultSharedPreferences(splashActivity).getBoolean("is_first_time", false)) {
            splashActivity.startActivity(new Intent(splashActivity, LanguagesActivity.class));
        } else {
            splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        }
        splashActivity.finish();

    }
}
