/*
 * Builds a new PDF from chosen pages of the activity's source document on a background thread and
 * saves it as fileName plus .pdf in the activity's output directory. The constructor stores the
 * progress panel's views on the activity and wires the cancel button. onPreExecute shows the panel
 * and a ProgressDialog. doInBackground copies the pages one by one and publishes a 1-based count,
 * which onProgressUpdate turns into a percentage. onPostExecute dismisses the dialog and either
 * reports failure or opens the saved file in PDFViewActivity and finishes the activity. The result
 * is Boolean.TRUE on success and null after any exception.
 */
package app.pdf.tools;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import app.listener.ClickListener;
import strings.StringUtils;

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

public final class OrganizePdfTask extends AsyncTask {

    public final OrganizePDFActivity activity;
    public final String fileName;
    /**
     * 1-based page numbers into the source document, in the order the pages are to appear in the
     * output.
     */
    public final ArrayList pageNumbers;
    /**
     * Fixed at construction from pageNumbers.size(). It bounds the copy loop, sets the progress
     * bar's maximum and is the divisor for the percentage.
     */
    public final int pageCount;

    /**
     * Created in onPreExecute and dismissed in onPostExecute, so it is null until the task
     * executes.
     */
    public ProgressDialog progressDialog;
    /**
     * Set in doInBackground before any other work, so it holds the intended path even when the
     * save later fails.
     */
    public String organizedFilePath;

    public final String getOrganizedFilePath() {
        return this.organizedFilePath;
    }

    /**
     * Stores the progress panel and its child views on the activity, so the later callbacks reach
     * them through the activity and not through this task.
     */
    public OrganizePdfTask(OrganizePDFActivity activity, String fileName, ArrayList pageNumbers, RelativeLayout progressView) {
        super();
        this.activity = activity;
        this.fileName = fileName;
        this.pageNumbers = pageNumbers;
        this.pageCount = pageNumbers.size();
        activity.mProgressView = progressView;
        activity.tvCurrentProgress = (TextView) progressView.findViewById(R.id.tv_curr_progress);
        activity.tvCurrentAction = (TextView) activity.mProgressView.findViewById(R.id.tv_current_action);
        activity.progressBar = (ProgressBar) activity.mProgressView.findViewById(R.id.pb_export_progress);
        activity.tvExportInfo = (TextView) activity.mProgressView.findViewById(R.id.tv_export_info);
        activity.ivExportIcon = (ImageView) activity.mProgressView.findViewById(R.id.iv_export_icon);
        activity.btnOpenPdfFile = (Button) activity.mProgressView.findViewById(R.id.btn_open_pdf_file);
        activity.btnCancel = (Button) activity.mProgressView.findViewById(R.id.btn_cancel);
        activity.tvStatus = (TextView) activity.mProgressView.findViewById(R.id.ProgressView);
        View cancelButton = this.activity.btnCancel;
        // onPostExecute removes this listener again once the work is done.
        cancelButton.setOnClickListener(new ClickListener(22, this, activity));
    }

    @Override
    public Object doInBackground(Object[] params) {

        // Read on the background thread; when true, a thumbnail of the new file is saved after it
        // is written.
        boolean gridViewEnabled = PreferenceManager.getDefaultSharedPreferences(
            activity.context
        ).getBoolean("prefs_grid_view_enabled",
            false);

        InputStream source = null;
        PDDocument doc = null;
        PDDocument target = null;

        try {

            File mOutputDir = activity.mOutputDir;
            File outputFile = new File(
                activity.mOutputDir, fileName + ".pdf"
            );

            organizedFilePath = outputFile.getAbsolutePath();

            // A null output directory skips mkdirs, and File(null, name) then resolves the name
            // against the working directory.
            if (mOutputDir != null && !mOutputDir.exists()) {
                mOutputDir.mkdirs();
            }

            // PDFBox on Android needs its resources initialised before it loads a document.
            PDFBoxResourceLoader.init(activity.context.getApplicationContext());

            Uri requestedUri = activity.pdfUri;
            // With no pdfUri, source stays null; closeQuietly in finally accepts that.
            if (requestedUri != null) {

                source = activity.getContentResolver()
                    .openInputStream(requestedUri);

            }

            // Encrypted sources are opened with the activity's password, and a missing password is
            // passed as an empty string.
            doc = PDDocument.load(source, activity.password != null ? activity.password : "");

            target = new PDDocument();

            // Cancelling stops the loop early, but the pages copied so far are still saved and
            // TRUE is returned. AsyncTask then calls onCancelled instead of onPostExecute.
            for (int i = 0; i < pageCount && !this.isCancelled(); i++) {

                int number = ((Number) this.pageNumbers.get(i)).intValue();

                // Page numbers are 1-based and getPage is 0-based: number 3 copies index 2, the
                // third page. An out-of-range number throws and ends in the catch block.
                target.addPage(doc.getPage(number - 1));

                // Publishes how many pages have been copied so far, 1 after the first page.
                Integer[] progressValue = new Integer[]{i + 1};
                this.publishProgress(progressValue);

            }

            String pdfFilePath = this.getOrganizedFilePath();

            File saveTargetFile = new File(pdfFilePath);

            // target is saved while doc is still open, because the added pages are doc's own page
            // objects.
            target.save(
                saveTargetFile);

            // finally closes both documents again; closeQuietly logs any error from that second
            // close.
            doc.close();
            target.close();

            if (gridViewEnabled) {
                OrganizePDFActivity context = activity.context;
                app.util.SharedUtils.saveThumbnail(
                    context,
                    this.getOrganizedFilePath());
            }

            String[] paths = new String[]{
                this.getOrganizedFilePath()};
            String[] mimeType = new String[]{"application/pdf"};
            // Registers the new file with the media scanner; the callback is null, so completion
            // is not observed.
            MediaScannerConnection.scanFile(activity.context, paths,
                mimeType, null);

            return Boolean.TRUE;

        } catch (Exception exp) {

            // Failures are only logged. The task then returns null, and onPostExecute does not
            // open the viewer.
            exp.printStackTrace();

        } finally {
            // Closes in reverse order of opening; each call skips a null left by an early failure.
            closeQuietly(target);
            closeQuietly(doc);
            closeQuietly(source);
        }

        return null;
    }

    /**
     * Closes a resource, ignoring null and logging instead of throwing on a close error, so one
     * failed close does not stop the others.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute(result);
        TextView finalText = activity.tvCurrentAction;

        // On failure this text is replaced below by the failure message.
        finalText.setText(2132017566);

        View btnCancli = this.activity.btnCancel;
        btnCancli.setOnClickListener(null);
        Dialog btnDial = this.progressDialog;
        // Relies on onPreExecute having run and created the dialog.
        btnDial.dismiss();

        // A null result means doInBackground caught an exception. Apart from the action text, the
        // progress panel is left as it was.
        if (result == null) {
            finalText.setText("organizing failed");
            return;
        }

        Context appContext = this.activity.context;

        File mOutputDir = activity.mOutputDir;

        // Stays null when the activity has no output directory.
        String outputDirPath = null;

        if (mOutputDir != null) {
            outputDirPath = mOutputDir.getAbsolutePath();
        }

        // Switches the panel from progress to finished. Progress text and bar turn INVISIBLE and
        // keep their space, while the cancel button turns GONE and leaves the layout.
        View progTextView = activity.tvCurrentProgress;
        progTextView.setVisibility(View.INVISIBLE);
        View progView = activity.progressBar;
        progView.setVisibility(View.INVISIBLE);
        View viewProgImg = activity.ivExportIcon;
        viewProgImg.setVisibility(View.VISIBLE);
        View viewProgText = activity.tvStatus;
        viewProgText.setVisibility(View.VISIBLE);
        Button viewPdfFile = activity.btnOpenPdfFile;
        viewPdfFile.setVisibility(View.VISIBLE);
        View finalCancli = activity.btnCancel;
        finalCancli.setVisibility(View.GONE);
        String pdfSaveMessage = StringUtils.concat(
            appContext.getString(2132018367), " ",
            outputDirPath);

        TextView fileSavedText = activity.tvExportInfo;
        fileSavedText.setText(
            pdfSaveMessage);

        String filePath = getOrganizedFilePath();
        Activity compatActivity = activity;

        // The viewer gets a file Uri for the saved path. The activity then finishes, so going back
        // from the viewer skips the organize screen.
        Intent i = new Intent(
            compatActivity,
            PDFViewActivity.class);

        i.putExtra("external_document_request_uri",
            Uri.fromFile(new File(filePath)));

        activity.startActivity(i);

        activity.finish();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        ProgressBar pb = activity.progressBar;

        // The maximum is the page count, so the copied-page count can be used as the progress
        // directly.
        pb.setMax(pageCount);
        TextView action = activity.tvCurrentAction;

        String defaultText = "organizing";

        action.setText(defaultText);

        View progView = this.activity.mProgressView;

        progView.setVisibility(View.VISIBLE);
        this.progressDialog = new ProgressDialog(
            this.activity);

        ProgressDialog dialog = this.progressDialog;
        dialog.setMessage("Re-Arranging PDF");
        dialog.show();
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        // AsyncTask passes along the Integer array built in doInBackground, so this cast holds.
        Integer[] numArr = (Integer[]) values;
        super.onProgressUpdate((Object[]) numArr);
        Number value = numArr[0];
        if (value != null) {
            int currPageNumber = value.intValue();
            OrganizePDFActivity activity = this.activity;
            // Multiplying before dividing keeps precision: 3 of 8 pages gives 300 / 8 = 37 after
            // integer division, shown as 37%.
            float scaled = (float) currPageNumber * 100.0F;
            int percent = (int) scaled / this.pageCount;
            String progress = percent + "%";
            TextView progView = activity.tvCurrentProgress;
            progView.setText(progress);
            ProgressBar pb = activity.progressBar;
            pb.setProgress(currPageNumber);

        }

    }
}
