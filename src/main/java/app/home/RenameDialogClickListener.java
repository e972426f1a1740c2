/*
 * Builds and shows the rename dialog for the auto-signature screen from a custom layout. The name
 * field starts with the activity's pendingFileName, and a spinner offers three string choices
 * handled by SelectionListener. The positive button passes that field to RenameClickListener,
 * which stores the name and updates titleView; the negative button cancels. This listener passes
 * itself on, so those helpers read its activity and titleView fields.
 */
package app.home;

import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.image.DateFormats;
import app.items.AppSettings;
import app.listeners.SelectionListener;
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.SimpleDateFormat;

public final class RenameDialogClickListener implements View.OnClickListener {

    public final AutoSignatureActivity activity;

    public final TextView titleView;

    public RenameDialogClickListener(final AutoSignatureActivity activity, final TextView titleView) {
        this.activity = activity;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View view) {
        final AutoSignatureActivity autoSignatureActivity = this.activity;
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(autoSignatureActivity);
        final EditText editText = new EditText(autoSignatureActivity);
        editText.setInputType(1);
        final String[] array = {autoSignatureActivity.getString(2132018251), autoSignatureActivity.getString(R.string.motion), autoSignatureActivity.getString(2132018175)};
        // Inflated with no parent, because the builder attaches it as the dialog's view.
        view = LayoutInflater.from(autoSignatureActivity).inflate(R.layout.rename_dialog, null);
        builder.setView(view);
        final Spinner spinner = (Spinner)view.findViewById(R.id.spinner);
        final EditText editText2 = (EditText)view.findViewById(R.id.editText);
        // Pre-filled, so confirming without editing keeps the current pending name.
        editText2.setText(autoSignatureActivity.pendingFileName);
        // A colour of 0 is fully transparent, so only the layout's own background is visible.
        builder.setBackground(new ColorDrawable(0));
        SimpleDateFormat dateFormat = DateFormats.dateFormat;
        // In every branch, whether premium or not and online or not, the native ad container ends
        // up hidden.
        if (!AppSettings.getInstance().isPremium) {
            final NetworkInfo activeNetworkInfo = ((ConnectivityManager)autoSignatureActivity.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                ((LinearLayout)view.findViewById(R.id.nativAdContainer)).setVisibility(View.GONE);
            }
            else {
                view.findViewById(R.id.nativAdContainer).setVisibility(View.GONE);
            }
        }
        else {
            view.findViewById(R.id.nativAdContainer).setVisibility(View.GONE);
        }
        // The spinner shows the three strings built above, in that order.
        final ArrayAdapter adapter = new ArrayAdapter<>(autoSignatureActivity, 17367048, array);
        adapter.setDropDownViewResource(17367049);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new SelectionListener(this, 7));
        final View textView = (TextView)view.findViewById(R.id.tvPositive);
        final View textView2 = (TextView)view.findViewById(R.id.tvNegative);
        // The dialog is created before the button listeners are attached, so each listener can
        // hold it and close it.
        final AlertDialog dialog = builder.create();
        textView.setOnClickListener(new RenameClickListener(this, editText2, dialog));
        textView2.setOnClickListener(new CancelDialogClickListener(dialog));
        dialog.show();
    }
}
