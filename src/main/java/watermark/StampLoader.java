/*
 * Two-argument callback for choosing a stamp from a bottom sheet, where kind also decides which
 * host activity type is expected. Kind 0 decodes the chosen file into a bitmap on a
 * WatermarkActivity, shows it, relabels it and refreshes the watermark preview. Any other kind
 * reads a JSON template from the app assets on a StampMakerActivity, replaces the StampView's
 * stamps with the parsed list, clears the selection and redraws. Both paths dismiss the dialog and
 * return Unit; the Integer second argument is only checked for non-null.
 */
package watermark;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.SettingsBinding;

import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;
import com.ixnetro.signaturemakerpros.stamp.StampView;
import com.lorbevik.maker.creator.WaterMark.WatermarkActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class StampLoader implements Function2 {
    public final int kind;
    public final BottomSheetDialog dialog;
    public final AppCompatActivity host;

    /**
     * host must be a WatermarkActivity for kind 0 and a StampMakerActivity otherwise, or invoke
     * fails with ClassCastException.
     */
    public StampLoader(AppCompatActivity host, BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The whole body sits in this try so that the asset IOException can leave invoke, whose
        // Function2 signature declares none.
        try {
            int kind = this.kind;
            Unit unit = Unit.INSTANCE;
            BottomSheetDialog dialog = this.dialog;
            AppCompatActivity host = this.host;
            switch (kind) {
                case 0: {
                    WatermarkActivity activity = (WatermarkActivity) host;
                    File file = (File) first;
                    ((Integer) second).getClass();
                    Intrinsics.checkNotNullParameter(file, "stampFile");
                    // The copy is stored in stampBitmap as well as shown, so the later
                    // updatePreview call draws with this stamp.
                    Bitmap bitmap = activity.stampBitmap = WatermarkActivity.copyBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                    SettingsBinding binding = activity.binding;
                    // binding is a late-initialised property; these checks throw
                    // UninitializedPropertyAccessException if it was never set.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.stampPreview.setImageBitmap(bitmap);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.stampLabel.setText(activity.getString(2132017391));
                    WatermarkActivity.updatePreview(activity);
                    // Dismissed only after the preview updates, so an exception above leaves the
                    // sheet open.
                    dialog.dismiss();
                    return unit;
                }
                default: {
                    StampMakerActivity activity = (StampMakerActivity) host;
                    String name = (String) first;
                    ((Integer) second).getClass();
                    Intrinsics.checkNotNullParameter(name, "name");
                    // Only the part before the first dot is kept: the name "floral.v2.png" gives
                    // "floral.json", and a name without a dot is used whole with ".json" appended.
                    String fileName = StringsKt.split(name, new String[]{"."}, false, 0).get(0) + ".json";
                    // Looked up under templates/jsonfiles; a missing file makes open throw
                    // IOException, which is rethrown through sneakyThrow.
                    InputStream stream = activity.getAssets().open("templates/jsonfiles/" + fileName);
                    Charset charset = Charsets.UTF_8;
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
                    String json;
                    try {
                        StringWriter writer = new StringWriter();
                        char[] buffer = new char[8192];
                        // Copies in 8192-char chunks until read returns -1, so a file of any
                        // length ends up whole in one string.
                        for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                            writer.write(buffer, 0, read);
                        }
                        json = writer.toString();
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(reader, e);
                        throw e;
                    }
                    reader.close();
                    ArrayList stamps = activity.deserializeStampList(activity, json);
                    StampView stampView = activity.stampView;
                    if (stampView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stampView");
                        throw null;
                    }
                    // The old stamps are dropped before the template's are added, so the view
                    // shows only the template.
                    stampView.getStampsToDraw().clear();
                    stampView = activity.stampView;
                    if (stampView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stampView");
                        throw null;
                    }
                    stampView.getStampsToDraw().addAll(stamps);
                    // The old design's selection goes with it (its index may lie past the template's
                    // elements).
                    stampView.setSelectedStampIndex(null);
                    dialog.dismiss();
                    View view = activity.stampView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stampView");
                        throw null;
                    }
                    // invalidate makes the StampView redraw with the new list, and
                    // updateSelectionUi then refreshes the controls for the cleared selection.
                    view.invalidate();
                    activity.updateSelectionUi();
                    return unit;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions unchanged from methods that cannot declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
