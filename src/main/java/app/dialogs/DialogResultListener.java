package app.dialogs;

/** Told how a dialog ended: true when the user went on, false when the dialog was cancelled (ClickListener 12). */
public interface DialogResultListener {
    void onDialogResult(boolean accepted);
}
