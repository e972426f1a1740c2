package downloads;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import app.signature.ui.FontViewHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one font file to filesDir/fonts/<slug> (the slug is the address's last segment), then
 * shows it in the row that asked for it.
 */
public final class FontDownloadTask extends AsyncTask<String, Void, File> {
    public FontViewHolder holder;
    public Activity activity;
    public String url;

    @Override
    protected File doInBackground(String... urls) {
        String address = urls.length > 0 ? urls[0] : url;
        String slug = address.substring(address.lastIndexOf('/') + 1);
        File folder = new File(activity.getFilesDir(), "fonts");
        folder.mkdirs();
        File target = new File(folder, slug);
        File partial = new File(folder, slug + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(FontServer.resolve(activity, address)).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return partial.renameTo(target) ? target : null;
        } catch (Exception e) {
            Log.e("FontDownloadTask", "download failed: " + address, e);
            partial.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (file == null || holder == null) {
            return;
        }
        try {
            holder.fontNameText.setTypeface(Typeface.createFromFile(file));
        } catch (RuntimeException e) {
            Log.e("FontDownloadTask", "not a font: " + file, e);
            return;
        }
        holder.loadingShimmer.setVisibility(View.GONE);
        holder.contentLayout.setVisibility(View.VISIBLE);
    }
}
