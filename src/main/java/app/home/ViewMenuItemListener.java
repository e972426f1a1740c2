/*
 * Handles the speed-dial menu of the second viewer activity, acting on the file at its filePath
 * according to the menu item id. One id deletes the file, then finishes the activity and shows a
 * toast. Three ids share the file as an image through a chooser, and one more decodes the file.
 * Other ids, and any caught exception, end the click without further action.
 */
package app.home;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.imagefilter.ImageEffects;
import com.ixnetro.signaturemakerpros.Activities.ViewActivity1;
import com.ixnetro.signaturemakerpros.R;
import io.github.yavski.fabspeeddial.SimpleMenuListenerAdapter;

import java.io.File;
import java.util.List;

public final class ViewMenuItemListener extends SimpleMenuListenerAdapter {

    public final ViewActivity1 activity;

    public ViewMenuItemListener(ViewActivity1 viewActivity1) {
        this.activity = viewActivity1;
    }

    @Override
    public final void onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        ViewActivity1 viewActivity1 = this.activity;
        switch (itemId) {
            case 2131361921:
                {
                    File file = new File(viewActivity1.filePath);
                    try {
                        // When delete returns false, the switch exits with no message and the
                        // activity stays open.
                        if (!file.delete()) {
                            break;
                        }
                        viewActivity1.finish();
                        Toast.makeText(viewActivity1, R.string.file_deleted, Toast.LENGTH_SHORT).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
            // These three ids share identical behaviour.
            case 2131361924:
            case 2131361945:
            case 2131361948:
                try {
                    File file2 = new File(viewActivity1.filePath);
                    Uri fromFile = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? FileProvider.getUriForFile(viewActivity1, viewActivity1.getPackageName() + ".provider", file2)
                            : Uri.fromFile(file2);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM", fromFile);
                    intent.setType("image/*");
                    // The chooser is shown on every share, titled with a string resource.
                    viewActivity1.startActivity(Intent.createChooser(intent, viewActivity1.getResources().getText(2132018432)));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    break;
                }
            case 2131361952:
                try {
                    BitmapFactory.decodeFile(new File(viewActivity1.filePath).getAbsolutePath());
                    List recentItems = ImageEffects.recentItems;
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    break;
                }
            default:
                break;
        }
    }
}
