/*
 * Base activity for screens that deal with storage permissions. It registers an activity-result
 * launcher at construction, offers a helper that turns off fitsSystemWindows on a view and its
 * direct children, and answers a runtime permission result for request code 112 with a granted or
 * denied toast.
 */
package permission;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ixnetro.signaturemakerpros.R;

import app.callbacks.CallbackDispatcher;

public abstract class BaseStorageActivity extends AppCompatActivity {

    public final String[] storagePermissions = {
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    public final String[] storagePermissionsAlt = {
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    public final int storagePermissionRequestCode = 112;
    public final ActivityResultLauncher permissionLauncher;

    public BaseStorageActivity() {
        // registerForActivityResult must be called before the activity is started, and doing it in
        // the constructor meets that.
        this.permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new CallbackDispatcher(this, 22)
        );
    }

    /**
     * Only the view and its immediate children change; deeper descendants keep their setting, and
     * a null view is ignored.
     */
    public void adaptFitsSystemWindows(View view) {
        if (view == null) return;

        view.setFitsSystemWindows(false);

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();

            for (int i = 0; i < childCount; i++) {
                View childView = viewGroup.getChildAt(i);
                childView.setFitsSystemWindows(false);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode != this.storagePermissionRequestCode) {
            return;
        }

        // An interrupted request delivers empty arrays; this returns without a toast.
        if (grantResults.length == 0) {
            return;
        }

        // Only the first result decides the toast: with READ granted and WRITE denied, the user
        // still sees the granted message.
        int permissionResult = grantResults[0];

        if (permissionResult == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, getResources().getString(R.string.permission_granted),
                        Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, getResources().getString(R.string.deny_permission),
                        Toast.LENGTH_LONG).show();
        }
    }
}
