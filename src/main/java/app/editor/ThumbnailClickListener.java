/*
 * Handles a tap on an overlay thumbnail. Position 0 hides the overlay; any other position shows it
 * with the image decoded from the tapped asset path.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;
import android.view.View;

import com.ixnetro.signaturemakerpros.AdvanceEditor.DocumentEditor_Activity;

import java.io.IOException;
import java.io.InputStream;

public final class ThumbnailClickListener implements View.OnClickListener {
    public final EditorItemAdapter adapter;
    public final int i;
    public ThumbnailClickListener(EditorItemAdapter adapter, int i) {
        this.adapter = adapter;
        this.i = i;
    }

    @Override
    public void onClick(View v) {
        DocumentEditor_Activity activity = adapter.activity;
        // Items are expected to be Pair values whose first element is the asset path; the path is
        // read even for position 0, where it goes unused.
        String path = ((Pair<String, String>)adapter.items.get(i)).first;
        if (i == 0) {
            activity.overlayImageView.setVisibility(View.GONE);
        } else {
            activity.overlayImageView.setVisibility(View.VISIBLE);
            Bitmap bitmap;
            try (InputStream in = activity.getApplicationContext().getAssets().open(path)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                // When decoding fails the overlay stays visible but is given a null bitmap, which
                // clears any previous overlay image.
                bitmap = null;
            }
            activity.overlayImageView.setImageBitmap(bitmap);
        }
    }
}
