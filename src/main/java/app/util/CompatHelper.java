/*
 * Static one-line wrappers around platform calls for content assets, window insets, notification
 * delegation, navigation-bar styling and CoordinatorLayout attribute data. None of them checks the
 * SDK level, and several of these platform methods exist only on newer Android releases, so
 * callers must check before calling.
 */
package app.util;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Window;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.io.FileNotFoundException;

public abstract class CompatHelper {

    public static AssetFileDescriptor openImageAsset(ContentResolver resolver, Uri uri, Bundle opts)
            throws FileNotFoundException {
        // Asks the provider for any image MIME type, with no cancellation signal. It throws
        // FileNotFoundException when the provider cannot supply a matching stream.
        return resolver.openTypedAssetFile(uri, "image/*", opts, null);
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void enableNotificationDelegate(NotificationManager manager) {
        // Sets a fixed package as delegate; clearNotificationDelegate undoes this by passing null.
        manager.setNotificationDelegate("com.google.android.gms");
    }

    public static void disableNavigationBarContrast(Window window) {
        // Passing false stops the system from drawing its contrast scrim behind the navigation
        // bar.
        window.setNavigationBarContrastEnforced(false);
    }

    public static void saveStyleableData(CoordinatorLayout layout, Context context, int[] attrs,
                                  AttributeSet attrSet, TypedArray styleable) {
        // Records the attributes with the CoordinatorLayout default style attribute and no default
        // style resource, so attribute inspection can trace where each value came from.
        layout.saveAttributeDataForStyleable(context,
                attrs, attrSet, styleable, androidx.coordinatorlayout.R.attr.coordinatorLayoutStyle, 0);
    }

    public static void clearNotificationDelegate(NotificationManager manager) {
        manager.setNotificationDelegate(null);
    }

}
