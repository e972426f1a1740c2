/*
 * Supplies seven file-category pages, each a FileListFragment created for its index, together with
 * their titles. Positions 0 to 6 must keep the same order as the tabType values FileListFragment
 * uses. The page title here and the fragment's own title are set separately, so both must change
 * together.
 */
package app.filebrowser;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class FileTabsAdapter extends FragmentPagerAdapter {

    public FileTabsAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getCount() {
        // Fixed page count; getItem and getPageTitle handle exactly these seven positions.
        return 7;
    }

    @Override
    public final Fragment getItem(int i) {
        switch (i) {
            case 0:
                return FileListFragment.newInstance(0);
            case 1:
                return FileListFragment.newInstance(1);
            case 2:
                return FileListFragment.newInstance(2);
            case 3:
                return FileListFragment.newInstance(3);
            case 4:
                return FileListFragment.newInstance(4);
            case 5:
                return FileListFragment.newInstance(5);
            case 6:
                return FileListFragment.newInstance(6);

            default:
                // Not reached while getCount returns 7.
                return FileListFragment.newInstance(2);
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        String str;
        if (position == 0) {
            str = "All Files";
        } else if (position == 1) {
            str = "Pdf";
        } else if (position == 2) {
            str = "PPT";
        } else if (position == 3) {
            str = "Word";
        } else if (position == 4) {
            str = "Excel";
        } else if (position == 5) {
            str = "Text";
        } else if (position != 6) {
            // Positions outside 0 to 6 get no title.
            return null;

        }else {
            str = "Zip";
        }
        return str;
    }
}
