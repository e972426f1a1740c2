package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetro.signaturemakerpros.DocumentScanner.IDCArd.scrapbook.StickerHolderView;
import com.takwolf.android.aspectratiolayout.AspectRatioLayout;

/**
 * The views of the ID-card preview screen (layout crop_screen): the root, the 3:4 preview frame, the sticker
 * holder inside it and the four sticker action buttons (flip, rotate left, redraw, half turn).
 */
public final class IdCardPreviewBinding {
    public final RelativeLayout leftView;
    public final AspectRatioLayout centerView;
    public final LinearLayout bottomView;
    public final LinearLayout topView;
    public final LinearLayout startView;
    public final LinearLayout endView;
    public final LinearLayout rightView;
    public final StickerHolderView stickerHolder;

    public IdCardPreviewBinding(RelativeLayout root, AspectRatioLayout previewFrame, LinearLayout bottomView,
            LinearLayout topView, LinearLayout startView, LinearLayout endView, LinearLayout rightView,
            StickerHolderView stickerHolder) {
        this.leftView = root;
        this.centerView = previewFrame;
        this.bottomView = bottomView;
        this.topView = topView;
        this.startView = startView;
        this.endView = endView;
        this.rightView = rightView;
        this.stickerHolder = stickerHolder;
    }
}
