/*
 * Handles taps in the camera settings dialog, with the mode passed at construction choosing the
 * action. Mode 0 moves the camera's white balance to the next of five values and applies it to the
 * activity's camera view. It then saves the value's name in the default shared preferences and
 * shows it in the dialog. Any other mode flips the camera between front and back and shows the new
 * facing. The dialog bindings are read from the shared reference only when a click arrives, so the
 * reference can be filled after the listener is built.
 */
package app.scanner.ui;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.bumptech.glide.SharedHelpers;
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;

import app.ui.binding.DialogBindings;

import android.preference.PreferenceManager;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.WhiteBalance;

import java.util.Locale;

public final class CameraSettingsClickListener implements View.OnClickListener {

    public final DocumentScanActivity activity;
    /**
     * Holder whose element is cast to DialogBindings on each click. It must hold the dialog's
     * bindings before the first tap, because a null element makes the field access throw.
     */
    public final Ref.ObjectRef binding;
    /**
     * 0 selects the white-balance action; every other value selects the facing toggle.
     */
    public final int mode;



    public CameraSettingsClickListener(DocumentScanActivity activity, Ref.ObjectRef objectRef, int i) {
        this.mode = i;
        this.activity = activity;

        this.binding = objectRef;
    }

    @Override
    public final void onClick(View view) {


        switch (this.mode) {
            case 0:

                ScanType scanType = DocumentScanActivity.scanType;
                DocumentScanActivity whiteBalance = this.activity;
                // A missing saved value counts as AUTO. A saved string that is not a WhiteBalance
                // constant name makes valueOf throw IllegalArgumentException.
                String savedValue = SharedHelpers.getSavedWhiteBalance(whiteBalance);
                if (savedValue == null) {
                    savedValue = "AUTO";
                }
                int ordinal = WhiteBalance.valueOf(savedValue).ordinal();


                // Wraps around over five ordinals, so repeated taps cycle through ordinals 0 to 4.
                // For example, a saved ordinal of 2 gives 3, and 4 gives 0.
                int i = (ordinal + 1) % 5;

                WhiteBalance matchedValue = null;
                for (WhiteBalance valueToCheck : WhiteBalance.values()) {
                    if (valueToCheck.ordinal() == i) {
                        matchedValue = valueToCheck;
                        break;
                    }
                }

                if (matchedValue == null) {
                    matchedValue = WhiteBalance.AUTO; // Default value if no match is found
                }

                whiteBalance.getBinding().cameraView.setWhiteBalance(matchedValue);
                String name = matchedValue.name();
                // Writes to the file named by PreferenceManager's default name, under
                // key_white_balance. commit writes synchronously, so the value is stored before
                // the label changes.
                SharedPreferences sharedPreferences = whiteBalance.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(whiteBalance), 0);
                if (sharedPreferences != null && !TextUtils.isEmpty("key_white_balance")) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("key_white_balance", name);
                    editor.commit();
                }

                TextView textView = ((DialogBindings) this.binding.element).whiteBalanceText;
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                // This label is lowercased with the device's default locale, whereas the facing
                // labels below use Locale.ROOT.
                String lowerCase = name.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                textView.setText(lowerCase);
                return;

            default:
                ScanType scanType2 = DocumentScanActivity.scanType;
                DocumentScanActivity facing = this.activity;
                Facing facing2 = facing.getBinding().cameraView.getFacing();
                Intrinsics.checkNotNullExpressionValue(facing2, "getFacing(...)");
                Facing front = Facing.FRONT;
                // Front switches to back; anything else, including back, switches to front.
                if (facing2 == front) {
                    facing.getBinding().cameraView.setFacing(Facing.BACK);

                    TextView textView2 = ((DialogBindings) this.binding.element).facingText;
                    String lowerCase2 = this.activity.getBinding().cameraView.getFacing().name();
                    Locale rootLocale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(rootLocale, "ROOT");
                    String lowerCase3 = lowerCase2.toLowerCase(rootLocale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
                    textView2.setText(lowerCase3);

                } else {
                    facing.getBinding().cameraView.setFacing(front);

                    TextView textView3 = ((DialogBindings) this.binding.element).facingText;
                    String lowerCase4 = this.activity.getBinding().cameraView.getFacing().name();
                    Locale rootLocale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(rootLocale, "ROOT");
                    String lowerCase5 = lowerCase4.toLowerCase(rootLocale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase5, "toLowerCase(...)");
                    textView3.setText(lowerCase5);

                }
                return;

        }
    }
}
