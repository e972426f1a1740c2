/*
 * One click listener reused by several screens. kind picks the branch in onClick, and the four
 * Object slots carry that branch's arguments, cast to the types the branch expects. Kind 0 reopens
 * the PDF password dialog and 1 flips a sync switch that schedules or cancels background work.
 * Kind 2 starts a manual sync and 3 selects a scan filter row. Kinds 4 and 5 rename a signature
 * file from a dialog, and 6 and any other kind store a typed signature. A slot holding the wrong
 * type fails with ClassCastException at its cast.
 */
package app.doc2pdf;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import app.format.ItemFormatter;
import app.scanner.ui.FilterItem;
import app.scanner.ui.ScanItemViewHolder;
import app.scanner.ui.ScanType;
import app.signature.ui.MultiTypeAdapter;

import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.SettingClassActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.doc2pdf.Pdf2DocActivity;
import com.ixnetro.signaturemakerpros.CloudBackUp.Profile_CloudBack_Activity;
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.notifications.FilesFragment;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.Date;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Values outside 0 to 6 fall through to the default branch.
     */
    public final int kind;
    /**
     * The meaning of each slot depends on kind; for kind 0 they hold the activity, output name,
     * password and byte payload in that order.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    public MultiActionClickListener(int kind, Object primary, Object secondary, Object tertiary, Object quaternary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                final Pdf2DocActivity activity = (Pdf2DocActivity)this.primary;
                final String outputName = (String)this.secondary;
                final byte[] array = (byte[])this.quaternary;
                final String password = (String)this.tertiary;
                // Until the activity has a documentUri, a click does nothing; afterwards the
                // password dialog is shown again with the stored name, payload and password.
                final Uri documentUri = activity.documentUri;
                if (documentUri != null) {
                    activity.showPasswordDialog(documentUri, outputName, array, password);
                    break;
                }
                break;
            case 1:
                final SwitchMaterial switchMaterial = (SwitchMaterial)this.primary;
                final SharedPreferences sharedPreferences = (SharedPreferences)this.secondary;
                final RelativeLayout relativeLayout = (RelativeLayout)this.tertiary;
                final Profile_CloudBack_Activity profile_CloudBack_Activity = (Profile_CloudBack_Activity)this.quaternary;
                // The switch is flipped by hand and its new state saved under syncon, so the
                // stored preference matches what the user sees.
                switchMaterial.setChecked(switchMaterial.isChecked() ^ true);
                sharedPreferences.edit().putBoolean("syncon", switchMaterial.isChecked()).apply();
                // When on, the layout is shown and daily sync scheduled. When off, it is hidden
                // and every WorkManager job of this app is cancelled, not only the sync job.
                if (switchMaterial.isChecked()) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    profile_CloudBack_Activity.scheduleDailySync();
                    break;
                }
                relativeLayout.setVisibility(View.GONE);
                WorkManager.getInstance(profile_CloudBack_Activity).cancelAllWork();
                break;
            case 2:
                ((Button)((Ref.ObjectRef)this.primary).element).setEnabled(false);
                ((SharedPreferences)this.secondary).edit().putLong("abc", new Date().getTime()).apply();
                final TextView textView = (TextView)((Ref.ObjectRef)this.tertiary).element;
                final Profile_CloudBack_Activity profile_CloudBack_Activity2 = (Profile_CloudBack_Activity)this.quaternary;
                final ItemFormatter formatter = profile_CloudBack_Activity2.formatter;
                // formatter is a lateinit property, and reading it before it is assigned throws
                // UninitializedPropertyAccessException.
                if (formatter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("formatter");
                    throw null;
                }
                final Context context = formatter.activity;
                final String string = context.getString(2132017882);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                final String string2 = context.getString(2132017881);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // The label is produced by formatter.format from the abc key and two string
                // resources.
                textView.setText((CharSequence)formatter.format("abc", string, string2));
                // syncAnimation is lateinit like formatter and fails the same way when unset.
                final View syncAnimation = profile_CloudBack_Activity2.syncAnimation;
                if (syncAnimation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("syncAnimation");
                    throw null;
                }
                syncAnimation.setVisibility(View.VISIBLE);
                // Switches the screen to the animation view: the animation container is shown and
                // the profile container and content group are hidden. The status text is then set
                // before the sync is scheduled.
                profile_CloudBack_Activity2.getAnimationContainer().setVisibility(View.VISIBLE);
                profile_CloudBack_Activity2.getProfileContainer().setVisibility(View.GONE);
                profile_CloudBack_Activity2.getBinding().contentGroup.setVisibility(View.GONE);
                final TextView textView2 = (TextView)profile_CloudBack_Activity2.findViewById(2131364488);
                Intrinsics.checkNotNullExpressionValue(textView2, "findViewById(...)");
                textView2.setText((CharSequence)"Synchronizing\u2026");
                profile_CloudBack_Activity2.scheduleDailySync();
                break;
            case 3:
                final DocumentScanActivity documentScanActivity = (DocumentScanActivity)this.primary;
                final FilterItem imageItem = (FilterItem)this.secondary;
                final RecyclerView.ViewHolder viewHolder = (ScanItemViewHolder)this.tertiary;
                final RecyclerView.Adapter adapter = (MultiTypeAdapter)this.quaternary;
                final int filterId = imageItem.filterId;
                final ScanType scanType = DocumentScanActivity.scanType;
                // The chosen filter id is passed with the key key_applied_filter to d_2.putInt.
                com.bumptech.glide.d_2.putInt(documentScanActivity, filterId, "key_applied_filter");
                // The previous index is kept so both rows are rebound; moving the selection from
                // row 2 to row 5 notifies row 2 and then row 5.
                final int selectedFilterIndex = documentScanActivity.selectedFilterIndex;
                documentScanActivity.selectedFilterIndex = viewHolder.getBindingAdapterPosition();
                adapter.notifyItemChanged(selectedFilterIndex);
                adapter.notifyItemChanged(documentScanActivity.selectedFilterIndex);
                break;
            case 4:
                final EditText editText = (EditText)this.primary;
                final ManualSignatureActivity manualSignatureActivity = (ManualSignatureActivity)this.secondary;
                final TextView textView3 = (TextView)this.tertiary;
                final AppCompatDialog signatureDialog = (AlertDialog)this.quaternary;
                // Any text is accepted here, an empty entry included, unlike kind 6.
                manualSignatureActivity.savedFileName = editText.getText().toString();
                // checkNotNull throws NullPointerException when the text view slot is null, after
                // savedFileName has already been set.
                Intrinsics.checkNotNull((Object)textView3);
                textView3.setText((CharSequence)manualSignatureActivity.savedFileName);
                signatureDialog.dismiss();
                break;
            case 5:
                final EditText editText2 = (EditText)this.primary;
                final ScanManualSignatureActivity scanManualSignatureActivity = (ScanManualSignatureActivity)this.secondary;
                final TextView textView4 = (TextView)this.tertiary;
                final AppCompatDialog scanSignatureDialog = (AlertDialog)this.quaternary;
                // Same steps as kind 4, applied to the scan signature activity's saveFileName.
                scanManualSignatureActivity.saveFileName = editText2.getText().toString();
                Intrinsics.checkNotNull((Object)textView4);
                textView4.setText((CharSequence)scanManualSignatureActivity.saveFileName);
                scanSignatureDialog.dismiss();
                break;
            case 6:
                final EditText editText3 = (EditText)this.primary;
                final SharedPreferences sharedPreferences2 = (SharedPreferences)this.secondary;
                final SettingClassActivity settingClassActivity = (SettingClassActivity)this.tertiary;
                final Dialog dialog = (AlertDialog)this.quaternary;
                // Empty input only closes the dialog. Otherwise the signature is stored and
                // isfirstsignature cleared before the view is updated.
                if (editText3.getText().toString().length() != 0) {
                    final SharedPreferences.Editor edit = sharedPreferences2.edit();
                    edit.putString("signature", editText3.getText().toString());
                    edit.apply();
                    edit.putBoolean("isfirstsignature", false);
                    edit.apply();
                    final TextView signatureView = settingClassActivity.signatureText;
                    // If signatureText was never set, the throw happens after the preferences have
                    // already been written, and the dialog stays open.
                    if (signatureView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("findViewById");
                        throw null;
                    }
                    signatureView.setText((CharSequence)editText3.getText().toString());
                }
                dialog.cancel();
                break;
            default:
                // Same steps as kind 6, but the signature text shown is a FilesFragment's. Reached
                // for any kind above 6.
                final EditText editText4 = (EditText)this.primary;
                final SharedPreferences sharedPreferences3 = (SharedPreferences)this.secondary;
                final FilesFragment filesFragment = (FilesFragment)this.tertiary;
                final Dialog dialog2 = (AlertDialog)this.quaternary;
                if (editText4.getText().toString().length() != 0) {
                    final SharedPreferences.Editor edit2 = sharedPreferences3.edit();
                    edit2.putString("signature", editText4.getText().toString());
                    edit2.apply();
                    edit2.putBoolean("isfirstsignature", false);
                    edit2.apply();
                    final TextView fragmentSignatureView = filesFragment.signatureText;
                    if (fragmentSignatureView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("findViewById");
                        throw null;
                    }
                    fragmentSignatureView.setText((CharSequence)editText4.getText().toString());
                }
                dialog2.cancel();
                break;
        }
    }

    /**
     * Builds a kind 0 listener. The parameter order differs from the slot order: the byte array
     * goes to quaternary and the password to tertiary, which is what case 0 reads.
     */
    public MultiActionClickListener(Pdf2DocActivity primary, String secondary, byte[] quaternary, String tertiary) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.quaternary = quaternary;
        this.tertiary = tertiary;
    }
}
