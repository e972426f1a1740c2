/*
 * Dispatches taps on HomeActivity's menu items by an actionId fixed at construction: most ids
 * start a screen or call a HomeActivity method, and some check AppSettings.isAppPurchase first. Id
 * 24 builds a bottom sheet of PDF tools whose rows get new instances of this same listener with
 * ids 0 to 10, so those taps come back through onClick. Id 17 runs the storage-permission flow and
 * calls HomeActivity.onScanComplete only once access is held. Id 19 routes through Sign_InActivity
 * when a password or biometric lock is enabled, and id 22 shows an interstitial to non-purchasers
 * before the signature screen.
 */
package app.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetro.PremiumNew.PremiumActivity;
import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.CropOrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.HomeActivity;
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.SettingClassActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.ViewALLActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity;
import com.ixnetro.signaturemakerpros.Password.Sign_InActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;

import app.ads.InterstitialManager;
import credit.AdForCreditFriendlyClass;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import app.image.DateFormats;
import app.items.AppSettings;
import app.listeners.GenericDialogClickListener;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import android.content.pm.PackageManager;

public final class HomeMenuClickListener implements View.OnClickListener {

    /**
     * Chosen when the listener is created and never changed, so one instance always performs the
     * same action.
     */
    public final int actionId;
    /**
     * Target of every action: the Context for intents and dialogs, and the owner of the tool
     * methods, permission arrays and callbacks used here.
     */
    public final HomeActivity activity;

    public HomeMenuClickListener(HomeActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity home = this.activity;
        HomeActivity home2 = this.activity;
        switch (this.actionId) {
            // Ids 0 to 10 are also the ones wired to the PDF-tools bottom sheet built by id 24.
            case 0:
                home.startActivity(new Intent(home, CropOrganizePDFActivity.class));
                return;
            case 1:
                int i1 = HomeActivity.INITIAL_VALUE;
                // PdftoImages receives the tapped view, as do the other HomeActivity tool methods
                // called below.
                home2.PdftoImages(view);
                return;
            case 2:
                int i2 = HomeActivity.INITIAL_VALUE;
                boolean isAppPurchase = AppSettings.getInstance().isAppPurchase;
                final Intent intent = new Intent(home, PDFViewActivity.class);
                // Both branches start the same viewer; without a purchase savedCount is also set
                // to 23 and credit entry 23 is read.
                if (isAppPurchase) {
                    home.startActivity(intent);
                } else {
                    CreditUtils.savedCount = 23;
                    CreditModel creditModel = CreditUtils.creditList.get(23);
                    home.startActivity(intent);
                }
                return;
            case 3:
                int i3 = HomeActivity.INITIAL_VALUE;
                boolean isAppPurchase3 = AppSettings.getInstance().isAppPurchase;

                final Intent intent3 = new Intent(home, OrganizePDFActivity.class);
                // Both branches open OrganizePDFActivity; the unpurchased one reads credit entry
                // 18 without changing savedCount.
                if (isAppPurchase3) {
                    home.startActivity(intent3);
                } else {
                    CreditModel creditModel2 = CreditUtils.creditList.get(18);
                    home.startActivity(intent3);
                }
                return;
            case 4:
                // Ids 4 to 10 pass the tapped view straight to the matching HomeActivity PDF tool
                // method, with no purchase check in this class.
                home2.ProtectPdf(view);
                return;
            case 5:
                home2.unlockPdf(view);
                return;
            case 6:
                home2.MergePdf(view);
                return;
            case 7:
                home2.AddPdfPageNumber(view);
                return;
            case 8:
                home2.CompresPdf(view);
                return;
            case 9:
                home2.rotatePdfPages(view);
                return;
            case 10:
                home2.ExtractPages(view);
                return;
            case 11:
                // This app's notification settings screen opens only on API 33 and later; on older
                // versions the tap does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Intent settingsIntent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("android.provider.extra.APP_PACKAGE", home2.getPackageName());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(settingsIntent, "putExtra(...)");
                    home.startActivity(settingsIntent);
                    return;
                }
                return;
            case 12:
                int i12 = HomeActivity.INITIAL_VALUE;
                home.startActivity(new Intent(home, PremiumActivity.class));
                return;
            case 13:
                int i13 = HomeActivity.INITIAL_VALUE;
                home.startActivity(new Intent(home, ViewALLActivity.class));
                return;

            case 14:
                AlertDialog.Builder builder = new AlertDialog.Builder(home);
                builder.setTitle(home.getString(2132018409));
                // Both item labels come from string resources, and a tap on either item goes to a
                // GenericDialogClickListener created with id 4.
                builder.setItems((CharSequence[]) new String[]{home.getString(2132018698), home.getString(2132018695)}, new GenericDialogClickListener(home, 4));
                builder.create().show();
                return;
            case 15:
                // Ids 15 and 16 both open the same options dialog.
                home.showOptionsDialog();
                return;
            case 16:
                home.showOptionsDialog();
                return;
            case 17:
                // All-files access on Android 11 and later, storage permissions before that
                String[] permissions = home.legacyStoragePermissions;
                ActivityResultLauncher<Intent> launcher = home.pickDocumentLauncher;
                // On Android 11 and later, an app already holding external-storage-manager access
                // goes straight to onScanComplete; otherwise the user is sent to grant it, and the
                // result returns to HomeActivity under request code 2296.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        home.onScanComplete();
                        return;
                    }
                    try {
                        Intent intent2 = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                        intent2.addCategory("android.intent.category.DEFAULT");
                        // The data URI is "package:" followed by this app's package name, so the
                        // settings screen opens on this app's own entry.
                        intent2.setData(Uri.parse(String.format("package:%s", Arrays.copyOf(new Object[]{home.getApplicationContext().getPackageName()}, 1))));
                        home.startActivityForResult(intent2, 2296);
                    } catch (Exception e) {
                        Intent intent8 = new Intent();
                        intent8.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                        home.startActivityForResult(intent8, 2296);
                    }
                    return;
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    // Below Android 11, either one of the two legacy permissions being granted is
                    // enough; only when both are missing are they requested, with code 112.
                    if (ContextCompat.checkSelfPermission(home, permissions[0]) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(home, permissions[1]) == PackageManager.PERMISSION_GRANTED) {
                        home.onScanComplete();
                        return;
                    }
                    ActivityCompat.requestPermissions(home, permissions, 112);
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        Intent intent4 = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                        intent4.addCategory("android.intent.category.DEFAULT");
                        intent4.setData(Uri.parse(String.format("package:%s", Arrays.copyOf(new Object[]{home.getApplicationContext().getPackageName()}, 1))));
                        launcher.launch(intent4);
                        return;
                    } catch (Exception e) {
                        Intent intent5 = new Intent();
                        intent5.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                        launcher.launch(intent5);
                        return;
                    }
                }
                ActivityCompat.requestPermissions(home, home.storagePermissions, 112);
                return;
            case 18:
                home.goToSettings(view);
                return;
            case 19:
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(home);
                defaultSharedPreferences.getString("password_value", "");
                boolean passwordEnabled = defaultSharedPreferences.getBoolean("EnablePassword", false);
                boolean biometricEnabled = defaultSharedPreferences.getBoolean("biometric", false);
                // Both flags default to false, so with neither lock enabled the gallery opens
                // directly at position 0; if either is true the user goes to Sign_InActivity
                // instead.
                if (!biometricEnabled && !passwordEnabled) {
                    Intent intent6 = new Intent(home, ActivityGallery.class);
                    intent6.putExtra("gallery_pos_key", 0);
                    home.startActivity(intent6);
                    return;
                }
                if (passwordEnabled || biometricEnabled) {
                    home.startActivity(new Intent(home, Sign_InActivity.class));
                    return;
                }
                return;
            case 20:
                home.startActivity(new Intent(home, AutoSignatureActivity.class));
                return;
            case 21:
                home.startActivity(new Intent(home, ScanManualSignatureActivity.class));
                return;
            case 22:
                int i22 = HomeActivity.INITIAL_VALUE;
                SimpleDateFormat dateFormat = DateFormats.defaultFormat;
                boolean isAppPurchase2 = AppSettings.getInstance().isAppPurchase;
                // For non-purchasers ManualSignatureActivity is not started here; the intent is
                // wrapped in an ActivityLaunchTask and handed to the shared InterstitialManager
                // along with the ad.
                if (!isAppPurchase2) {
                    final Intent intent7 = new Intent(home, ManualSignatureActivity.class);
                    InterstitialManager.Companion.getInstance().show(home, new ActivityLaunchTask(home, intent7, 1));
                    return;
                }
                home.startActivity(new Intent(home, ManualSignatureActivity.class));
                return;
            case 23:
                int i24 = HomeActivity.INITIAL_VALUE;
                final HomeActivity home3 = this.activity;
                final Intent intent9 = new Intent(home3, BatchDocActivity.class);
                if (AppSettings.getInstance().isAppPurchase) {
                    home3.startActivity(intent9);
                } else {
                    // savedCount is set to the same index as the credit entry handed to the
                    // dialog, here 5.
                    CreditUtils.savedCount = 5;
                    CreditModel creditModel3 = CreditUtils.creditList.get(5);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(creditModel3);
                    // The BatchDocActivity intent is handed to the credit dialog rather than
                    // started here. Purchasers skip this dialog and open the screen at once.
                    new AdForCreditFriendlyClass(home3, creditModel3, "Use Feature", "Watch Ad & Use Feature", () -> home3.startActivity(intent9), null).showDialog();
                }
                return;
            case 24:
                // A new bottom sheet and new row listeners are built on every tap of this item.
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(home, 2132083180);
                bottomSheetDialog.setContentView(2131558541);
                LinearLayout linearLayout = (LinearLayout) bottomSheetDialog.findViewById(2131363325);
                LinearLayout linearLayout2 = (LinearLayout) bottomSheetDialog.findViewById(2131363341);
                LinearLayout linearLayout3 = (LinearLayout) bottomSheetDialog.findViewById(2131363312);
                LinearLayout linearLayout4 = (LinearLayout) bottomSheetDialog.findViewById(2131363311);
                LinearLayout linearLayout5 = (LinearLayout) bottomSheetDialog.findViewById(2131363333);
                LinearLayout linearLayout6 = (LinearLayout) bottomSheetDialog.findViewById(2131363307);
                LinearLayout linearLayout7 = (LinearLayout) bottomSheetDialog.findViewById(2131363328);
                LinearLayout linearLayout8 = (LinearLayout) bottomSheetDialog.findViewById(2131363327);
                LinearLayout linearLayout9 = (LinearLayout) bottomSheetDialog.findViewById(2131361829);
                LinearLayout linearLayout10 = (LinearLayout) bottomSheetDialog.findViewById(2131362898);
                LinearLayout linearLayout11 = (LinearLayout) bottomSheetDialog.findViewById(2131362475);
                // checkNotNull throws if the sheet layout lacks any of these rows, so the sheet is
                // never shown with a row left unwired.
                kotlin.jvm.internal.Intrinsics.checkNotNull(linearLayout11);
                // Rows are wired to ids 0, 2 through 10, and finally 1, each through a new
                // instance of this class, so a row tap runs the matching branch above.
                linearLayout11.setOnClickListener(new HomeMenuClickListener(home, 0));
                kotlin.jvm.internal.Intrinsics.checkNotNull(linearLayout10);
                linearLayout10.setOnClickListener(new HomeMenuClickListener(home, 2));
                kotlin.jvm.internal.Intrinsics.checkNotNull(linearLayout9);
                linearLayout9.setOnClickListener(new HomeMenuClickListener(home, 3));
                kotlin.jvm.internal.Intrinsics.checkNotNull(linearLayout8);
                linearLayout8.setOnClickListener(new HomeMenuClickListener(home, 4));
                kotlin.jvm.internal.Intrinsics.checkNotNull(linearLayout7);
                linearLayout7.setOnClickListener(new HomeMenuClickListener(home, 5));
                kotlin.jvm.internal.Intrinsics.checkNotNull(linearLayout6);
                linearLayout6.setOnClickListener(new HomeMenuClickListener(home, 6));
                kotlin.jvm.internal.Intrinsics.checkNotNull(linearLayout5);
                linearLayout5.setOnClickListener(new HomeMenuClickListener(home, 7));
                kotlin.jvm.internal.Intrinsics.checkNotNull(linearLayout4);
                linearLayout4.setOnClickListener(new HomeMenuClickListener(home, 8));
                kotlin.jvm.internal.Intrinsics.checkNotNull(linearLayout3);
                linearLayout3.setOnClickListener(new HomeMenuClickListener(home, 9));
                kotlin.jvm.internal.Intrinsics.checkNotNull(linearLayout2);
                linearLayout2.setOnClickListener(new HomeMenuClickListener(home, 10));
                kotlin.jvm.internal.Intrinsics.checkNotNull(linearLayout);
                linearLayout.setOnClickListener(new HomeMenuClickListener(home, 1));
                bottomSheetDialog.show();
                return;
            case 25:
                home.startActivity(new Intent(home, StampMakerActivity.class));
                return;
            // Any id not listed above, such as 26, opens SettingClassActivity.
            default:
                home.startActivity(new Intent(home, SettingClassActivity.class));
                return;
        }
    }
}
