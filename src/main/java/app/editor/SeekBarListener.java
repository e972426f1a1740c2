/*
 * A single SeekBar listener whose behaviour is chosen by kind, with target cast to the class that
 * kind expects. Depending on kind, it sets a font size on a watermark view model, edits the editor
 * view's current sticker, sets the font size fragment's size, or sets the hard eraser size in one
 * of two signature drawing screens. Progress changes act immediately. The stop-of-touch callback
 * does real work only for the font size fragment, and the start callback does nothing beyond null
 * checks. A target that is not the class its kind expects fails with a ClassCastException on the
 * first callback that casts it.
 */
package app.editor;

import android.content.res.Resources;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.SeekBarPreference;

import com.raed.rasmview.Brush;
import com.raed.rasmview.BrushConfig;
import com.raed.rasmview.BrushesRepository;
import com.raed.rasmview.RasmContext;
import app.gallery.FontSizeFragment;
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater.PdfWatermarkActivity1;
import com.lorbevik.maker.creator.WaterMark.WatermarkActivity;
import kotlin.jvm.internal.Intrinsics;
import app.recycler.adapters.BaseSticker;
import app.recycler.adapters.GradientBackground;
import app.recycler.adapters.Sticker;
import app.recycler.adapters.TextStickerImpl;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker.StickerView;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.EditorView;
import watermark.model.WatermarkViewModel;

// One seek bar listener shared by several screens: kind picks the screen, target is the object it acts on.
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * 0 expects PdfWatermarkActivity1, 1 WatermarkActivity, 3 EditorView, 4 FontSizeFragment and 5
     * ManualSignatureActivity. Any other value, 2 included, takes the default branch and treats
     * target as a ScanManualSignatureActivity.
     */
    public final int kind;
    public final Object target;

    public SeekBarListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void ignoreProgress(SeekBar seekBar) {
    }

    private final void ignoreTouchStart(SeekBar seekBar) {
    }

    private final void ignoreTouchStop(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.kind) {
            case 0:
                // Throws if the framework passes a null seekBar; only some kinds make this check.
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                PdfWatermarkViewModel pdfWatermarkViewModel = ((PdfWatermarkActivity1) this.target).viewModel;
                // viewModel is late-initialised; a change that arrives before it is set throws
                // rather than quietly dropping the value.
                if (pdfWatermarkViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // postValue hands the value to the main thread later, and several changes made
                // before it runs collapse to the latest one, so observers may not see every step.
                pdfWatermarkViewModel.mutableFontSize.postValue(progress);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                WatermarkViewModel watermarkViewModel = ((WatermarkActivity) this.target).viewModel;
                if (watermarkViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                watermarkViewModel.sizeLive.postValue(progress);
                break;
            case 3:
                EditorView editorView = (EditorView) this.target;
                // selectedIndex picks the property: 0 is the current sticker's alpha, 1 background
                // width, 2 background height, 3 stroke width and 4 corner radius. Any other index
                // does nothing.
                int mode = editorView.selectedIndex;
                if (mode != 0) {
                    if (mode != 1) {
                        if (mode != 2) {
                            if (mode == 3) {
                                // Set from progress before the sticker check, so it changes even
                                // when there is no sticker: true for 1 and up, false at 0.
                                editorView.enabled = progress > 0;
                                StickerView stickerView = editorView.stickerView;
                                // With no stickers this branch does nothing; when the current
                                // sticker is not a text sticker, the view is told through
                                // onIncompatibleSticker instead.
                                if (stickerView.getStickerCount() > 0) {
                                    Sticker sticker = stickerView.getCurrentSticker();
                                    if (sticker instanceof TextStickerImpl) {
                                        GradientBackground gradientBackground = ((TextStickerImpl) sticker).background;
                                        gradientBackground.strokeWidth = progress;
                                        // The field is stored before setStroke so the background
                                        // keeps the new width alongside its existing strokeColor;
                                        // apply then pushes the changed background onto the
                                        // sticker view.
                                        gradientBackground.setStroke(progress, gradientBackground.strokeColor);
                                        TextStickerBackground.apply(stickerView, gradientBackground);
                                    } else {
                                        stickerView.onIncompatibleSticker();
                                    }
                                }
                            } else if (mode == 4) {
                                StickerView stickerView2 = editorView.stickerView;
                                if (stickerView2.getStickerCount() > 0) {
                                    Sticker sticker2 = stickerView2.getCurrentSticker();
                                    if (sticker2 instanceof TextStickerImpl) {
                                        GradientBackground gradientBackground2 = ((TextStickerImpl) sticker2).background;
                                        gradientBackground2.cornerRadius = progress;
                                        gradientBackground2.setCornerRadius(progress);
                                        TextStickerBackground.apply(stickerView2, gradientBackground2);
                                    } else {
                                        stickerView2.onIncompatibleSticker();
                                    }
                                }
                            }
                        } else if (progress > 50) {
                            StickerView stickerView3 = editorView.stickerView;
                            if (stickerView3.getStickerCount() > 0) {
                                Sticker sticker3 = stickerView3.getCurrentSticker();
                                if (sticker3 instanceof TextStickerImpl) {
                                    GradientBackground gradientBackground3 = ((TextStickerImpl) sticker3).background;
                                    gradientBackground3.height = progress;
                                    // Only the height changes; the current width is passed back
                                    // unchanged.
                                    gradientBackground3.setSize(gradientBackground3.width, progress);
                                    TextStickerBackground.apply(stickerView3, gradientBackground3);
                                } else {
                                    stickerView3.onIncompatibleSticker();
                                }
                            }
                        }
                    } else if (progress > 50) {
                        StickerView stickerView4 = editorView.stickerView;
                        if (stickerView4.getStickerCount() > 0) {
                            Sticker sticker4 = stickerView4.getCurrentSticker();
                            if (sticker4 instanceof TextStickerImpl) {
                                GradientBackground gradientBackground4 = ((TextStickerImpl) sticker4).background;
                                gradientBackground4.width = progress;
                                // Only the width changes; the current height is passed back
                                // unchanged.
                                gradientBackground4.setSize(progress, gradientBackground4.height);
                                TextStickerBackground.apply(stickerView4, gradientBackground4);
                            } else {
                                stickerView4.onIncompatibleSticker();
                            }
                        }
                    }
                } else {
                    StickerView stickerView5 = editorView.stickerView;
                    if (stickerView5.getStickerCount() > 0) {
                        Sticker sticker5 = stickerView5.getCurrentSticker();
                        // Alpha is the only mode that also accepts a BaseSticker. The sticker is
                        // updated in the view, and invalidate requests a redraw.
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
            case 4:
                FontSizeFragment fontSizeFragment = (FontSizeFragment) this.target;
                // Forwards the raw progress to the fragment's listener and shows it in the label,
                // so progress 24 shows Font Size : 24.
                fontSizeFragment.listener.onSignatureSizeChanged(progress);
                fontSizeFragment.sizeLabel.setText("Font Size : " + progress);
                break;
            case 5:
                ManualSignatureActivity manualSignatureActivity = (ManualSignatureActivity) this.target;
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                Resources resources = manualSignatureActivity.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                // A new repository is built on every change, and its HardEraser config is resized
                // and then set as the drawing context's brush.
                BrushConfig eraserTool = new BrushesRepository(resources).get(Brush.HardEraser);
                // Progress is divided by 100 and clamped to the range 0 to 1: 40 gives 0.4, 0 or
                // below gives 0, and 100 or more gives 1.
                float fraction = progress / 100f;
                float size;
                if (fraction > 0.0f) {
                    size = 1.0f;
                    if (fraction < 1.0f) {
                        size = fraction;
                    }
                } else {
                    size = 0.0f;
                }
                eraserTool.setSize(size);
                RasmContext canvasContext = manualSignatureActivity.drawingContext;
                // Throws a NullPointerException if the drawing context has not been set yet.
                Intrinsics.checkNotNull(canvasContext);
                canvasContext.setBrushConfig(eraserTool);
                break;
            default:
                ScanManualSignatureActivity scanManualSignatureActivity = (ScanManualSignatureActivity) this.target;
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                Resources resources2 = scanManualSignatureActivity.getResources();
                Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
                BrushConfig eraserTool2 = new BrushesRepository(resources2).get(Brush.HardEraser);
                // Same clamp as kind 5; for example, 250 gives 2.5, which is capped at 1.
                float scanFraction = progress / 100f;
                float scanSize;
                if (scanFraction > 0.0f) {
                    scanSize = 1.0f;
                    if (scanFraction < 1.0f) {
                        scanSize = scanFraction;
                    }
                } else {
                    scanSize = 0.0f;
                }
                eraserTool2.setSize(scanSize);
                RasmContext canvasContext2 = scanManualSignatureActivity.drawingContext;
                Intrinsics.checkNotNull(canvasContext2);
                canvasContext2.setBrushConfig(eraserTool2);
                break;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        SeekBarPreference seekBarPreference;
        // Start of touch does nothing beyond the null check. Kind 4 skips the check, and kind 3
        // falls to the default branch, so it does check.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 4:
                return;
            case 5:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Only kind 4 acts when the touch ends; kind 3 returns without checking seekBar.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 3:
                return;
            case 4:
                FontSizeFragment fontSizeFragment = (FontSizeFragment) this.target;
                FragmentActivity activity = fontSizeFragment.getActivity();
                // The key is read from a string resource. The bar's final progress is passed with
                // the activity to putInt once per touch, not on every change.
                String string = fontSizeFragment.getString(2132018260);
                com.bumptech.glide.d_2.putInt(activity, seekBar.getProgress(), string);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
        }
    }
}
