/*
 * Keeps one of the card-save screen's seven text fields in step with its spinner. The fieldIndex
 * given at construction fixes the field: 0 to 5 are name, job title, company, email, website and
 * phone, and any other value means address. Each selection sets that field's layout hint to
 * hints[position], then hands the position and the field's edit text to
 * SaveCardActivity.setFieldFromText.
 */
package app.cardscanner;

import android.view.View;
import android.widget.AdapterView;

import com.ixnetro.signaturemakerpros.cardscanner.SaveCardActivity;

public final class FieldSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * Fixed for the listener's lifetime, so one instance must be created per spinner with that
     * spinner's own index.
     */
    public final int fieldIndex;
    public final SaveCardActivity activity;
    /**
     * Indexed directly by the selected spinner position, so it needs at least as many entries as
     * the spinner has items, or setHint's argument lookup throws ArrayIndexOutOfBoundsException.
     */
    public final String[] hints;

    /**
     * Clearing the selection leaves the hint and the field text as they were.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }

    /**
     * The activity must be non-null, because every branch of onItemSelected dereferences it
     * without a check.
     */
    public FieldSpinnerListener(SaveCardActivity saveCardActivity, String[] hints, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.activity = saveCardActivity;
        this.hints = hints;
    }

    private final void onAddressSpinner(AdapterView adapterView) {
    }

    private final void onCompanySpinner(AdapterView adapterView) {
    }

    private final void onEmailSpinner(AdapterView adapterView) {
    }

    private final void onJobSpinner(AdapterView adapterView) {
    }

    private final void onNameSpinner(AdapterView adapterView) {
    }

    private final void onPhoneSpinner(AdapterView adapterView) {
    }

    private final void onWebsiteSpinner(AdapterView adapterView) {
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Example: fieldIndex 3 with position 2 sets emailLayout's hint to hints[2], then calls
        // setFieldFromText(activity, 2, emailEdit); the hint is always set before the text is
        // handled.
        switch (this.fieldIndex) {
            case 0: {
                SaveCardActivity saveCardActivity = this.activity;
                saveCardActivity.nameLayout.setHint(this.hints[position]);
                SaveCardActivity.setFieldFromText(saveCardActivity, position, saveCardActivity.nameEdit);
                return;
            }
            case 1: {
                SaveCardActivity saveCardActivity = this.activity;
                saveCardActivity.jobTitleLayout.setHint(this.hints[position]);
                SaveCardActivity.setFieldFromText(saveCardActivity, position, saveCardActivity.jobTitleEdit);
                return;
            }
            case 2: {
                SaveCardActivity saveCardActivity = this.activity;
                saveCardActivity.companyLayout.setHint(this.hints[position]);
                SaveCardActivity.setFieldFromText(saveCardActivity, position, saveCardActivity.companyEdit);
                return;
            }
            case 3: {
                SaveCardActivity saveCardActivity = this.activity;
                saveCardActivity.emailLayout.setHint(this.hints[position]);
                SaveCardActivity.setFieldFromText(saveCardActivity, position, saveCardActivity.emailEdit);
                return;
            }
            case 4: {
                SaveCardActivity saveCardActivity = this.activity;
                saveCardActivity.websiteLayout.setHint(this.hints[position]);
                SaveCardActivity.setFieldFromText(saveCardActivity, position, saveCardActivity.websiteEdit);
                return;
            }
            case 5: {
                SaveCardActivity saveCardActivity = this.activity;
                saveCardActivity.phoneLayout.setHint(this.hints[position]);
                SaveCardActivity.setFieldFromText(saveCardActivity, position, saveCardActivity.phoneEdit);
                return;
            }
            // Catches 6 and also any unexpected index, including negative ones, so an index
            // outside 0 to 5 silently drives the address field.
            default: {
                SaveCardActivity saveCardActivity = this.activity;
                saveCardActivity.addressLayout.setHint(this.hints[position]);
                SaveCardActivity.setFieldFromText(saveCardActivity, position, saveCardActivity.addressEdit);
                return;
            }
        }
    }
}
