package selection;

/**
 * The host of SignatureDialogFragment's two choice buttons (app.listener.SignatureDialogClickListener): told
 * which of them was tapped before the sheet closes.
 */
public interface SignatureListener {
    void onPrimarySelected();

    void onSecondarySelected();
}
