package app.documents.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** Vault PDF rows: the row menu's View opens the PDF of the row whose menu was tapped, not the last bound row. */
@RunWith(RobolectricTestRunner.class)
public class VaultPdfRowMenuTest {

    @Test
    public void viewOpensTheTappedRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ArrayList<File> pdfs = new ArrayList<>();
        for (String name : Arrays.asList("first.pdf", "second.pdf")) {
            // Not written: the row's thumbnail renderer then stops at the missing file.
            pdfs.add(new File(activity.getFilesDir(), name));
        }
        FileListAdapter adapter = new FileListAdapter(activity, pdfs);
        FrameLayout parent = new FrameLayout(activity);
        FileViewHolder top = (FileViewHolder) adapter.onCreateViewHolder(parent, 0);
        FileViewHolder bottom = (FileViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(top, 0);
        adapter.onBindViewHolder(bottom, 1);

        top.menuButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_view));

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.fromFile(adapter.files.get(0)), view.getParcelableExtra("external_document_request_uri"));
    }
}
