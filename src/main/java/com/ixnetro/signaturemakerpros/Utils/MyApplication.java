package com.ixnetro.signaturemakerpros.Utils;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.preference.PreferenceManager;

import app.ads.AppOpenManager;
import app.imagefilter.ImageEffects;
import app.items.AppSettings;
import app.theme.AppTheme;
import app.theme.ThemeLifecycleCallbacks;
import app.theme.ThemeMode;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;

import java.util.ArrayList;
import java.util.Arrays;

import flags.FeatureFlags;
import state.ConfigState;

/**
 * The app's Application: sets up Firebase and the remote config defaults (the splash waits for the fetch), the
 * purchase state, the app-open ads, the feature credits, the theme, night mode and the chosen language.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    public static MyApplication companion;

    /**
     * Free uses of each tool before the credit paywall asks for an ad; the list index is the tool's slot, named after
     * the tool whose handler charges it (the tile's words, e.g. gotoscanbook charges 26: Book scan). Two slots may
     * name one tool (6 and 35 sign a Word file, from different tiles). No handler charges or reads 19 and no text of
     * the app's own names it: only the premium page's table lists it, under an earlier guess.
     */
    public static final int FREE_USES = 3;
    static final String[] CREDIT_TOOLS = {
        "Auto signature", "Draw signature", "Scan signature", "Image watermark", "PDF watermark", "Scan documents",
        "Sign a Word file", "Sign an Excel file", "Sign a PowerPoint file", "Images to PDF", "PDF to images",
        "Extract pages", "Rotate PDF", "Compress PDF", "Add page numbers", "Merge PDF", "Unlock PDF", "Protect PDF",
        "Organize PDF", "Stamp maker", "Crop PDF", "Scan and sign images", "Sign a photo", "Sign a PDF", "Image OCR",
        "PDF OCR", "Book scan", "Single page scan", "Batch scan", "ID card scan", "Passport scan", "QR code scan",
        "PDF to Word", "PDF to Excel", "PDF to PowerPoint", "Sign a Word file", "Sign an Excel file",
        "Sign a PowerPoint file"
    };

    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        companion = this;

        FirebaseApp.initializeApp(this);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(FeatureFlags.defaults());
        remoteConfig.fetchAndActivate().addOnCompleteListener(
            task -> ConfigState.getInstance().onFetchComplete(remoteConfig.getBoolean("adsDisabled")));

        AppSettings.getInstance().init(this,
            Arrays.asList(ImageEffects.monthlyProductId, ImageEffects.yearlyProductId));

        seedCredits();

        this.appOpenManager = new AppOpenManager(this);

        registerActivityLifecycleCallbacks(new ThemeLifecycleCallbacks());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        AppTheme.currentTheme = "1".equals(prefs.getString("KEY_APP_THEME1", "0")) ? ThemeMode.DYNAMIC : ThemeMode.BLUE;
        int nightMode = prefs.getInt("isNightmode1", 0);
        AppCompatDelegate.setDefaultNightMode(nightMode == 1 ? AppCompatDelegate.MODE_NIGHT_NO
            : nightMode == 2 ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        String language = prefs.getString("language_preference", null);
        if (language != null) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language));
        }
    }

    /** Fills CreditUtils.creditList with the saved counts, and a fresh entry for each tool slot not saved yet. */
    void seedCredits() {
        ArrayList<CreditModel> saved = CreditUtils.loadCredits(this);
        ArrayList<CreditModel> credits = new ArrayList<>();
        for (int i = 0; i < CREDIT_TOOLS.length; i++) {
            credits.add(i < saved.size() && saved.get(i) != null ? saved.get(i) : new CreditModel(CREDIT_TOOLS[i], FREE_USES));
        }
        // Filled in place: creditModels is the same list object.
        CreditUtils.creditList.clear();
        CreditUtils.creditList.addAll(credits);
    }
}
