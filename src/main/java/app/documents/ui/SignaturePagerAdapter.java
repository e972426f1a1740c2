/*
 * Supplies the tabs of a view pager: one title per page and a new list or gallery fragment for
 * each position. The titles live in a static array that every constructor call replaces, so all
 * instances share the most recent titles, and getCount follows that array's length.
 * FragmentPagerAdapter calls getItem only for positions it holds no fragment for yet, so the
 * arguments set there are fixed when each fragment is first created.
 */
package app.documents.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixnetro.signaturemakerpros.R;

import app.gallery.DocumentListFragment;
import app.gallery.DocumentPickerFragment;
import app.gallery.FileListFragment;
import app.gallery.GalleryFragment;
import app.gallery.ScannedDocumentsFragment;

public final class SignaturePagerAdapter extends FragmentPagerAdapter {
    /**
     * Starts as three null entries, so until an adapter is built, getCount is 3 and every title is
     * null.
     */
    public static String[] titles = new String[3];

    public SignaturePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        // Eight titles, one for each position 0 to 7 in getItem; a new tab needs both a title here
        // and a branch there.
        titles = new String[]{
                context.getString(R.string.myvault_tab_creations_title),
                context.getString(R.string.myvault_tab_camera_flash_title),
                context.getString(R.string.phonegallery),

                context.getString(R.string.myvault_tab_pdf_scan_title),

                context.getString(R.string.myvault_tab_live_scan_title),
                context.getString(R.string.mygallery),

                context.getString(R.string.myvault_tab_original_title),
                context.getString(R.string.myvault_tab_all_title)};
    }

    @Override
    public final int getCount() {
        // 8 after construction, so the pager asks for positions 0 to 7.
        return titles.length;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        // i must be below titles.length, or the array access throws.
        return titles[i];
    }

    @Override
    public final Fragment getItem(int i) {
        // Positions 0 and 1 both use FileListFragment, told apart by a GalleryType argument of 0
        // or 1.
        if (i == 0) {
            Fragment fileListFragment = new FileListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("GalleryType", 0);
            fileListFragment.setArguments(bundle);
            return fileListFragment;
        } else if (i == 1) {
            Fragment fileListFragment2 = new FileListFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("GalleryType", 1);
            fileListFragment2.setArguments(bundle2);
            return fileListFragment2;
        } else if (i == 2) {
            // Positions 2, 4 and 6 use GalleryFragment with types 1, 3 and 5.
            return GalleryFragment.newInstance(1);
        } else {
            if (i == 3) {
                return new DocumentPickerFragment();
            }
            if (i == 4) {
                return GalleryFragment.newInstance(3);
            }
            if (i == 5) {
                Fragment documentListFragment = new DocumentListFragment();
                Bundle bundle2 = new Bundle();
                // Positions 5 and 7 pass empty param1 and param2 arguments.
                bundle2.putString("param1", "");
                bundle2.putString("param2", "");
                documentListFragment.setArguments(bundle2);
                return documentListFragment;
            } else if (i == 6) {
                return GalleryFragment.newInstance(5);
            } else {
                if (i == 7) {
                    Fragment signListFragment = new ScannedDocumentsFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("param1", "");
                    bundle3.putString("param2", "");
                    signListFragment.setArguments(bundle3);
                    return signListFragment;
                }
                // Any position past 7 falls back to a type 3 gallery, the same fragment as
                // position 4.
                return GalleryFragment.newInstance(3);
            }
        }
    }
}
