// Left out of the build (listed in build/left-out.txt). The cases of app/editor/SeekBarListener.java moved here verbatim
// that are a library internal: kind 2 is androidx.preference.SeekBarPreference's own seek bar listener (mTrackingTouch,
// mMin, mSeekBarValue, mSeekBarValueTextView, callChangeListener/setValueInternal). No app code builds kind 2.
package app.editor.librarycopies;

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
            case 2:
                SeekBarPreference seekBarPreference = (SeekBarPreference) this.target;
                // A user change is written at once unless a drag is in progress with Y0 false.
                // During such a drag only the label moves, and onStopTrackingTouch writes the
                // final value.
                if (fromUser && (seekBarPreference.Y0 || !seekBarPreference.T0)) {
                    int min = seekBarPreference.Q0;
                    // Progress is offset by Q0: progress 5 with Q0 = 10 gives 15. Nothing is
                    // written when the result already equals P0.
                    int value = seekBar.getProgress() + min;
                    if (value != seekBarPreference.P0) {
                        seekBarPreference.a(value);
                        seekBarPreference.x(value, false);
                    }
                    break;
                } else {
                    // The label shows the same offset value and is skipped when V0 is null.
                    int shown = progress + seekBarPreference.Q0;
                    TextView valueView = seekBarPreference.V0;
                    if (valueView != null) {
                        valueView.setText(String.valueOf(shown));
                    }
                    break;
                }
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
        SeekBarPreference seekBarPreference;
        switch (this.kind) {
            case 2:
                seekBarPreference = (SeekBarPreference) this.target;
                // Marks a drag in progress for this preference. onProgressChanged then defers
                // writing unless Y0 is set.
                seekBarPreference.T0 = true;
                return;
        }
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 2:
                SeekBarPreference seekBarPreference = (SeekBarPreference) this.target;
                // The drag is over, so the flag is cleared before the final value is written.
                seekBarPreference.T0 = false;
                int progress = seekBar.getProgress();
                int min = seekBarPreference.Q0;
                // Writes the released position, offset by Q0, only when it differs from P0. After
                // a drag with Y0 set, every step was already written and nothing more happens.
                if (progress + min != seekBarPreference.P0) {
                    int value = seekBar.getProgress() + min;
                    if (value != seekBarPreference.P0) {
                        seekBarPreference.a(value);
                        seekBarPreference.x(value, false);
                    }
                    return;
                }
                return;
        }
    }
}
