/*
 * Shows a selectable list of languages with an optional native ad and a done button. onCreate
 * builds the screen in order: edge-to-edge insets, then the ad (gated by a feature flag), then the
 * saved selection from default shared preferences, then a RecyclerView fed by a fixed list of
 * Language entries. The adapter and the done-button listener receive the same list instance, so
 * both see one ordering, and the saved position is handed to the adapter. A static initializer
 * prepares a Kotlin property reference for the "fromsetting" flag before any instance exists.
 */
package com.ixnetro.signaturemakerpros.Activities.NewUI.LanguageUpdate;

import app.language.LanguageAdapter;

import app.listener.ClickListener;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import com.ixnetro.signaturemakerpros.R;
import com.i2hammad.admanagekit.admob.NativeBannerMedium;

import kotlin.reflect.KProperty;

import handlers.ViewInsetsHandler;

import app.language.Language;

import app.callbacks.CallbackAdapter;

import nativeads.AdProgressCallback;

import java.util.List;

import flags.FeatureFlags;

public final class LanguagesActivity extends AppCompatActivity {

    /**
     * onCreate sets this to true only when the launching intent carries the boolean extra
     * "fromsetting" as true; a missing extra reads as false.
     */
    public boolean fromSettingProperty;
    /**
     * Row index of the saved language, read in onCreate. It defaults to 0, the first entry
     * (English), when nothing was stored.
     */
    public int selectedPosition;
    public ImageView doneView;
    /**
     * Holds exactly one Kotlin property reference, filled by the static initializer when the class
     * loads.
     */
    public static final KProperty[] delegatedProperties;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_languages);
        // Hands window insets for the root container to ViewInsetsHandler. This is needed because
        // EdgeToEdge.enable, called just above, lets content draw behind the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(this.findViewById(R.id.languageConst), new ViewInsetsHandler());

        TextView title = this.findViewById(R.id.title);
        
        NativeBannerMedium adView = this.findViewById(R.id.adView);
        
        ProgressBar adProgressBar = this.findViewById(R.id.adProgressBar);
        // The progress bar starts hidden on both branches. When the ad is requested, the bar is
        // wrapped in an AdProgressCallback rather than shown here.
        adProgressBar.setVisibility(View.GONE);

        // Load Native Ad
        if (FeatureFlags.getInstance().getBoolean("showLanguageNativeAd")) {
            // The new AdProgressCallback is assigned to the view's n field inside the argument
            // list. The field and the argument passed are therefore the same object.
            adView.b( this, "YOUR_NATIVE_AD_UNIT_ID", true, adView.n = new AdProgressCallback(adProgressBar));

        } else {
            ((NativeBannerMedium) adView.b.a).setVisibility(View.GONE);
            // With the flag off, no ad request is made and the ad view is hidden. The progress bar
            // stays hidden as well.
            adProgressBar.setVisibility(View.GONE);
        }

        // Done icon
        this.doneView = this.findViewById(R.id.done);

        this.fromSettingProperty = this.getIntent().getBooleanExtra("fromsetting", false);
        // Reads key "language_preference_pos" from the default preferences. For example, a stored
        // 2 names the third entry of the list below (Arabic), as long as the list order is
        // unchanged.
        this.selectedPosition = PreferenceManager.getDefaultSharedPreferences(this).getInt("language_preference_pos", 0);

        // Each Language takes a code, a flag image URL and a display name, in that order. Order
        // matters because stored positions are indices into this list. Inserting or reordering
        // entries shifts which language a saved position selects.
        List list = CollectionsKt.listOf(new Language[]{new Language("en", "https://flagcdn.com/w80/us.png", "English"), new Language("hi", "https://flagcdn.com/w80/in.png", "हिन्दी"), new Language("ar", "https://flagcdn.com/w80/sa.png", "Arabic"), new Language("fr", "https://flagcdn.com/w80/fr.png", "French français"), new Language("fil", "https://flagcdn.com/w80/ph.png", "Philippines"), new Language("in", "https://flagcdn.com/w80/id.png", "Indonesian"), new Language("ja", "https://flagcdn.com/w80/jp.png", "Japanese"), new Language("ko", "https://flagcdn.com/w80/kr.png", "Korean"), new Language("es", "https://flagcdn.com/w80/es.png", "Spanish"), new Language("ru", "https://flagcdn.com/w80/ru.png", "Russian"), new Language("de", "https://flagcdn.com/w80/nl.png", "German(Deutsch)"), new Language("pt", "https://flagcdn.com/w80/pt.png", "Portuguese"), new Language("af", "https://flagcdn.com/w80/za.png", "Afrikaans"), new Language("ak", "https://flagcdn.com/w80/gh.png", "Akan"), new Language("am", "https://flagcdn.com/w80/et.png", "Amharic"), new Language("as", "https://flagcdn.com/w80/in.png", "Assamese"), new Language("ay", "https://flagcdn.com/w80/bo.png", "Aymara"), new Language("az", "https://flagcdn.com/w80/az.png", "Azerbaijani"), new Language("be", "https://flagcdn.com/w80/by.png", "Belarusian"), new Language("bg", "https://flagcdn.com/w80/bg.png", "Bulgarian"), new Language("bhp", "https://flagcdn.com/w80/id.png", "Bhilip"), new Language("bm", "https://flagcdn.com/w80/ml.png", "Bambara"), new Language("bn", "https://flagcdn.com/w80/bd.png", "Bengali"), new Language("bs", "https://flagcdn.com/w80/ba.png", "Bosnian"), new Language("ca", "https://flagcdn.com/w80/es.png", "Catalan"), new Language("ceb", "https://flagcdn.com/w80/ph.png", "Cebuano"), new Language("ckb", "https://flagcdn.com/w80/iq.png", "Central Kurdish"), new Language("co", "https://flagcdn.com/w80/fr.png", "Corsican"), new Language("cs", "https://flagcdn.com/w80/cz.png", "Czech"), new Language("cy", "https://flagcdn.com/w80/gb.png", "Welsh"), new Language("da", "https://flagcdn.com/w80/dk.png", "Danish"), new Language("doi", "https://flagcdn.com/w80/in.png", "Dogri"), new Language("dv", "https://flagcdn.com/w80/mv.png", "Divehi"), new Language("ee", "https://flagcdn.com/w80/gh.png", "Ewe"), new Language("el", "https://flagcdn.com/w80/gr.png", "Greek"), new Language("eo", "https://flagcdn.com/w80/ins.png", "Esperanto"), new Language("et", "https://flagcdn.com/w80/ee.png", "Estonian"), new Language("eu", "https://flagcdn.com/w80/es.png", "Basque"), new Language("fa", "https://flagcdn.com/w80/ir.png", "Persian"), new Language("fy", "https://flagcdn.com/w80/nl.png", "Western Frisian"), new Language("ga", "https://flagcdn.com/w80/ie.png", "Irish"), new Language("gd", "https://flagcdn.com/w80/gb.png", "Scottish Gaelic"), new Language("gl", "https://flagcdn.com/w80/es.png", "Galician"), new Language("gn", "https://flagcdn.com/w80/py.png", "Guarani"), new Language("gom", "https://flagcdn.com/w80/in.png", "Goan Konkani"), new Language("gu", "https://flagcdn.com/w80/in.png", "Gujarati"), new Language("ha", "https://flagcdn.com/w80/ng.png", "Hausa"), new Language("haw", "https://flagcdn.com/w80/us.png", "Hawaiian")});

        CallbackAdapter callback = new CallbackAdapter(this, 24);

        LanguageAdapter adapter = new LanguageAdapter(list, callback);
        View rv = this.findViewById(R.id.languages_recycler);
        RecyclerView rv_List = (RecyclerView) rv;

        rv_List.setLayoutManager(new LinearLayoutManager(this));
        rv_List.setAdapter(adapter);
        // Seeds the adapter's selected row with the saved index after the adapter is attached. The
        // done listener below receives this activity and this same list instance.
        adapter.selectedPosition = this.selectedPosition;

        // Attach Click Listener to the ImageView
        this.doneView.setOnClickListener(new ClickListener(19, this, list));
    }

    // Property reference backing the delegated "fromsetting" flag
    static {

        MutablePropertyReference1Impl fromSettingReference;

        // The arguments are: no bound receiver, owner class LanguagesActivity, property name
        // "fromsetting", and the JVM getter signature "getFromsetting()Z". In that signature, Z is
        // the descriptor for a boolean return.
        fromSettingReference = new MutablePropertyReference1Impl(CallableReference.NO_RECEIVER, LanguagesActivity.class, "fromsetting", "getFromsetting()Z", 0);

        delegatedProperties = new KProperty[]{fromSettingReference};
    }
}
