/*
 * Serves as one delegate for two unrelated callers, with the meaning of its two untyped fields set
 * by whoever builds it. As an IOfficeToPicture it hands out a reusable bitmap cached in primary
 * and saves each finished bitmap as a JPEG into a folder tracked by the RotateWordAndSlideActivity
 * in secondary. As a SearchView listener it expects primary to be a ViewPager and secondary an
 * ActivityGallery, and passes each query to the pager's added fragments. Calling a method whose
 * role does not match the stored objects fails with a ClassCastException.
 */
package app.data;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.appcompat.widget.SearchView;
import com.documentreader.docxreader.xs.common.IOfficeToPicture;
import androidx.viewpager.widget.ViewPager;
import app.gallery.GalleryFragment;
import app.gallery.DocumentPickerFragment;
import com.ixnetro.DocumentViewer.RotateWordAndSlideActivity;
import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public final class SharedDelegate implements IOfficeToPicture, SearchView.OnQueryTextListener {

    /**
     * Holds either the cached render bitmap or the ViewPager, depending on role; getBitmap
     * replaces it whenever the requested size changes.
     */
    public Object primary;
    public Object secondary;


    public SharedDelegate(Object o1, Object o2) {
        primary = o1;
        secondary = o2;
    }

    /**
     * Leaves both fields null; getBitmap fills primary on first use, but callBack and the query
     * handlers need the fields set first.
     */
    public SharedDelegate() {
    }

    @Override
    public Bitmap getBitmap(int i, int i2) {
        // A zero width or height returns null before reaching Bitmap.createBitmap, which rejects
        // non-positive sizes.
        if (i == 0 || i2 == 0) {
            return null;
        }
        Bitmap bitmap = (Bitmap) primary;
        // The cached bitmap is reused only on an exact size match: 800x600 asked twice returns the
        // same object, while a later 1024x768 request recycles it and allocates a new one, so
        // callers must not keep using an earlier bitmap after a size change.
        if (bitmap == null || bitmap.getWidth() != i || ((Bitmap) primary).getHeight() != i2) {
            Bitmap bitmap2 = (Bitmap) primary;
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
            Bitmap bitmap3 = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
            primary = bitmap3;
        }
        return (Bitmap) primary;
    }

    @Override
    public byte getModeType() {
        return (byte) 1;
    }

    @Override
    public boolean isZoom() {
        return false;
    }

    @Override
    public void callBack(Bitmap bitmap) {
        File file;
        RotateWordAndSlideActivity rotateWordAndSlideActivity = (RotateWordAndSlideActivity) this.secondary;
        if (bitmap != null) {
            // The export folder is resolved once and stored on the activity; later calls reuse
            // pendingPath and skip the storage check.
            if (rotateWordAndSlideActivity.pendingPath == null) {
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    rotateWordAndSlideActivity.pendingPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                }
                File file2 = new File(rotateWordAndSlideActivity.pendingPath + File.separatorChar + "tempPic");
                if (!file2.exists()) {
                    file2.mkdir();
                }
                rotateWordAndSlideActivity.pendingPath = file2.getAbsolutePath();
            }
            // Each export writes to the same export_image.jpg, deleting any earlier copy first.
            file = new File(rotateWordAndSlideActivity.pendingPath + File.separatorChar + "export_image.jpg");
            try {
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // Quality 100 is the highest JPEG setting; an IOException while creating or
                // writing the file is caught and ignored, so the caller gets no signal.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (IOException unused) {
            }
        } else {
            rotateWordAndSlideActivity.getClass();
        }
    }

    @Override
    public void setModeType(byte mode) {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean onQueryTextChange(String str) {
        ViewPager viewPager = (ViewPager) primary;
        PagerAdapter adapter = viewPager.getAdapter();
        // Gallery pages are searched only when their galleryType matches the activity's
        // currentPage, while every added document picker is filtered; fragments not yet added are
        // skipped.
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment baseFragment = (Fragment) viewPager.getAdapter().instantiateItem(viewPager, i);
            if (baseFragment.isAdded()) {
                if (baseFragment instanceof GalleryFragment) {
                    GalleryFragment galleryFragment = (GalleryFragment) baseFragment;
                    if (galleryFragment.galleryType == ((ActivityGallery) secondary).currentPage) {
                        galleryFragment.search(str);
                    }
                } else if (baseFragment instanceof DocumentPickerFragment) {
                    ((DocumentPickerFragment) baseFragment).filter2(str);
                }
            }
        }
        // Returning true tells SearchView the change was handled here.
        return true;
    }

    /**
     * Each added page gets the query once: gallery pages are searched and document pickers
     * filtered.
     */
    @Override
    public boolean onQueryTextSubmit(String str) {
        ViewPager viewPager = (ViewPager) primary;
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment f = (Fragment) viewPager.getAdapter().instantiateItem(viewPager, i);
            if (f != null && f.isAdded()) {
                Fragment currentFragment = (Fragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
                if (f == currentFragment && currentFragment instanceof DocumentPickerFragment) {
                    ((DocumentPickerFragment) currentFragment).filter2(str);
                } else if (f instanceof GalleryFragment) {
                    ((GalleryFragment) f).search(str);
                } else if (f instanceof DocumentPickerFragment) {
                    ((DocumentPickerFragment) f).filter2(str);
                }
            }
        }
        return true;
    }
}
