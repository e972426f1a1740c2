package com.ixnetro.signaturemakerpros.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.signature.ui.FontAdapter;
import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Font;

import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.Device;
import com.ixnetro.signaturemakerpros.R;
import downloads.local.FontReplacementServer;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Fonts from the font server: with the setting font_server_url pointing at the font server's local
 * replacement (serving copies of the app's own font), the typed-signature screen's font panel lists the server's
 * categories and fonts (in place of the local ones) once the network is up, downloads a listed font into
 * filesDir/fonts/<slug>, and a tap on its row applies it to the signature.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class FontDownloadTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private FontReplacementServer server;
    private byte[] font;

    @After
    public void stop() throws InterruptedException {
        // Font-list fetches still running post into the static LiveData: they land before the next test.
        for (Thread fetch : Thread.getAllStackTraces().keySet()) {
            if ("font-list".equals(fetch.getName())) fetch.join(5000);
        }
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        // The lists are kept in static LiveData: later tests of this JVM start without them, as the app does.
        app.imagefilter.ImageEffects.pendingLiveData.setValue(null);
        app.imagefilter.ImageEffects.resultLiveData.setValue(null);
        if (WordRoomDatabase.INSTANCE != null) {
            WordRoomDatabase.INSTANCE.close();
            WordRoomDatabase.INSTANCE = null;
        }
    }

    /** The font server's replacement, serving the app's own font under each given file name; the app pointed at it. */
    private void serveFonts(String... names) throws Exception {
        try (InputStream in = context.getAssets().open("fonts/the_braggest__45525.ttf")) {
            font = in.readAllBytes();
        }
        File folder = new File(context.getCacheDir(), "server-fonts");
        folder.mkdirs();
        for (String name : names) Files.write(new File(folder, name).toPath(), font);
        server = new FontReplacementServer(folder);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("font_server_url", server.start()).commit();
    }

    /** The typed-signature screen on a device on Wi-Fi (whose sticky connectivity broadcast it gets), "Jane Roe" typed. */
    private ActivityController<AutoSignatureActivity> typeName() {
        Device.network(true);
        ActivityController<AutoSignatureActivity> screen = Robolectric.buildActivity(AutoSignatureActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.sign_txt)).setText("Jane Roe");
        ShadowDialog.getLatestDialog().findViewById(R.id.bntConfirm).performClick();
        return screen;
    }

    @Test
    public void serverFontIsListedDownloadedAndApplied() throws Exception {
        serveFonts("Quill-Script.ttf");
        AutoSignatureActivity activity = typeName().get();

        File downloaded = new File(new File(context.getFilesDir(), "fonts"), "quill-script");
        RecyclerView fontList = activity.findViewById(R.id.fontRecyclerView);
        for (int i = 0; i < 200 && (fontList.getChildCount() == 0
                || fontList.getChildAt(0).findViewById(R.id.font_content).getVisibility() != View.VISIBLE); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            fontList.measure(0, 0);
            fontList.layout(0, 0, 1080, 300);
        }
        assertEquals(1, fontList.getAdapter().getItemCount());
        assertEquals("Sans", ((Spinner) activity.findViewById(R.id.category)).getItemAtPosition(0).toString());
        // The row previews the typed text.
        TextView row = fontList.getChildAt(0).findViewById(R.id.font_name_text);
        assertEquals("Jane Roe", row.getText().toString());
        assertArrayEquals(font, Files.readAllBytes(downloaded.toPath()));

        // The downloaded font shows in its row; a tap applies it to the signature.
        Typeface downloadedFont = row.getTypeface();
        assertNotEquals(Typeface.DEFAULT, downloadedFont);
        fontList.getChildAt(0).performClick();
        assertSame(downloadedFont, activity.signatureText.getTypeface());
    }

    @Test
    public void aChosenCategoryListsItsOwnFonts() throws Exception {
        serveFonts("Quill-Script.ttf", "Block-Serif.ttf");
        ActivityController<AutoSignatureActivity> screen = typeName();
        AutoSignatureActivity activity = screen.get();
        RecyclerView fontList = activity.findViewById(R.id.fontRecyclerView);
        Spinner categories = activity.findViewById(R.id.category);
        assertEquals("quill-script", waitForFirstSlug(fontList, categories, "quill-script"));
        assertEquals(2, categories.getCount());

        categories.setSelection(1);
        assertEquals("block-serif", waitForFirstSlug(fontList, categories, "block-serif"));
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(context).getString("font_key", null));
        screen.pause().stop().destroy();
    }
    /** Waits (laying the panel out as the screen does) until the font list's first font is the expected one. */
    private static String waitForFirstSlug(RecyclerView fontList, Spinner categories, String expected) throws InterruptedException {
        String first = null;
        for (int i = 0; i < 200 && !expected.equals(first); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            categories.measure(0, 0);
            categories.layout(0, 0, 400, 100);
            java.util.List<?> fonts = ((FontAdapter) fontList.getAdapter()).fonts;
            first = fonts.isEmpty() ? null : ((Font) fonts.get(0)).getSlug();
        }
        return first;
    }
}
