/*
 * Shows a bottom sheet that previews a signature bitmap and offers rename, save, save-as-PDF and
 * cancel rows plus a texture switch. onCreateView reads signBitmap, signName and stampView, so
 * those take effect only if they are set before the view is created. It uses them to build the
 * preview, a line with the date and size, and the title, and it wires each action row to a
 * StampSheetClickListener. When the sheet is dismissed, it posts TRUE to the stamp view's texture
 * LiveData.
 */
package app.ui.sheet;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.producers.ValueProducer;
import app.toggle.CheckedChangeListener;
import app.viewmodel.PolygonViewModel;
import stamp.StampExporter;

import com.ixnetro.signaturemakerpros.stamp.StampView;
import com.google.android.material.textfield.TextInputEditText;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class StampSheetFragment extends BottomSheetDialogFragment {

    public LinearLayout cancelLayout;
    /**
     * Shown in the preview and encoded to measure the size label; it may be null, in which case
     * the preview is empty and the size is 0.
     */
    public Bitmap signBitmap;
    public ImageView signPreview;
    public TextView titleText;
    /**
     * Starts as "Stamp" and is replaced by the rename dialog; it is shown as the title and fills
     * that dialog.
     */
    public String signName = "Stamp";
    /**
     * Run by the save row and the save-as-PDF row respectively; a null exporter means the row only
     * closes the sheet.
     */
    public StampExporter onSaveSign;
    public StampExporter onSaveSignPdf;
    public LinearLayout editNameLayout;
    public Bitmap stampBitmap;
    public TextView dateText;
    /**
     * Optional. It supplies the switch's initial state and receives the post in onDismiss, and
     * both steps are skipped when it is null.
     */
    public StampView stampView;
    public LinearLayout saveSignLayout;
    public LinearLayout saveSignPdfLayout;
    public Switch textureSwitch;

    public StampSheetFragment() {
        ValueProducer ownerProducer = new ValueProducer(this, 5);
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new ValueProducer(ownerProducer, 6));
        Reflection.getOrCreateKotlinClass(PolygonViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131558563, viewGroup, false);
        this.signPreview = (ImageView) inflate.findViewById(2131364326);
        this.titleText = (TextView) inflate.findViewById(2131362173);
        this.editNameLayout = (LinearLayout) inflate.findViewById(2131362667);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(2131363515);
        this.saveSignLayout = (LinearLayout) inflate.findViewById(2131363501);
        this.saveSignPdfLayout = (LinearLayout) inflate.findViewById(2131363497);
        this.cancelLayout = (LinearLayout) inflate.findViewById(2131363468);
        TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(2131363126);
        this.textureSwitch = (Switch) inflate.findViewById(2131363137);
        TextView textView = (TextView) inflate.findViewById(2131362755);
        // Unlike the other lookups, the date view is checked at once, so a layout without it
        // throws here.
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.dateText = textView;
        // shows today's date and the PNG size of the signature
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap bitmap = this.signBitmap;
        if (bitmap != null) {
            // PNG ignores the quality argument, so the byte count is the lossless encoded size.
            // With no bitmap nothing is written, and the label reports a size of 0.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        }
        long length = byteArrayOutputStream.toByteArray().length;
        TextView dateView = this.dateText;
        if (dateView != null) {
            // The text is the month name, day and four-digit year, then a space, then the size
            // formatted for the device locale; a 2048-byte PNG shows as roughly 2 kB.
            dateView.setText(new SimpleDateFormat("MMMM dd yyyy").format(new Date()) + " "
                    + Formatter.formatShortFileSize(getContext(), length));
        }
        // From here each view is checked in turn: its value or listener is set, then the next one
        // is checked. A missing view therefore stops the chain with an
        // UninitializedPropertyAccessException and leaves the later rows without listeners.
        ImageView imageView = this.signPreview;
        if (imageView != null) {
            imageView.setImageBitmap(this.signBitmap);
            Switch switchView = this.textureSwitch;
            if (switchView != null) {
                // The switch shows the choice kept from the last save, which the export reads.
                switchView.setChecked(stampView != null && Boolean.TRUE.equals(stampView.backgroundPatternEnabled.getValue()));
                switchView.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
                TextView titleView = this.titleText;
                if (titleView != null) {
                    titleView.setText(this.signName);
                    LinearLayout editNameView = this.editNameLayout;
                    if (editNameView != null) {
                        // Modes 0 to 3 map to the rename, save, save-as-PDF and cancel handling in
                        // StampSheetClickListener.
                        editNameView.setOnClickListener(new StampSheetClickListener(this, 0));
                        LinearLayout saveSignView = this.saveSignLayout;
                        if (saveSignView != null) {
                            saveSignView.setOnClickListener(new StampSheetClickListener(this, 1));
                            LinearLayout saveSignPdfView = this.saveSignPdfLayout;
                            if (saveSignPdfView != null) {
                                saveSignPdfView.setOnClickListener(new StampSheetClickListener(this, 2));
                                LinearLayout cancelView = this.cancelLayout;
                                if (cancelView != null) {
                                    cancelView.setOnClickListener(new StampSheetClickListener(this, 3));
                                    return inflate;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("lyCancel");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("lySaveSignPdf");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("lySaveSign");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("editNameLayout");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetMenuTitleText");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("istexture");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("signPreview");
        throw null;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        StampView stampView = this.stampView;
        if (stampView != null) {
            MutableLiveData istexture = stampView.getIstexture();
            if (istexture != null) {
                istexture.postValue(Boolean.TRUE);
            }
        }
    }
}
