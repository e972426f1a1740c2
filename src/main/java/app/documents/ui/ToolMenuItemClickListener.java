/*
 * Handles clicks on the tools submenu entries of a gallery row. Each recognised item id opens one
 * PDF tool activity and passes the path of the row's file under the key path_image; one entry only
 * shows a toast. The row is found from the Integer tag on the holder's more button, read at click
 * time, so that tag must be set for the current row before the menu opens.
 */
package app.documents.ui;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import com.ixnetro.signaturemakerpros.Activities.NewUI.AddPdfPageNumbersActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.PdfOcrActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages.PdfToImagesActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.Protect.ProtectPdfActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.UnlockPdfActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.CompressPDFActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate.RotatePDFPagesActivity;

public final class ToolMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final ToolsMenuClickListener owner;

    public ToolMenuItemClickListener(ToolsMenuClickListener toolsMenuClickListener) {
        this.owner = toolsMenuClickListener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The adapter comes through the owning ToolsMenuClickListener, so the popup and this
        // handler act on the same adapter.
        GalleryFileListAdapter adapter = owner.adapter;
        // Unknown ids fall through the switch and are still reported as handled, because true is
        // returned and the click goes no further.
        switch (item.getItemId()) {
            case 2131364403:
                // This entry does nothing beyond the toast.
                Toast.makeText(adapter.context, "Split Pages", Toast.LENGTH_SHORT).show();

                break;
            case 2131362387:
                Intent intent = new Intent(adapter.context, CompressPDFActivity.class);
                // A tag index of 3 with only 3 paths makes get throw, and nothing here catches it.
                // Every tool branch below passes the same extra key and differs only in the target
                // activity.
                intent.putExtra("path_image", (String) adapter.paths.get(((Integer) owner.holder.moreButton.getTag()).intValue()));
                adapter.context.startActivity(intent);
                break;
            case 2131363855:
                Intent intent2 = new Intent(adapter.context, PdfToImagesActivity.class);
                intent2.putExtra("path_image", (String) adapter.paths.get(((Integer) owner.holder.moreButton.getTag()).intValue()));
                adapter.context.startActivity(intent2);
                break;
            case 2131364059:
                Intent intent3 = new Intent(adapter.context, OrganizePDFActivity.class);
                intent3.putExtra("path_image", (String) adapter.paths.get(((Integer) owner.holder.moreButton.getTag()).intValue()));
                adapter.context.startActivity(intent3);
                break;
            case 2131363968:
                Intent intent4 = new Intent(adapter.context, ProtectPdfActivity.class);
                intent4.putExtra("path_image", (String) adapter.paths.get(((Integer) owner.holder.moreButton.getTag()).intValue()));
                adapter.context.startActivity(intent4);
                break;
            case 2131364845:
                Intent intent5 = new Intent(adapter.context, UnlockPdfActivity.class);
                intent5.putExtra("path_image", (String) adapter.paths.get(((Integer) owner.holder.moreButton.getTag()).intValue()));
                adapter.context.startActivity(intent5);
                break;
            case 2131363844:
                Intent intent6 = new Intent(adapter.context, PdfOcrActivity.class);
                intent6.putExtra("path_image", (String) adapter.paths.get(((Integer) owner.holder.moreButton.getTag()).intValue()));
                adapter.context.startActivity(intent6);

                break;
            case 2131362022:
                Intent intent7 = new Intent(adapter.context, AddPdfPageNumbersActivity.class);
                intent7.putExtra("path_image", (String) adapter.paths.get(((Integer) owner.holder.moreButton.getTag()).intValue()));
                adapter.context.startActivity(intent7);

                break;
            case 2131364128:
                Intent intent8 = new Intent(adapter.context, RotatePDFPagesActivity.class);
                intent8.putExtra("path_image", (String) adapter.paths.get(((Integer) owner.holder.moreButton.getTag()).intValue()));
                adapter.context.startActivity(intent8);
                break;
        }
        // Returning true for every item consumes the click before the popup-wide listener could
        // see it.
        return true;
    }
}
