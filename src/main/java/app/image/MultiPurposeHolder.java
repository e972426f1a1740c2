/*
 * Pairs a target object with an int counter, and mode decides how each method treats them. The
 * Context constructors set mode 3 and wrap an AlertDialog.Builder, whose setters delegate and
 * mostly return this for chaining until show or buildDialog creates the dialog. onResult and run
 * send the counter to a ViewALLActivity, or to a DashboardFragment in mode 7. onSuccess records a
 * page language on a PDFView. The target's type must match the path used, or a cast throws
 * ClassCastException.
 */
package app.image;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixnetro.signaturemakerpros.Activities.NewUI.ViewALLActivity;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.dashboard.DashboardFragment;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Locale;

/**
 * Shared holder whose behaviour depends on {@code mode}: an alert dialog builder (mode 3) and
 * several callbacks. The library internals once merged here are in MultiPurposeHolderLibraryCopies.
 */
public class MultiPurposeHolder implements OnSuccessListener, Runnable {
    /**
     * Left mutable. The Context constructors set 3, and onResult checks only for 7.
     */
    public int mode;
    public final Object target;
    /**
     * Means the theme resource in mode 3, the value 100 or a count handed to onResult's targets,
     * or the page key in onSuccess.
     */
    public int counter;

    public MultiPurposeHolder(int counter, Object target, int mode) {
        this.mode = mode;
        this.counter = counter;
        this.target = target;
    }

    /**
     * Sets the same three fields as the constructor above, only with the first two parameters
     * swapped.
     */
    public MultiPurposeHolder(Object object, int counter, int mode) {
        this.mode = mode;
        this.target = object;
        this.counter = counter;
    }




    public MultiPurposeHolder(Context context) {
        this(context, 0);
    }

    /**
     * Mode 3. counter keeps n as passed, the dialog theme (0 for the context's alert dialog theme).
     */
    public MultiPurposeHolder(Context context, int themeResId) {
        // Mode 3 is what makes every builder-casting method below valid.
        this.mode = 3;
        this.target = new AlertDialog.Builder(context, themeResId);
        this.counter = themeResId;
    }






    /**
     * The result flag is never read. Any mode other than 7 casts target to ViewALLActivity, so a
     * mode-3 holder would fail here. A counter of 100 opens the image picker, and any other value
     * such as 5 calls openBatchDocs(5) or startBatchScan(5).
     */
    public void onResult(boolean result) {
        if (this.mode != 7) {
            ViewALLActivity viewALLActivity = (ViewALLActivity)this.target;
            int n = this.counter;
            if (n == 100) {
                viewALLActivity.pickImage();
            } else {
                viewALLActivity.openBatchDocs(n);
            }
            return;
        }
        DashboardFragment dashboardFragment = (DashboardFragment)this.target;
        int n = this.counter;
        if (n == 100) {
            dashboardFragment.pickImageFromGallery();
        } else {
            dashboardFragment.startBatchScan(n);
        }
    }







    @Override
    public void onSuccess(Object object) {
        // The value must be a String. "und" returns early, so that page gets no map entry.
        String string = (String)object;
        if (string.equals("und")) {
            return;
        }
        // Keeps the text before the first hyphen: "en-US" gives "en" and "fr" stays "fr". Because
        // the check is > 0, a hyphen at index 0 keeps the whole string.
        String language = string.indexOf("-") > 0 ? string.substring(0, string.indexOf("-")) : string;
        ((PDFView)this.target).pageLangMap.put(this.counter, new Locale(language));
    }

    
    public MultiPurposeHolder setTitleRes(int resId) {
        ((AlertDialog.Builder) this.target).setTitle(resId);
        return this;
    }

    public MultiPurposeHolder setPositiveButtonRes(int resId, DialogInterface.OnClickListener onClickListener) {
        ((AlertDialog.Builder) this.target).setPositiveButton(resId, onClickListener);
        return this;
    }

    public MultiPurposeHolder setItems(CharSequence[] charSequenceArray, DialogInterface.OnClickListener onClickListener) {
        ((AlertDialog.Builder) this.target).setItems(charSequenceArray, onClickListener);
        return this;
    }

    public MultiPurposeHolder setNegativeButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        ((AlertDialog.Builder) this.target).setNegativeButton(charSequence, onClickListener);
        return this;
    }

    public MultiPurposeHolder setMessageRes(int resId) {
        ((AlertDialog.Builder) this.target).setMessage(resId);
        return this;
    }

    /**
     * Unlike the setters above, this and setPositiveButton return void, so a chain must end with
     * them.
     */
    public void setNegativeButtonRes(int resId, DialogInterface.OnClickListener onClickListener) {
        ((AlertDialog.Builder) this.target).setNegativeButton(resId, onClickListener);
    }

    public void setPositiveButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        ((AlertDialog.Builder) this.target).setPositiveButton(charSequence, onClickListener);
    }

    /**
     * A single-choice list with checkedItem checked.
     */
    public void setSingleChoiceItems(CharSequence[] charSequenceArray, int checkedItem, DialogInterface.OnClickListener onClickListener) {
        ((AlertDialog.Builder) this.target).setSingleChoiceItems(charSequenceArray, checkedItem, onClickListener);
    }

    /**
     * Each call creates and shows a new dialog from the builder's current settings.
     */
    public AlertDialog show() {
        AlertDialog dialog = this.buildDialog();
        dialog.show();
        return dialog;
    }

    /** The credit dialog's "use" action: same as onResult. */
    @Override
    public void run() {
        // The true passed here is ignored by onResult.
        onResult(true);
    }

    /** Mode 3: a new dialog from the parameters collected so far. */
    public AlertDialog buildDialog() {
        // Calling this repeatedly yields separate dialog instances from the same builder.
        return ((AlertDialog.Builder) this.target).create();
    }

    public MultiPurposeHolder setTitle(CharSequence title) {
        ((AlertDialog.Builder) this.target).setTitle(title);
        return this;
    }

    public MultiPurposeHolder setMessage(CharSequence message) {
        ((AlertDialog.Builder) this.target).setMessage(message);
        return this;
    }

    public MultiPurposeHolder setView(View view) {
        ((AlertDialog.Builder) this.target).setView(view);
        return this;
    }

    /** Mode 3: whether the back key and an outside touch may close the dialog. */
    public MultiPurposeHolder setCancelable(boolean cancelable) {
        ((AlertDialog.Builder) this.target).setCancelable(cancelable);
        return this;
    }

    /** Mode 3: called when the dialog is dismissed without a button (back key, outside touch). */
    public MultiPurposeHolder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        ((AlertDialog.Builder) this.target).setOnCancelListener(onCancelListener);
        return this;
    }
}
