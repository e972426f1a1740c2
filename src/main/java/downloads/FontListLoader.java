package downloads;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import app.imagefilter.ImageEffects;

import com.google.gson.Gson;
import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.FontsManager;
import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Response;
import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Category.CategoryManager;
import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Category.CategoryResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Fetches the font server's categories (unless only the fonts are asked for) and the fonts of the chosen category ("font_key", default
 * "1") off the main thread, and posts them to ImageEffects.resultLiveData (CategoryManager) and
 * ImageEffects.pendingLiveData (FontsManager), each with error set when the request failed.
 */
public final class FontListLoader {
    private FontListLoader() {
    }

    public static void load(Context context) {
        load(context, true);
    }

    /**
     * The fonts of the chosen category only: a category picked in the font panel's spinner. (Fetching the categories
     * again would give the spinner a new adapter, whose selection would pick a category again, without end.)
     */
    public static void loadFonts(Context context) {
        load(context, false);
    }

    private static void load(Context context, boolean withCategories) {
        Context app = context.getApplicationContext();
        String base = FontServer.base(app);
        String category = PreferenceManager.getDefaultSharedPreferences(app).getString("font_key", "1");
        // Read here, on the main thread: ImageEffects' first use sets a LiveData, which a background thread may not.
        MutableLiveData categoriesOut = ImageEffects.resultLiveData;
        MutableLiveData fontsOut = ImageEffects.pendingLiveData;
        new Thread(() -> {
            Gson gson = new Gson();
            if (withCategories) {
                try {
                    CategoryResponse categories = gson.fromJson(get(base + "/public/fonts/categories"), CategoryResponse.class);
                    categoriesOut.postValue(new CategoryManager(false, categories));
                } catch (Exception e) {
                    Log.e("FontListLoader", "categories failed", e);
                    categoriesOut.postValue(new CategoryManager(true, null));
                }
            }
            try {
                Response fonts = gson.fromJson(get(base + "/public/fonts?category=" + URLEncoder.encode(category, "UTF-8")), Response.class);
                fontsOut.postValue(new FontsManager(false, fonts));
            } catch (Exception e) {
                Log.e("FontListLoader", "fonts failed", e);
                fontsOut.postValue(new FontsManager(true, null));
            }
        }, "font-list").start();
    }

    private static String get(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode() + " for " + address);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
