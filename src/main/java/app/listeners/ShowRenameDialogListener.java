/*
 * Builds and shows the rename dialog for the scan-signature screen. It uses a custom layout with a
 * name field filled in from the activity's lastName, a spinner of three preset labels, and confirm
 * and cancel buttons. Confirm hands this listener, the field and the dialog to
 * RenameConfirmListener, which writes the name back to the activity and to titleView. Cancel only
 * cancels the dialog. A new dialog is built on every click.
 */
package app.listeners;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import app.image.DateFormats;
import app.items.AppSettings;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.SimpleDateFormat;

public final class ShowRenameDialogListener implements View.OnClickListener {
    public final TextView titleView;
    public final ScanSignActivity activity;

    public ShowRenameDialogListener(ScanSignActivity activity, TextView titleView) {
        this.activity = activity;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View view) {
        final ScanSignActivity activity = this.activity;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        EditText editText = new EditText(activity);
        // Input type 1 is InputType.TYPE_CLASS_TEXT, the plain text class.
        editText.setInputType(1);

        // The spinner labels come from these three string resources, in this order.
        String[] paths = {
                activity.getString(R.string.pdf_document_name),
                activity.getString(R.string.pdf_date_format),
                activity.getString(R.string.all_ocr_item_name)
        };

        View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.rename_dialog, null);
        builder.setView(dialogLayout);

        Spinner spinner = (Spinner) dialogLayout.findViewById(R.id.spnrChange);
        EditText nameInput = (EditText) dialogLayout.findViewById(R.id.txtChange);

        // Filled in from the last name confirmed through RenameConfirmListener, so reopening the
        // dialog shows the current title.
        nameInput.setText(activity.lastName);
        // With a transparent background, the dialog window itself draws no colour behind the
        // inflated layout.
        builder.setBackground(new ColorDrawable(0));

        // The directory row is hidden here, and each later branch only hides it again, so it stays
        // hidden whatever the premium or network state.
        dialogLayout.findViewById(R.id.llDirectoryDialog).setVisibility(View.GONE);
        SimpleDateFormat simpleDateFormat = DateFormats.dateFormat;

        if (!AppSettings.getInstance().premium) {
            NetworkInfo networkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                dialogLayout.findViewById(R.id.llDirectoryDialog).setVisibility(View.GONE);
            }
        } else {
            dialogLayout.findViewById(R.id.llDirectoryDialog).setVisibility(View.GONE);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, paths);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(adapter);
        // Selections go to SelectionListener kind 1, with this listener as its target.
        spinner.setOnItemSelectedListener(new SelectionListener(this, 1));

        View confirmButton = dialogLayout.findViewById(R.id.btnConfirmRenameDialog);
        View cancelButton = dialogLayout.findViewById(R.id.btnCancelRenameDialog);
        // The dialog is created before the button listeners are attached, because both listeners
        // need its reference to close it.
        AlertDialog dialog = builder.create();

        confirmButton.setOnClickListener(new RenameConfirmListener(this, nameInput, dialog));
        cancelButton.setOnClickListener(new DialogCancelButtonListener(dialog));

        dialog.show();
    }
}
