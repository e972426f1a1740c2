/*
 * Handles two callbacks for the crop and organize PDF screen: the result of a file picker and
 * clicks on toolbar menu items. A picked Uri is stored on the activity, and only a non-null one
 * starts LoadPdfCoroutine to load the document. One menu item deletes the selected pages and
 * ignores any failure. The other opens an ad-for-credit dialog built from credit entry 20.
 */
package app.home;

import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.activity.result.ActivityResultCallback;

import credit.AdForCreditFriendlyClass;

import com.ixnetro.signaturemakerpros.Activities.CropOrganizePDFActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;

public final class CropMenuListener implements ActivityResultCallback<Uri>, Toolbar.OnMenuItemClickListener {
    public final CropOrganizePDFActivity activity;

    public CropMenuListener(CropOrganizePDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Uri result) {
        onImagePicked(result);
    }

    public final void onImagePicked(Object result) {
        Uri uri = (Uri) result;
        CropOrganizePDFActivity activity = this.activity;
        // The Uri is stored even when it is null, which replaces any earlier source, but a null
        // Uri loads nothing.
        activity.sourceUri = uri;
        if (uri != null) {
            new LoadPdfCoroutine(activity, null).launch();
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = CropOrganizePDFActivity.defaultMode;
        if (menuItem != null) {
            int itemId = menuItem.getItemId();
            CropOrganizePDFActivity activity = this.activity;
            if (itemId == 2131361921) {
                try {
                    activity.deleteSelectedPages();
                } catch (Exception ignored) {
                }
            } else if (itemId == 2131361942) {
                Object obj = CreditUtils.creditList.get(20);
                // The dialog gets a TypeSwitchingHandler with the value 6, which runs once the
                // credit step allows cropping.
                new AdForCreditFriendlyClass(activity, (CreditModel) obj, "Crop Pages", "Watch Ad & Crop", new app.config.TypeSwitchingHandler(activity, 6), null).show();
            }
        }
        // True marks every click as handled, including clicks on unknown items and a null item.
        return true;
    }
}
