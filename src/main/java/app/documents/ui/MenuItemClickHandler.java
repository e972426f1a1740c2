/*
 * Routes speed-dial menu clicks from an image pager to actions on the page at position. These
 * actions are scanning or editing, sharing, sharing a copy flattened onto white, deleting a
 * signature, or decoding it for insertion. For kind 0 it works on the path in ImagePagerAdapter
 * and records it in that adapter's currentFile. Otherwise it works on the SignatureModelWord at
 * position in SignatureImagePagerAdapter's items and hands sharing to the controller, cast to
 * ViewActivity. Some actions leave data in static fields of ImageEffects for the next activity or
 * dialog to pick up.
 */
package app.documents.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.data.DocumentHandler;
import app.database.schema.SignatureModelWord;
import app.imagefilter.ImageEffects;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.Activities.ViewActivity;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * One handler serves two pager adapters. kind 0 casts owner to ImagePagerAdapter, and any other
 * kind casts it to SignatureImagePagerAdapter. kind must match owner's class, or the cast throws
 * ClassCastException.
 */
public final class MenuItemClickHandler extends io.github.yavski.fabspeeddial.SimpleMenuListenerAdapter {

    public final androidx.viewpager.widget.PagerAdapter owner;
    /**
     * Index into imagePaths for kind 0, or into items for any other kind; it is fixed when the
     * page is created.
     */
    public final int position;
    public final int kind;

    public MenuItemClickHandler(androidx.viewpager.widget.PagerAdapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onMenuItemClick(MenuItem item) {
        switch (this.kind) {
            case 0:
                ImagePagerAdapter adapter = (ImagePagerAdapter) this.owner;
                // Set on every click before the item is examined, so the adapter's currentFile
                // names the page last clicked. The share cases below read it.
                adapter.currentFile = new File((String) adapter.imagePaths.get(this.position));
                switch (item.getItemId()) {
                    case R.id.scanSignature:
                        // signature_type is always false from this pager, unlike the gallery's
                        // fileType check.
                        adapter.activity.startActivity(
                                new Intent(adapter.activity, ScanSignActivity.class)
                                        .putExtra("path", (String) adapter.imagePaths.get(this.position))
                                        .putExtra("signature_type", false)
                        );
                        return;
                    case R.id.shareFile: {
                        Uri shareUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            shareUri = FileProvider.getUriForFile(adapter.activity, adapter.activity.getPackageName() + ".provider", adapter.currentFile);
                        } else {
                            shareUri = Uri.fromFile(adapter.currentFile);
                        }
                        Intent shareImageIntent = new Intent();
                        shareImageIntent.setAction("android.intent.action.SEND");
                        shareImageIntent.putExtra("android.intent.extra.STREAM", shareUri);
                        shareImageIntent.setType("image/*");
                        // The flag grants read access to the receiving app. The loop below also
                        // grants read and write to every activity that resolves the chooser
                        // intent.
                        shareImageIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Intent chooser = Intent.createChooser(shareImageIntent, adapter.activity.getResources().getText(R.string.share_image));
                        for (ResolveInfo pk : adapter.activity.getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)) {
                            adapter.activity.grantUriPermission(pk.activityInfo.packageName, shareUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        adapter.activity.startActivity(chooser);
                        break;
                    }
                    case R.id.BgRemove: {
                        // A file that BitmapFactory cannot decode yields null. Then only a toast
                        // is shown, and with no break control falls into default and returns.
                        Bitmap bitmap = BitmapFactory.decodeFile(adapter.currentFile.getAbsolutePath());

                        if(bitmap == null) {
                            Toast.makeText(adapter.activity, "Can't share this type of image", Toast.LENGTH_SHORT).show();
                        } else {
                            // Draws the image onto a white canvas of the same size and config, so
                            // transparent pixels become white before the JPEG, which has no alpha,
                            // is written.
                            Bitmap bmpWithBorder = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                            Canvas canvas = new Canvas(bmpWithBorder);
                            canvas.drawColor(Color.WHITE);
                            canvas.drawBitmap(bitmap, 0, 0, null);
                            // The copy goes to the app's private files folder under the original
                            // name, replacing any earlier copy of that name. A .png name then
                            // holds JPEG data.
                            File sc = new File(adapter.activity.getFilesDir(), adapter.currentFile.getName());
                            try (FileOutputStream out = new FileOutputStream(sc)) {
                                bmpWithBorder.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                            } catch (Exception ignored) {
                                // A failed write is only printed; the share still goes ahead with
                                // whatever file is at that path.
                                ignored.printStackTrace();
                            }

                            Uri uria;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uria = FileProvider.getUriForFile(adapter.activity, adapter.activity.getPackageName() + ".provider", sc);
                            } else {
                                uria = Uri.fromFile(sc);
                            }
                            Intent is = new Intent();
                            is.setAction(Intent.ACTION_SEND);
                            is.putExtra(Intent.EXTRA_STREAM, uria);
                            is.setType("image/*");
                            is.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Intent chooser = Intent.createChooser(is, adapter.activity.getResources().getText(R.string.share_image));
                            for (ResolveInfo pk : adapter.activity.getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)) {
                                adapter.activity.grantUriPermission(pk.activityInfo.packageName, uria, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            adapter.activity.startActivity(chooser);
                            // Leaves the inner switch; the return after it ends the method.
                            break;
                        }

                    }
                    default:

                        return;
                }
                return;
            default:
                // Any kind other than 0 lands here.
                SignatureImagePagerAdapter pagerAdapter = (SignatureImagePagerAdapter) this.owner;
                ViewerController controller = pagerAdapter.controller;
                switch (item.getItemId()) {
                    case R.id.deleteSignature:
                        DocumentHandler handler = new DocumentHandler(pagerAdapter.context);
                        try {
                            // The image file is removed first, with any exception ignored. The
                            // item is then handed to WordWriteTask with code 10 on
                            // WordRoomDatabase's write executor, so that work is queued rather
                            // than done inline.
                            new File(((SignatureModelWord) pagerAdapter.items.get(position)).signaturePath).delete();
                        } catch (Exception e) {
                        }
                        WordRoomDatabase.databaseWriteExecutor.execute(new app.tasks.WordWriteTask(10, handler, (SignatureModelWord) pagerAdapter.items.get(position)));
                        ((Activity) pagerAdapter.context).finish();
                        Toast.makeText(pagerAdapter.context, R.string.file_removed_success, Toast.LENGTH_SHORT).show();
                        return;
                    case R.id.scanSignature:
                        // Signatures whose signType is exactly "Auto" reopen in
                        // AutoSignatureActivity. That activity gets the model through the static
                        // ImageEffects.documentRef rather than an Intent extra. All other
                        // signatures go to ScanSignActivity with their path.
                        if (((SignatureModelWord) pagerAdapter.items.get(position)).signType.contentEquals("Auto")) {
                            ImageEffects.documentRef = (SignatureModelWord) pagerAdapter.items.get(position);
                            pagerAdapter.context.startActivity(new Intent(pagerAdapter.context, AutoSignatureActivity.class));
                            return;
                        }
                        pagerAdapter.context.startActivity(new Intent(pagerAdapter.context, ScanSignActivity.class).putExtra("path", ((SignatureModelWord) pagerAdapter.items.get(position)).signaturePath).putExtra("signature_type", false));
                        return;
                    case R.id.BgRemove:
                        ((ViewActivity) controller).shareImage(new File(((SignatureModelWord) pagerAdapter.items.get(position)).signaturePath));
                        return;
                    case R.id.shareFile:
                        ((ViewActivity) controller).shareFile(new File(((SignatureModelWord) pagerAdapter.items.get(position)).signaturePath));
                        return;
                    case R.id.addSignature:
                        // The decoded bitmap, null if decoding fails, is parked in the static
                        // ImageEffects.cachedBitmap before the host's file dialog opens, so it has
                        // to be set first.
                        ImageEffects.cachedBitmap = BitmapFactory.decodeFile(((SignatureModelWord) pagerAdapter.items.get(position)).signaturePath);
                        pagerAdapter.host.showSelectFileDialog();
                        return;
                    default:
                        return;
                }
        }
    }
}
