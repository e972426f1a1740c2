package com.ixnetro.signaturemakerpros.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.signature.ui.FontAdapter;
import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Font;

import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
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
 * Fonts from the font server (issue 4, J9): with the setting font_server_url pointing at a server on this machine
 * (the test's own, answering as the font server does), the typed-signature screen's font panel lists the server's
 * font (in place of the local ones) once the network is up and downloads a listed font into filesDir/fonts/<slug>.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class FontDownloadTest {
    private HttpServer server;

    @After
    public void stop() throws InterruptedException {
        // Font-list fetches still running post into the static LiveData: they land before the next test.
        for (Thread fetch : Thread.getAllStackTraces().keySet()) {
            if ("font-list".equals(fetch.getName())) fetch.join(5000);
        }
        shadowOf(Looper.getMainLooper()).idle();
        server.stop(0);
        // The lists are kept in static LiveData: later tests of this JVM start without them, as the app does.
        app.imagefilter.ImageEffects.pendingLiveData.setValue(null);
        app.imagefilter.ImageEffects.resultLiveData.setValue(null);
        if (WordRoomDatabase.INSTANCE != null) {
            WordRoomDatabase.INSTANCE.close();
            WordRoomDatabase.INSTANCE = null;
        }
    }

    private void serve(String path, byte[] body) {
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @Test
    public void serverFontIsListedAndDownloaded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        byte[] font;
        try (InputStream in = context.getAssets().open("fonts/the_braggest__45525.ttf")) {
            font = in.readAllBytes();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/public/fonts/categories", "{\"categories\":[{\"id\":\"1\",\"name\":\"Script\"}]}".getBytes(StandardCharsets.UTF_8));
        serve("/public/fonts", "{\"fonts\":[{\"slug\":\"quill-script\",\"name\":\"Quill Script\"}]}".getBytes(StandardCharsets.UTF_8));
        serve("/public/fonts/downloads/quill-script", font);
        server.start();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("font_server_url", "http://127.0.0.1:" + server.getAddress().getPort()).commit();

        AutoSignatureActivity activity = Robolectric.buildActivity(AutoSignatureActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.sign_txt)).setText("Jane Roe");
        ShadowDialog.getLatestDialog().findViewById(R.id.bntConfirm).performClick();
        // The network comes up.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        File downloaded = new File(new File(context.getFilesDir(), "fonts"), "quill-script");
        RecyclerView fontList = activity.findViewById(R.id.fontRecyclerView);
        for (int i = 0; i < 200 && !downloaded.exists(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            fontList.measure(0, 0);
            fontList.layout(0, 0, 1080, 300);
        }
        assertEquals(1, fontList.getAdapter().getItemCount());
        // The row previews the typed text.
        assertEquals("Jane Roe", ((TextView) fontList.getChildAt(0).findViewById(R.id.font_name_text)).getText().toString());
        assertTrue(downloaded.exists());
        assertArrayEquals(font, Files.readAllBytes(downloaded.toPath()));
    }

    @Test
    public void aChosenCategoryListsItsOwnFonts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/public/fonts/categories", ("{\"categories\":[{\"id\":\"1\",\"name\":\"Script\"},"
                + "{\"id\":\"2\",\"name\":\"Bold\"}]}").getBytes(StandardCharsets.UTF_8));
        // The font list answers with the fonts of the asked category (no downloads here).
        server.createContext("/public/fonts", exchange -> {
            if (!exchange.getRequestURI().getPath().equals("/public/fonts")) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            String slug = "category=2".equals(exchange.getRequestURI().getQuery()) ? "block-bold" : "quill-script";
            byte[] body = ("{\"fonts\":[{\"slug\":\"" + slug + "\",\"name\":\"" + slug + "\"}]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("font_server_url", "http://127.0.0.1:" + server.getAddress().getPort()).commit();

        ActivityController<AutoSignatureActivity> screen = Robolectric.buildActivity(AutoSignatureActivity.class).setup();
        AutoSignatureActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.sign_txt)).setText("Jane Roe");
        ShadowDialog.getLatestDialog().findViewById(R.id.bntConfirm).performClick();
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        RecyclerView fontList = activity.findViewById(R.id.fontRecyclerView);
        Spinner categories = activity.findViewById(R.id.category);
        assertEquals("quill-script", waitForFirstSlug(fontList, categories, "quill-script"));
        assertEquals(2, categories.getCount());

        categories.setSelection(1);
        assertEquals("block-bold", waitForFirstSlug(fontList, categories, "block-bold"));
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
