// Left out of the build (listed in build/left-out.txt). The cases of app/editor/SeekBarListener.java moved here verbatim
// whose target is not used by any screen: kind 3 sets alpha, size, stroke and corner radius of the selected sticker of the
// ImranEditor EditorView widget (no screen inflates it; its StickerView is not in the tree).
package app.editor.orphancases;

import android.content.res.Resources;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.SeekBarPreference;
import app.callbacks.CanvasContext;
import app.gallery.FontSizeFragment;
import app.recycler.adapters.BaseSticker;
import app.recycler.adapters.GradientBackground;
import app.recycler.adapters.Sticker;
import app.recycler.adapters.TextStickerImpl;
import app.support.MultiTypeDispatcher;
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater.PdfWatermarkActivity1;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker.StickerView;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.EditorView;
import com.lorbevik.maker.creator.WaterMark.WatermarkActivity;
import drawing.brush.EraserTool;
import drawing.tool.ToolType;
import kotlin.jvm.internal.Intrinsics;
import watermark.model.WatermarkViewModel;

final class SeekBarListener {
    public final int kind;
    public final Object target;

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.kind) {
            case 3:
                EditorView editorView = (EditorView) this.target;
                // Mode 0 sets alpha, 1 width, 2 height, 3 stroke width and 4 corner radius. Other
                // modes ignore the bar, and with no stickers nothing changes.
                int mode = editorView.selectedIndex;
                if (mode != 0) {
                    if (mode != 1) {
                        if (mode != 2) {
                            if (mode == 3) {
                                // This is set before the sticker count is checked, so it follows
                                // the bar even with no stickers: 0 gives false, 1 or more gives
                                // true.
                                editorView.enabled = progress > 0;
                                StickerView stickerView = editorView.stickerView;
                                if (stickerView.getStickerCount() > 0) {
                                    Sticker sticker = stickerView.getCurrentSticker();
                                    // Only text stickers carry a background to edit here. Any
                                    // other sticker is handed to onIncompatibleSticker.
                                    if (sticker instanceof TextStickerImpl) {
                                        GradientBackground gradientBackground = ((TextStickerImpl) sticker).imageDrawable;
                                        gradientBackground.strokeWidth = progress;
                                        gradientBackground.setStroke(progress, gradientBackground.strokeColor);
                                        com.google.android.play.core.appupdate.b_2.x(stickerView, gradientBackground);
                                    } else {
                                        stickerView.onIncompatibleSticker();
                                    }
                                }
                            } else if (mode == 4) {
                                StickerView stickerView2 = editorView.stickerView;
                                if (stickerView2.getStickerCount() > 0) {
                                    Sticker sticker2 = stickerView2.getCurrentSticker();
                                    if (sticker2 instanceof TextStickerImpl) {
                                        GradientBackground gradientBackground2 = ((TextStickerImpl) sticker2).imageDrawable;
                                        gradientBackground2.cornerRadius = progress;
                                        gradientBackground2.setCornerRadius(progress);
                                        com.google.android.play.core.appupdate.b_2.x(stickerView2, gradientBackground2);
                                    } else {
                                        stickerView2.onIncompatibleSticker();
                                    }
                                }
                            }
                        } else if (progress > 50) {
                            // Height changes only for progress above 50, so this bar cannot bring
                            // it below 51. Values at or below 50 are ignored, not clamped.
                            StickerView stickerView3 = editorView.stickerView;
                            if (stickerView3.getStickerCount() > 0) {
                                Sticker sticker3 = stickerView3.getCurrentSticker();
                                if (sticker3 instanceof TextStickerImpl) {
                                    GradientBackground gradientBackground3 = ((TextStickerImpl) sticker3).imageDrawable;
                                    // Stored because the width branch passes backgroundHeight back
                                    // into setSize.
                                    gradientBackground3.backgroundHeight = progress;
                                    gradientBackground3.setSize(gradientBackground3.backgroundWidth, progress);
                                    com.google.android.play.core.appupdate.b_2.x(stickerView3, gradientBackground3);
                                } else {
                                    stickerView3.onIncompatibleSticker();
                                }
                            }
                        }
                    } else if (progress > 50) {
                        // Width changes only for progress above 50. Values at or below 50 are
                        // ignored, so the bar cannot bring it below 51.
                        StickerView stickerView4 = editorView.stickerView;
                        if (stickerView4.getStickerCount() > 0) {
                            Sticker sticker4 = stickerView4.getCurrentSticker();
                            if (sticker4 instanceof TextStickerImpl) {
                                GradientBackground gradientBackground4 = ((TextStickerImpl) sticker4).imageDrawable;
                                // Stored because the height branch passes backgroundWidth back
                                // into setSize.
                                gradientBackground4.backgroundWidth = progress;
                                gradientBackground4.setSize(progress, gradientBackground4.backgroundHeight);
                                com.google.android.play.core.appupdate.b_2.x(stickerView4, gradientBackground4);
                            } else {
                                stickerView4.onIncompatibleSticker();
                            }
                        }
                    }
                } else {
                    StickerView stickerView5 = editorView.stickerView;
                    if (stickerView5.getStickerCount() > 0) {
                        Sticker sticker5 = stickerView5.getCurrentSticker();
                        // Alpha applies to text and base stickers alike. Other sticker types go to
                        // onIncompatibleSticker.
                        if (!(sticker5 instanceof TextStickerImpl) && !(sticker5 instanceof BaseSticker)) {
                            stickerView5.onIncompatibleSticker();
                            break;
                        } else {
                            sticker5.setAlpha(progress);
                            stickerView5.updateSticker(sticker5);
                            stickerView5.invalidate();
                            break;
                        }
                    }
                }
                break;
        }
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 3:
                return;
        }
    }
}
