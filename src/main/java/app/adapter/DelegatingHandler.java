/*
 * Implements several unrelated callback interfaces (activity results, Volley responses, shape
 * picks and popup binding) and forwards each call to the object held in delegate, cast to the type
 * that callback expects. The kind field picks the branch only inside setEnabledState and
 * onActivityResult. The other callbacks ignore kind and assume a fixed delegate type, so a handler
 * must be built with a delegate that matches the callbacks it will receive, or the cast throws
 * ClassCastException.
 */
package app.adapter;

import app.listeners.ActivityTask;
import app.pdf.actions.TtsInitListener;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.activity.result.ActivityResult;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity;
import com.ixnetro.signaturemakerpros.Activities.doc2pdf.SignDoc2PdfActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import org.json.JSONException;
import org.json.JSONObject;
import app.gradients.ShapeItem;
import shapes.ShapeListener;
import stamp.StampPickerDialog;
import app.imaging.ImageFileUtils;
import app.ads.InterstitialManager;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.EditorView;
import popup.PopupBinder;
import popup.PopupBuilder;

public final class DelegatingHandler implements androidx.activity.result.ActivityResultCallback, com.android.volley.Response.Listener, ShapeListener, PopupBinder {
    /**
     * Read only by setEnabledState and onActivityResult; for example, 6 routes setEnabledState to
     * the scan screen and 9 routes onActivityResult to the watermark image result.
     */
    public final int kind;
    /**
     * Typed as Object so one class can serve many screens; each callback casts it to its own
     * expected type at call time.
     */
    public final Object delegate;

    /**
     * The argument order is delegate first, then kind.
     */
    public DelegatingHandler(Object l, int i) {
        this.kind = i;
        this.delegate = l;
    }

    @Override
    public void onResponse(Object obj) {
        JSONObject json = null;

        try {
            // A null response leaves json null and logs "null". A string that is not JSON throws
            // JSONException, which is caught and printed, so in that case nothing is logged under
            // the tag.
            json = (obj != null ? new JSONObject((String) obj) : null);
            // Logs at error level with the activity's tag field; the parsed object is not used for
            // anything else.
            Log.e(((SignDoc2PdfActivity) delegate).tag, "onDeleteResponse: " + json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Kind 29: the binder of the EditorView sticker popup for a text sticker (EditorView.updateHandler). */
    @Override
    public void onBind(View view, PopupBuilder target) {
        // When hideTopIcon is true, the four editing buttons get the editor's shared click
        // handler; otherwise the AI tools panel is hidden and those buttons stay unwired.
        if (((EditorView) delegate).hideTopIcon) {
            view.findViewById(R.id.iv_redo).setOnClickListener(((EditorView) delegate).actionHandler);
            view.findViewById(R.id.iv_text_add).setOnClickListener(((EditorView) delegate).actionHandler);
            view.findViewById(R.id.iv_undo).setOnClickListener(((EditorView) delegate).actionHandler);
            view.findViewById(R.id.img_btn_update).setOnClickListener(((EditorView) delegate).actionHandler);

        } else {
            view.findViewById(R.id.panel_aitools).setVisibility(View.GONE);
        }
        // Save, exit and the exit label are wired in both branches, and the label's left drawable
        // is replaced with the done icon.
        view.findViewById(R.id.iv_save).setOnClickListener(((EditorView) delegate).actionHandler);
        view.findViewById(R.id.iv_exit).setOnClickListener(((EditorView) delegate).actionHandler);
        ((TextView) view.findViewById(R.id.exit)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.done, 0, 0, 0);
        view.findViewById(R.id.exit).setOnClickListener(((EditorView) delegate).actionHandler);
        ((EditorView) delegate).bindButtons(view);

    }

    /**
     * Passes the chosen shape unchanged to the dialog's callback; kind is not consulted.
     */
    public void onShape(ShapeItem shapeItem) {
        ((StampPickerDialog) this.delegate).callback.onStyleSelected(shapeItem);
    }

    /**
     * Kind 6 sets whether the scan screen shows an interstitial after saving and opens its save dialog. Any other kind shows an interstitial ad, and
     * then the delegate must be an ImageWatermarkActivity.
     */
    public void setEnabledState(boolean z) {
        switch (kind) {

            case 6:
                ScanSignActivity activity = (ScanSignActivity) delegate;
                // Stores the inverse of z, so passing true sets firstRun to false.
                activity.firstRun = !z;
                activity.showNameInputDialog();
                break;

            default:
                // The ActivityTask built with kind 2 is handed to the ad manager as the follow-up
                // action; both it and the ad use the same activity.
                InterstitialManager.companion.getInstance().showAd((ImageWatermarkActivity) delegate,
                        new ActivityTask((ImageWatermarkActivity) delegate, 2));
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (kind) {

            // Any other kind matches no case, and the result is ignored.
            case 9: // single result: ActivityResult
                ActivityResult result = (ActivityResult) obj;
                ImgWatermarkActivity watermarkActivity = (ImgWatermarkActivity) delegate;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // On RESULT_OK the returned intent is assumed to be non-null, and the path is
                    // read from the recent_image_path extra.
                    String imagePath = data.getStringExtra("recent_image_path");
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // decodeFile returns null when the file cannot be decoded. patternBitmap is
                    // overwritten even with that null, but the watermark is reapplied only for a
                    // decoded bitmap, using the activity's current rotation, opacity, size percent
                    // and color.
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath,
                            options);
                    watermarkActivity.patternBitmap = bitmap;
                    if (bitmap != null) {
                        watermarkActivity.applyWatermark(watermarkActivity.rotation, watermarkActivity.opacity,
                                watermarkActivity.sizePercent, watermarkActivity.color);
                    }
                }
                break;

        }
    }

    /**
     * Stops reading aloud in this order: reset the reading state, clear the index and flag, shut
     * down the speech service, release the controller, then hide the panel. The voice message is
     * shown only when no sentence was spoken (spokenSentenceCount is 0).
     */
    public void releaseResources() {
        TtsInitListener listener = (TtsInitListener) delegate;
        listener.activity.resetViewState();
        PDFViewActivity activity = listener.activity;
        // A value of -1 clears the page index that reading would resume from.
        activity.resumePage = -1;
        activity.ttsActive = false;
        // shutdown runs before the field is cleared, so textToSpeech must be non-null when this is
        // called.
        activity.textToSpeech.shutdown();
        listener.activity.textToSpeech = null;
        listener.activity.loadingLayout.setVisibility(View.GONE);
        if (listener.activity.spokenSentenceCount.intValue() == 0) {
            ImageFileUtils.showMessageDialog(listener.activity, R.string.voice_not_available, false);
        }

    }

}
