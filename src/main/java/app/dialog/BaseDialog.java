package app.dialog;

import android.app.Dialog;
import android.content.Context;

/** The app's plain dialog base: its users set the title feature, content and listeners themselves. */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }
}
