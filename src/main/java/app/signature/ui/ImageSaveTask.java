/*
 * Background job that exports one image file in the format chosen by mode. onPreExecute shows a
 * non-cancellable progress dialog. doInBackground either decodes the file into a one-page PDF via
 * ImageListAdapter.createPdf, or copies it as a PNG into a Downloads Images folder and registers
 * it with the gallery. onPostExecute dismisses the dialog and shows a result toast. saveFailed
 * carries the outcome from the background step to onPostExecute, which AsyncTask runs on the main
 * thread afterwards.
 */
package app.signature.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class ImageSaveTask extends AsyncTask {

    // 0: turn the image into a PDF; otherwise save it as a PNG in Downloads.
    public final int mode;
    public final ImageListAdapter adapter;
    public ProgressDialog progressDialog;
    public final File file;
    /**
     * Set only in doInBackground and read only in onPostExecute, which AsyncTask runs after it.
     */
    private boolean saveFailed;

    public ImageSaveTask(ImageListAdapter imageListAdapter, File file, int i) {
        this.mode = i;
        this.adapter = imageListAdapter;
        this.file = file;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        switch (this.mode) {
            case 0:
                ImageListAdapter imageListAdapter = this.adapter;
                File file = this.file;
                new ArrayList().clear();
                // Only one bitmap is ever added, so the PDF always has a single page.
                ArrayList arrayList = new ArrayList();
                BitmapFactory.Options options = new BitmapFactory.Options();
                try {
                    // Any exception from decoding or createPdf, or a PDF it could not write, marks
                    // the save failed, and onPostExecute then skips its message.
                    FileInputStream fileInputStream = new FileInputStream(file);
                    try {
                        // decodeStream returns null for data it cannot decode, and that null goes
                        // into the list. createPdf then throws when it compresses it, and the
                        // catch below sets saveFailed.
                        arrayList.add(BitmapFactory.decodeStream(fileInputStream, null, options));
                    } finally {
                        fileInputStream.close();
                    }
                    this.saveFailed = !imageListAdapter.createPdf(file.getName(), arrayList);
                } catch (Exception e) {
                    e.printStackTrace();
                    this.saveFailed = true;
                }
                return null;
            default:
                ImageListAdapter imageListAdapter2 = this.adapter;
                File file2 = null;
                try {
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    options2.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap decodeFile = BitmapFactory.decodeFile(this.file.getAbsolutePath());
                    // PNG copies go to an Images subfolder of the same Downloads folder that
                    // createPdf writes into.
                    File file3 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + imageListAdapter2.context.getResources().getString(2132017247) + "/Images");
                    if (!file3.exists()) {
                        file3.mkdirs();
                    }
                    // The name is the current time in milliseconds, so repeated saves create
                    // separate files instead of overwriting one.
                    file2 = new File(file3, System.currentTimeMillis() + ".png");
                    if (decodeFile != null) {
                        FileOutputStream fileOutputStream = new FileOutputStream(file2);
                        try {
                            decodeFile.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        } finally {
                            fileOutputStream.close();
                        }
                        // Errors from gallery registration are ignored, since the PNG has already
                        // been written by this point.
                        try {
                            imageListAdapter2.addToGallery(imageListAdapter2.context, file2.getPath());
                        } catch (Exception unused) {
                        }
                    }
                } catch (IOException unused2) {
                    // Only an IOException, such as the output stream failing to open or close,
                    // marks the save failed and skips the scan broadcast.
                    this.saveFailed = true;
                    return null;
                }
                // A media-scanner broadcast for the new file is sent in addition to the scan that
                // addToGallery starts.
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(file2));
                imageListAdapter2.context.sendBroadcast(intent);
                return null;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        // doInBackground always returns null; each toast is skipped when the output file could
        // not be written.
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                // The dialog exists here because AsyncTask always runs onPreExecute first. The two
                // branches differ only in the success message.
                super.onPostExecute(str);
                this.progressDialog.dismiss();
                Context context = this.adapter.context;
                if (!this.saveFailed) {
                    Toast.makeText(context, context.getString(2132018359), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                String str2 = (String) obj;
                super.onPostExecute(str2);
                this.progressDialog.dismiss();
                Context context2 = this.adapter.context;
                if (!this.saveFailed) {
                    Toast.makeText(context2, context2.getString(2132018360), Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        // Both modes build the same dialog. Being non-cancellable and ignoring outside touches, it
        // stays up until onPostExecute dismisses it.
        switch (this.mode) {
            case 0:
                super.onPreExecute();
                ImageListAdapter imageListAdapter = this.adapter;
                ProgressDialog progressDialog = new ProgressDialog(imageListAdapter.context);
                this.progressDialog = progressDialog;
                progressDialog.setIndeterminate(true);
                this.progressDialog.setMessage(imageListAdapter.context.getString(2132018249));
                this.progressDialog.setCancelable(false);
                this.progressDialog.setCanceledOnTouchOutside(false);
                this.progressDialog.show();
                return;
            default:
                super.onPreExecute();
                ImageListAdapter imageListAdapter2 = this.adapter;
                ProgressDialog progressDialog2 = new ProgressDialog(imageListAdapter2.context);
                this.progressDialog = progressDialog2;
                progressDialog2.setIndeterminate(true);
                this.progressDialog.setMessage(imageListAdapter2.context.getString(2132018249));
                this.progressDialog.setCancelable(false);
                this.progressDialog.setCanceledOnTouchOutside(false);
                this.progressDialog.show();
                return;
        }
    }
}
