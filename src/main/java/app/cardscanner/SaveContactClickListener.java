/*
 * Saves the scanned card as a new phone contact when clicked. It first re-reads all seven fields
 * through SaveCardActivity.setFieldFromText, using each spinner's current position. It then builds
 * an insert intent from the activity's name, phone, email, company and job-title strings and
 * starts it for a result. If no app handles the intent, the click does nothing.
 */
package app.cardscanner;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.ixnetro.signaturemakerpros.cardscanner.SaveCardActivity;

public final class SaveContactClickListener implements View.OnClickListener {
    public final SaveCardActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        SaveCardActivity saveCardActivity = this.activity;
        // These seven calls must run before the text fields are read below, because the intent
        // extras come from the activity's stored strings, not from the edit texts directly.
        SaveCardActivity.setFieldFromText(saveCardActivity, saveCardActivity.nameSpinner.getSelectedItemPosition(), saveCardActivity.nameEdit);
        SaveCardActivity.setFieldFromText(saveCardActivity, saveCardActivity.jobTitleSpinner.getSelectedItemPosition(), saveCardActivity.jobTitleEdit);
        SaveCardActivity.setFieldFromText(saveCardActivity, saveCardActivity.companySpinner.getSelectedItemPosition(), saveCardActivity.companyEdit);
        SaveCardActivity.setFieldFromText(saveCardActivity, saveCardActivity.emailSpinner.getSelectedItemPosition(), saveCardActivity.emailEdit);
        SaveCardActivity.setFieldFromText(saveCardActivity, saveCardActivity.websiteSpinner.getSelectedItemPosition(), saveCardActivity.websiteEdit);
        SaveCardActivity.setFieldFromText(saveCardActivity, saveCardActivity.phoneSpinner.getSelectedItemPosition(), saveCardActivity.phoneEdit);
        SaveCardActivity.setFieldFromText(saveCardActivity, saveCardActivity.addressSpinner.getSelectedItemPosition(), saveCardActivity.addressEdit);
        String name = saveCardActivity.nameText;
        String jobTitle = saveCardActivity.jobTitleText;
        String company = saveCardActivity.companyText;
        String website = saveCardActivity.websiteText;
        String email = saveCardActivity.emailText;
        String phone = saveCardActivity.phoneText;
        String address = saveCardActivity.addressText;
        // An INSERT action with the raw_contact directory type opens the system's new-contact
        // editor; the extra keys match those of ContactsContract.Intents.Insert, so the editor
        // pre-fills its fields.
        Intent intent = new Intent("android.intent.action.INSERT");
        intent.setType("vnd.android.cursor.dir/raw_contact");
        intent.putExtra("name", saveCardActivity.nameText);
        intent.putExtra("phone", saveCardActivity.phoneText);
        intent.putExtra("email", saveCardActivity.emailText);
        intent.putExtra("company", saveCardActivity.companyText);
        intent.putExtra("job_title", saveCardActivity.jobTitleText);
        try {
            // The result comes back to the activity under request code 1;
            // ActivityNotFoundException is swallowed, so with no contacts app the user gets no
            // message.
            saveCardActivity.startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException unused) {
        }
    }

    /**
     * Holds a reference to the activity, so the listener must not outlive it.
     */
    public SaveContactClickListener(SaveCardActivity saveCardActivity) {
        this.activity = saveCardActivity;
    }
}
