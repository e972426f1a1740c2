// Stand-in for the User Messaging Platform's ConsentForm: no form is ever required here, so none is shown.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
