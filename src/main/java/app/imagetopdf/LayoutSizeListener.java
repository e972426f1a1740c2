/*
 * Resizes or repositions views once layout has run, with mode choosing the work. Modes 0 to 2 come
 * from ImageAdapter: on the first layout callback each removes itself and sets the preview's
 * height from its width and the adapter's orientation. Any other mode works on a TextEditorOverlay
 * and stays registered. On every layout it compares the root view's height with the visible window
 * frame, and scrolls the PDF view or refreshes the editor so the editor stays above the hidden
 * part.
 */
package app.imagetopdf;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.pdf.view.PdfFile;
import app.pdf.view.SignatureOverlay;
import app.pdf.view.TextEditorOverlay;

import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

public final class LayoutSizeListener
implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Values 0 to 2 match the PageSize ordinals passed by ImageAdapter. Any other value selects
     * the overlay branch, and target must then be a TextEditorOverlay.
     */
    public final int mode;
    public final Object target;
    public final View view;

    public LayoutSizeListener(Object object, View view, int mode) {
        this.mode = mode;
        this.target = object;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        switch (this.mode) {
            case 0: {
                View view = (ImageView)this.view;
                // Removing first makes this run once per registration, since ImageAdapter adds a
                // new listener on every bind.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Orientation orientation = ((ImageAdapter)this.target).orientation;
                if (orientation == Orientation.Portrait) {
                    // Portrait height is width × 1.41 and landscape height is width ÷ 1.41,
                    // truncated: a 300 px wide view becomes 423 or 212 px tall. The cast expects
                    // RelativeLayout params.
                    int height = (int)(view.getWidth() * 1.41);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
                    layoutParams.height = height;
                    view.setLayoutParams(layoutParams);
                } else if (orientation == Orientation.Landscape) {
                    int height = (int)(view.getWidth() / 1.41);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
                    layoutParams.height = height;
                    view.setLayoutParams(layoutParams);
                }
                return;
            }
            case 1: {
                View view = (ImageView)this.view;
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Orientation orientation = ((ImageAdapter)this.target).orientation;
                if (orientation == Orientation.Portrait) {
                    int height = (int)(view.getWidth() * 1.41);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
                    layoutParams.height = height;
                    view.setLayoutParams(layoutParams);
                } else if (orientation == Orientation.Landscape) {
                    int height = (int)(view.getWidth() / 1.41);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
                    layoutParams.height = height;
                    view.setLayoutParams(layoutParams);
                }
                return;
            }
            case 2: {
                View view = (ImageView)this.view;
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Same scheme with 1.2941: width 300 gives 388 px portrait or 231 px landscape.
                // Here every non-portrait value takes the landscape branch.
                int width = view.getWidth();
                if (((ImageAdapter)this.target).orientation == Orientation.Portrait) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
                    layoutParams.height = (int)(width * 1.2941);
                    view.setLayoutParams(layoutParams);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
                    layoutParams.height = (int)(width / 1.2941);
                    view.setLayoutParams(layoutParams);
                }
                return;
            }
            default: {
                Rect rect = new Rect();
                View view = this.view;
                view.getWindowVisibleDisplayFrame(rect);
                // Part of the root view that lies outside the visible window frame
                int hiddenHeight = view.getRootView().getHeight() - (rect.bottom - rect.top);
                TextEditorOverlay overlay = (TextEditorOverlay)this.target;
                // Does work only when the hidden height differs from the stored padding. For
                // example, a 2000 px root and a 1200 px visible frame give 800.
                if (overlay.padding != hiddenHeight) {
                    overlay.padding = hiddenHeight;
                    int cursorMargin = overlay.cursorMargin;
                    // If the hidden part drops below cursorMargin after an earlier scroll, the PDF
                    // view scrolls back up by paddingY, the editor is laid out again and paddingY
                    // returns to 0.
                    if (hiddenHeight < cursorMargin) {
                        int paddingY = overlay.paddingY;
                        if (paddingY > 0) {
                            overlay.host.pdfView.scrollBy(0, -paddingY);
                            overlay.layoutEditor();
                            overlay.paddingY = 0;
                            overlay.host.pdfView.invalidate();
                            return;
                        }
                    }
                    SignatureOverlay host = overlay.host;
                    View editText = overlay.editText;
                    // Adjusts only an existing, non-moving editor when the hidden part is at least
                    // cursorMargin. Below cursorMargin with no earlier scroll, only padding
                    // changes.
                    if (editText != null && !overlay.moving && hiddenHeight >= cursorMargin) {
                        overlay.paddingY = 0;
                        // Negative when the editor's bottom lies past hiddenHeight: hidden 800,
                        // editor y 900 and height 100 give −200.
                        float offset = hiddenHeight - editText.getY() - overlay.editText.getHeight();
                        if (overlay.dragOffsetX == 0.0f && overlay.dragOffsetY == 0.0f && offset < 0.0f) {
                            PDFView pdfView = host.pdfView;
                            PdfFile pdfFile = pdfView.pdfFile;
                            // Without a loaded file nothing scrolls, and updateBounds below is
                            // skipped.
                            if (pdfFile == null) {
                                return;
                            }
                            // On the last page the view scrolls by the overshoot (200 in the
                            // example), which paddingY keeps for the scroll-back above. Other
                            // pages instead move the current y offset by offset.
                            if (host.pageIndex == pdfFile.pageCount - 1) {
                                int scroll = (int)(-offset);
                                pdfView.scrollBy(0, scroll);
                                overlay.paddingY = scroll;
                                overlay.layoutEditor();
                                host.pdfView.invalidate();
                            } else {
                                pdfView.moveTo(pdfView.currentXOffset, pdfView.currentYOffset + offset, true);
                            }
                        } else {
                            overlay.refresh();
                        }
                        host.updateBounds();
                        host.pdfView.invalidate();
                    }
                }
                return;
            }
        }
    }
}
