package app.storage;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixnetro.signaturemakerpros.Utils.MyApplication;

import java.io.File;

/**
 * The app's static helpers that the code reaches under this name: the running application and the folders the tools
 * write into, each under the app's external files folder (created on first use); hideKeyboard hides the soft keyboard from a
 * view, showKeyboard focuses the view and shows the keyboard for it.
 */
public final class AppFolders {
    private AppFolders() {
    }

    /** The running application. */
    public static MyApplication application() {
        return MyApplication.instance;
    }

    /** Folder of the documents made from scans and ID cards. */
    public static String scannedFolder() {
        return folder("Scanned");
    }

    /** Folder of the PDFs the converters make (images to PDF, split, batch). */
    public static String convertedFolder() {
        return folder("Converted");
    }

    /** Folder of the files the editing tools save (merge, unlock, crop, signatures). */
    public static String savedFolder() {
        return folder("Saved");
    }

    private static String folder(String name) {
        File dir = MyApplication.instance.getExternalFilesDir(name);
        if (dir == null) {
            dir = new File(MyApplication.instance.getFilesDir(), name);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View target = view != null ? view : activity.getCurrentFocus();
        if (imm != null && target != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity, View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The folder the compress tool writes into: the same as savedFolder(). */
    public static String getOutputDirectory() {
        return savedFolder();
    }
}
