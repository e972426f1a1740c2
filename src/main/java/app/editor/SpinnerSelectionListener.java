/*
 * Turns spinner choices on the watermark screen into view-model updates, with one listener
 * instance per spinner. The selected position is mapped to a value and posted to the matching
 * field of the activity's view model; nothing here touches the preview directly. Clearing a
 * selection changes nothing.
 */
package app.editor;

import com.ixnetro.signaturemakerpros.R;
import android.view.View;
import android.widget.AdapterView;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater.PdfWatermarkActivity1;

import watermarking.Alignment;

import kotlin.jvm.internal.Intrinsics;

/**
 * The kind value picks the setting: 0 maps the position to an alignment, 1 reads a rotation from
 * an int array resource, and any other kind reads an opacity from a third. Each value is passed
 * to the view model.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final PdfWatermarkActivity1 activity;

    public SpinnerSelectionListener(PdfWatermarkActivity1 pdfWatermarkActivity1, int i) {
        this.kind = i;
        this.activity = pdfWatermarkActivity1;
    }

    private final void ignoreFirstSelection(AdapterView<?> adapterView) {
    }

    private final void ignoreSecondSelection(AdapterView<?> adapterView) {
    }

    private final void ignoreThirdSelection(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        Alignment alignment;
        switch (this.kind) {
            case 0:
                PdfWatermarkActivity1 pdfWatermarkActivity1 = this.activity;
                // viewModel must be set before the spinner fires; otherwise
                // UninitializedPropertyAccessException names viewModel.
                PdfWatermarkViewModel viewModel = pdfWatermarkActivity1.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                pdfWatermarkActivity1.getClass();
                // Positions 0 to 8 walk a 3×3 grid row by row and 9 selects tiling; 4 and any
                // position outside 0 to 9 fall back to CENTER. For example, position 5 gives
                // CENTER_RIGHT and position 12 gives CENTER.
                switch (i) {
                    case 0:
                        alignment = Alignment.TOP_LEFT;
                        break;
                    case 1:
                        alignment = Alignment.TOP_CENTER;
                        break;
                    case 2:
                        alignment = Alignment.TOP_RIGHT;
                        break;
                    case 3:
                        alignment = Alignment.CENTER_LEFT;
                        break;
                    case 4:
                    default:
                        alignment = Alignment.CENTER;
                        break;
                    case 5:
                        alignment = Alignment.CENTER_RIGHT;
                        break;
                    case 6:
                        alignment = Alignment.BOTTOM_LEFT;
                        break;
                    case 7:
                        alignment = Alignment.BOTTOM_CENTER;
                        break;
                    case 8:
                        alignment = Alignment.BOTTOM_RIGHT;
                        break;
                    case 9:
                        alignment = Alignment.TILE;
                        break;
                }
                // postValue hands the value to the main thread later, so if several posts land
                // before it runs, only the last one is delivered.
                viewModel.mode.postValue(alignment);
                return;
            case 1:
                PdfWatermarkActivity1 pdfWatermarkActivity12 = this.activity;
                PdfWatermarkViewModel viewModel2 = pdfWatermarkActivity12.viewModel;
                if (viewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The position indexes the resource array directly, so the spinner must have no
                // more items than the array has entries, or an ArrayIndexOutOfBoundsException
                // follows.
                int[] intArray = pdfWatermarkActivity12.getResources().getIntArray(R.array.watermark_rotation_values);
                Intrinsics.checkNotNullExpressionValue(intArray, "getIntArray(...)");
                // The int entry is widened to float for the rotation field; for example, an entry
                // of 45 is posted as 45.0f.
                float f = intArray[i];
                viewModel2.rotation.postValue(f);
                return;
            default:
                PdfWatermarkActivity1 pdfWatermarkActivity13 = this.activity;
                PdfWatermarkViewModel viewModel3 = pdfWatermarkActivity13.viewModel;
                if (viewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                int[] intArray2 = pdfWatermarkActivity13.getResources().getIntArray(R.array.watermark_opacity_values);
                Intrinsics.checkNotNullExpressionValue(intArray2, "getIntArray(...)");
                // Opacity stays an int and is posted as read from the array, with the same index
                // bound as the rotation case.
                viewModel3.opacity.postValue(intArray2[i]);
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        // Every kind ignores a cleared selection, so the last posted value stays in effect.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
