/*
 * Handles a tap on a stamp cell. It decodes the image file at the tapped position, adds it as a
 * drawable sticker on the editor canvas, then closes the stamp panel and brings the tools panel
 * back with opacity reset.
 */
package app.editor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.ixnetro.signaturemakerpros.AdvanceEditor.DocumentEditor_Activity;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileInputStream;

import com.xiaopo.flying.sticker.DrawableSticker;

public final class StickerClickListener implements View.OnClickListener {
    public final EditorItemAdapter adapter;
    public final int i;
    public StickerClickListener(EditorItemAdapter adapter, int pos) {
        this.adapter = adapter;
        this.i = pos;
    }


    @Override
    public void onClick(View v) {
        DocumentEditor_Activity activity = adapter.activity;
        StickerView editor = activity.stickerView;
        Resources resource = activity.getResources();
        // The path comes from the activity's stampPaths list, not from the adapter's items, so
        // both lists must stay in the same order.
        String path = (String) activity.stampPaths.get(i);
        File file = new File(path);
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // ARGB_8888 keeps an alpha channel, so transparent stamp areas stay transparent on the
            // canvas.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(fileInputStream, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any read or decode failure leaves bitmap null, and the method returns before touching
        // the canvas or panels, so the UI stays as it was.
        if (bitmap == null) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(resource, bitmap);
        editor.addSticker(new DrawableSticker(drawable));
        activity.stampLayout.setVisibility(View.GONE);
        // The opacity slider returns to 255 for the newly added sticker.
        activity.opacitySeekBar.setProgress(255);
        activity.slideUpAnimation(activity.toolsLayout);
    }
}
