/*
 * Serves TakePicturesActivity in three roles: permission-explanation dialogs, forward-to-settings
 * dialogs, and the result of a multi-image picker. The two dialog callbacks differ only in their
 * message string; the other two labels are the same resources in both. When the picker returns
 * URIs, the images are handed to a ScreenBackgroundTask. When it returns none, the activity closes
 * only if it was opened just to pick from the gallery.
 */
package app.scanner;

import android.content.Intent;
import android.net.Uri;

import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity;

import androidx.activity.result.ActivityResultCallback;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import app.doc2pdf.ScreenBackgroundTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import android.app.Activity;

public final class TakePicturesCallbacks implements ActivityResultCallback<List<Uri>>, ExplainReasonCallback, ForwardToSettingsCallback {
    public final TakePicturesActivity activity;

    public TakePicturesCallbacks(TakePicturesActivity takePicturesActivity) {
        this.activity = takePicturesActivity;
    }

    @Override
    public void onExplainReason(ExplainScope scope, List list) {
        int DefaultFlag = TakePicturesActivity.defaultFlag;
        TakePicturesActivity takePicturesActivity = this.activity;
        String string = takePicturesActivity.getString(2132017353);
        String string2 = takePicturesActivity.getString(2132018124);
        // The first string is the dialog message; the other two are the button labels, shared with
        // the settings dialog below.
        scope.showRequestReasonDialog(list, string, string2, takePicturesActivity.getString(2132017381));
    }

    @Override
    public void onForwardToSettings(ForwardScope scope, List results) {
        int DefaultFlag = TakePicturesActivity.defaultFlag;
        TakePicturesActivity takePicturesActivity = this.activity;
        String string = takePicturesActivity.getString(2132017506);
        String string2 = takePicturesActivity.getString(2132018124);
        scope.showForwardToSettingsDialog(results, string, string2, takePicturesActivity.getString(2132017381));
    }

    @Override
    public void onActivityResult(List<Uri> obj) {
        List uris = (List) obj;
        int DefaultFlag = TakePicturesActivity.defaultFlag;
        boolean zIsEmpty = uris.isEmpty();
        TakePicturesActivity takePicturesActivity = this.activity;
        if (!zIsEmpty) {
            // Clearing the flag means a later empty picker result will not close the activity.
            takePicturesActivity.openGalleryOnStart = false;
            // The URIs are copied into a new ArrayList, so the task gets its own list, separate
            // from the one the picker delivered.
            ArrayList arrayList = new ArrayList();
            Iterator it = uris.iterator();
            while (it.hasNext()) {
                arrayList.add((Uri) it.next());
            }
            new ScreenBackgroundTask(takePicturesActivity, arrayList, 5).execute(new Void[0]);
            return;
        }
        // An empty result finishes the activity with closeActivity set to true only while
        // openGalleryOnStart is still set; otherwise the activity stays open.
        if (takePicturesActivity.openGalleryOnStart) {
            Intent intent = new Intent();
            intent.putExtra("closeActivity", true);
            takePicturesActivity.setResult(Activity.RESULT_OK, intent);
            takePicturesActivity.finish();
        }
    }
}
