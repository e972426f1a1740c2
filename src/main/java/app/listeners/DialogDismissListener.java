/*
 * A dialog button listener shared across many dialogs, where the option given at construction
 * picks the action. Some options leave the dialog alone, others cancel it and the rest dismiss it.
 * The clicked button index is ignored.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Fixed per instance, so one button always does the same thing however often it is clicked.
     */
    public final int option;

    public DialogDismissListener(int option) {
        this.option = option;
    }

    private final void onIgnoredClick(DialogInterface dialogInterface, int which) {
    }

    private final void onSkippedClick(DialogInterface dialogInterface, int which) {
    }

    private final void onNoOpClick(DialogInterface dialogInterface, int which) {
    }

    private final void onEmptyClick(DialogInterface dialogInterface, int which) {
    }

    private final void onUnhandledClick(DialogInterface dialogInterface, int which) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Options 0, 1, 6 to 9, 15 and 16 do nothing, and an alert dialog button still closes the
        // dialog by default. Options 2, 4, 11 to 14, 17 and 18 cancel, which also runs the
        // dialog's cancel listener. Options 3, 5, 10 and 19 dismiss without that listener, and so
        // does any other value, negative ones included.
        switch (this.option) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                dialogInterface.cancel();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                dialogInterface.cancel();
                return;
            case 5:
                dialogInterface.dismiss();
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                dialogInterface.dismiss();
                return;
            case 11:
                dialogInterface.cancel();
                return;
            case 12:
                dialogInterface.cancel();
                return;
            case 13:
                dialogInterface.cancel();
                return;
            case 14:
                dialogInterface.cancel();
                return;
            case 15:
                return;
            case 16:
                return;
            case 17:
                dialogInterface.cancel();
                return;
            case 18:
                dialogInterface.cancel();
                return;
            case 19:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
