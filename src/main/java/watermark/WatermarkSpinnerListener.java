/*
 * One listener class serves three spinners, picked by listenerType. Position maps the index to an
 * Alignment. Rotation and opacity read integer resource arrays at the selected index. Each branch
 * posts its result to the matching LiveData in the activity's view model, and each throws the
 * uninitialized-property exception if viewModel is not set yet. Because postValue hands the value
 * to the main thread later, only the last of several quick selections may reach observers.
 */
package watermark;

import com.ixnetro.signaturemakerpros.R;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.AdapterView;

import com.lorbevik.maker.creator.WaterMark.WatermarkActivity;

import watermarking.Alignment;
import watermark.model.WatermarkViewModel;

public final class WatermarkSpinnerListener implements AdapterView.OnItemSelectedListener {
    // Which spinner this listener serves: 0 position, 1 rotation, otherwise opacity.
    public final int listenerType;
    public final WatermarkActivity activity;

    public WatermarkSpinnerListener(WatermarkActivity watermarkActivity, int i) {
        this.listenerType = i;
        this.activity = watermarkActivity;
    }

    private final void skipSelection(AdapterView adapterView) {
    }

    private final void skipSelectionOne(AdapterView adapterView) {
    }

    private final void skipSelectionTwo(AdapterView adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        float f;
        int i2 = this.listenerType;
        WatermarkActivity watermarkActivity = this.activity;
        switch (i2) {
            case 0:
                WatermarkViewModel watermarkViewModel = watermarkActivity.viewModel;
                if (watermarkViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                watermarkActivity.getClass();
                Alignment alignment;
                // The indexes follow a 3x3 grid read row by row, with 9 for tiling. Index 4 has no
                // case, so it falls to the default, CENTER, as does any index below 0 or above 9;
                // for example, index 5 gives CENTER_RIGHT and 7 gives BOTTOM_CENTER.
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
                    default:
                        alignment = Alignment.CENTER;
                        break;
                }
                // postValue can be called from any thread, and the value is delivered to observers
                // on the main thread.
                watermarkViewModel.gravityLive.postValue(alignment);
                break;
            case 1:
                WatermarkViewModel watermarkViewModel2 = watermarkActivity.viewModel;
                if (watermarkViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The array is read on every selection and indexed by the spinner position, so it
                // needs at least as many entries as the spinner has items; otherwise this throws
                // ArrayIndexOutOfBoundsException.
                int[] intArray = watermarkActivity.getResources().getIntArray(R.array.watermark_rotation_values);
                Intrinsics.checkNotNullExpressionValue(intArray, "getIntArray(...)");
                // The integer in the array is widened to a float degree value; selecting item 3
                // posts the fourth entry.
                f = intArray[i];
                watermarkViewModel2.rotationLive.postValue(Float.valueOf(f));
                break;
            default:
                WatermarkViewModel watermarkViewModel3 = watermarkActivity.viewModel;
                if (watermarkViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                int[] intArray2 = watermarkActivity.getResources().getIntArray(R.array.watermark_opacity_values);
                Intrinsics.checkNotNullExpressionValue(intArray2, "getIntArray(...)");
                // The opacity value is posted exactly as stored in the resource array, with no
                // scaling or clamping.
                int alpha = intArray2[i];
                watermarkViewModel3.alphaLive.postValue(Integer.valueOf(alpha));
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
