package app.doc2pdf;

import android.os.AsyncTask;

import androidx.lifecycle.Lifecycle;

import com.ixnetro.signaturemakerpros.Activities.doc2pdf.SignDoc2PdfActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the converted PDF (the converter's pdf_path) into the app's cache, then hands it to the
 * conversion screen: outputPath and conversionDone are set, and the screen opens the file at once
 * when it is in front, otherwise on its next onResume (after the interstitial). A failed download
 * shows the invalid-file state.
 */
public final class PdfFileTask extends AsyncTask<String, Void, String> {
    public SignDoc2PdfActivity activity;
    public String pdfPath;

    @Override
    protected String doInBackground(String... urls) {
        String address = urls.length > 0 ? urls[0] : pdfPath;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            String name = new File(new URL(address).getPath()).getName();
            if (!name.toLowerCase().endsWith(".pdf")) {
                name = name + ".pdf";
            }
            File dir = new File(activity.getCacheDir(), "converted");
            dir.mkdirs();
            File target = new File(dir, name);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return target.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (path == null) {
            activity.showInvalidFile();
            return;
        }
        activity.outputPath = path;
        activity.conversionDone = true;
        activity.getBinding().progressBar.setProgress(activity.getBinding().progressBar.getMax());
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            activity.openConvertedFile();
        }
    }
}
