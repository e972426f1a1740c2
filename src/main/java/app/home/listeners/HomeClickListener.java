/*
 * Routes taps on the home screen to tools, and the integer given to the constructor chooses one
 * branch of the switch in onClick. Most branches start an activity from the HomeFragment or call
 * one of its tool methods. Some first check premium status in the AppSettings singleton; when it
 * is off they read an entry from the static CreditUtils.creditList and may set
 * CreditUtils.savedCount, which is state shared with other code. Branch 22 builds a bottom sheet
 * whose rows each get a new HomeClickListener, so tapping a row runs onClick again under another
 * code. Branch 0 checks storage access before it opens the document viewer.
 */
package app.home.listeners;



import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.PremiumNew.PremiumActivity;
import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.CropOrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity;
import com.ixnetro.signaturemakerpros.DocumentViewer.DocumentViewerActivity;
import com.ixnetro.signaturemakerpros.NewDashboard.MainActivity;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.home.HomeFragment;
import com.ixnetro.signaturemakerpros.Password.Sign_InActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;
import com.lorbevik.maker.creator.WaterMark.WatermarkActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;


import app.ads.AppOpenStartup;

import app.home.ActivityLaunchTask;

import app.items.AppSettings;

import app.image.DateFormats;
import android.content.pm.PackageManager;


public final class HomeClickListener implements View.OnClickListener {
    /**
     * Chooses the branch of onClick: values 0 to 24 have their own case, and any other value takes
     * the default navigation.
     */
    public final int action;
    /**
     * Supplies the context, launches, navigation and the permission fields read in case 0; it must
     * be attached, because requireActivity and requireContext throw otherwise.
     */
    public final HomeFragment fragment;

    /**
     * Stores the code without checking it, so an unknown value is not an error and simply reaches
     * the default branch.
     */
    public HomeClickListener(HomeFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    /**
     * Each branch returns as soon as it is done, so at most one action runs per tap.
     */
    @Override
    public final void onClick(View view) {
        int i = this.action;
        String emptyRoute = "";
        int index = 0;
        // Case 0 uses this as its null fallback for the package name, and case 19 uses it to hold
        // the boxed biometric preference, so it starts as null for both.
        Object biometricFlag = null;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                {
                    String[] storagePermissions = homeFragment.storagePermissions;
                    ActivityResultLauncher<Intent> permissionLauncher = homeFragment.storagePermissionLauncher;
                    // Leaving this block means storage access is already granted
                    granted: {
                        // On Android 11 and later, access means the all-files-access special
                        // permission, which can only be granted from a settings screen, so the tap
                        // sends the user there instead of showing a runtime dialog.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (Environment.isExternalStorageManager()) {
                                break granted;
                            }
                            try {
                                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                                intent.addCategory("android.intent.category.DEFAULT");
                                Context context = homeFragment.getContext();
                                // Builds a URI such as package:com.example.app so the settings
                                // screen opens on this app; with no attached context the argument
                                // is null, and String.format writes package:null.
                                intent.setData(Uri.parse(String.format("package:%s",
                                        Arrays.copyOf(new Object[]{context != null ? context.getPackageName() : null},
                                        1))));
                                // The result comes back through the fragment's onActivityResult
                                // under request code 2296, not through permissionLauncher.
                                homeFragment.startActivityForResult(intent, 2296);
                            } catch (Exception e) {
                                Intent intent = new Intent();
                                intent.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                                homeFragment.startActivityForResult(intent, 2296);
                            }
                            // The viewer does not open now; the user must tap again after granting
                            // access, and then isExternalStorageManager passes.
                            return;
                        } else {
                            // Before Android 11, a grant of either of the first two entries counts
                            // as access, so storagePermissions needs at least two elements or this
                            // throws ArrayIndexOutOfBoundsException.
                            if (ContextCompat.checkSelfPermission(homeFragment.requireActivity(), storagePermissions[0]) == PackageManager.PERMISSION_GRANTED
                                    || ContextCompat.checkSelfPermission(homeFragment.requireActivity(), storagePermissions[1]) == PackageManager.PERMISSION_GRANTED) {
                                break granted;
                            }
                            // Shows the runtime dialog for every entry in storagePermissions; the
                            // answer arrives through the activity's permission callback with code
                            // 112, and control then continues below.
                            ActivityCompat.requestPermissions(homeFragment.requireActivity(), storagePermissions, 112);
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            try {
                                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                                intent.addCategory("android.intent.category.DEFAULT");
                                Context context = homeFragment.getContext();
                                intent.setData(Uri.parse(String.format("package:%s",
                                        Arrays.copyOf(new Object[]{context != null ? context.getPackageName() : biometricFlag}, 1))));
                                permissionLauncher.launch(intent);
                                return;
                            } catch (Exception e) {
                                Intent intent = new Intent();
                                intent.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                                permissionLauncher.launch(intent);
                                return;
                            }
                        }
                        // Before Android 11, execution reaches this point after the first request
                        // and also asks the hosting MainActivity for the fragment's permissions
                        // array; this is skipped when mainActivity is null.
                        MainActivity mainActivity = homeFragment.mainActivity;
                        if (mainActivity != null) {
                            ActivityCompat.requestPermissions(mainActivity, homeFragment.permissions, 112);
                        }
                        return;
                    }
                    // Reached only by breaking out of granted, so the viewer opens only once
                    // storage access is confirmed.
                    homeFragment.startActivity(new Intent(homeFragment.getContext(), DocumentViewerActivity.class));
                    return;
                }
            case 1:
                Context context4 = homeFragment.getContext();
                homeFragment.startActivity(new Intent(context4, CropOrganizePDFActivity.class));
                return;
            case 2:
                // This case, cases 5 to 10 and case 12 hand the tapped view to a HomeFragment tool
                // method; these codes are also given to rows of the bottom sheet built in case 22.
                homeFragment.PdftoImages(view);
                return;
            case 3:
                Intent intent7 = new Intent(homeFragment.getContext(), PDFViewActivity.class);
                // Premium and non-premium users both get the PDF view. Without premium, the shared
                // savedCount is first set to 23 and the entry at that index is fetched, which
                // throws if creditList holds fewer than 24 items.
                if (AppSettings.getInstance().isPremium) {
                    homeFragment.startActivity(intent7);
                } else {
                    CreditUtils.savedCount = 23;
                    CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(CreditUtils.savedCount);
                    homeFragment.startActivity(intent7);
                }
                return;
            case 4:
                Intent intent8 = new Intent(homeFragment.getContext(), OrganizePDFActivity.class);
                if (AppSettings.getInstance().isPremium) {
                    homeFragment.startActivity(intent8);
                } else {
                    // Reads index 18 directly and does not touch savedCount, unlike cases 3 and
                    // 11, then opens OrganizePDFActivity just as it does for premium users.
                    CreditModel creditModel2 = (CreditModel) CreditUtils.creditList.get(18);
                    homeFragment.startActivity(intent8);
                }
                return;
            case 5:
                homeFragment.ProtectPdf(view);
                return;
            case 6:
                homeFragment.unlockPdf(view);
                return;
            case 7:
                homeFragment.MergePdf(view);
                return;
            case 8:
                homeFragment.AddPdfPageNumber(view);
                return;
            case 9:
                homeFragment.CompresPdf(view);
                return;
            case 10:
                homeFragment.rotatePdfPages(view);
                return;
            case 11:
                Intent intent9 = new Intent(homeFragment.getContext(), BatchDocActivity.class);
                if (AppSettings.getInstance().isPremium) {
                    homeFragment.startActivity(intent9);
                } else {
                    // Without premium, the launch goes through startWithCredits with entry 5, and
                    // savedCount is set to 5 first, so that index stays in the shared static after
                    // the tap.
                    CreditUtils.savedCount = 5;
                    CreditModel creditModel3 = (CreditModel) CreditUtils.creditList.get(CreditUtils.savedCount);
                    homeFragment.startWithCredits(intent9, creditModel3);
                }
                return;
            case 12:
                homeFragment.ExtractPages(view);
                return;
            case 13:
                Context context5 = homeFragment.getContext();
                homeFragment.startActivity(new Intent(context5, PremiumActivity.class));
                return;
            case 14:
                // Navigates to a fixed destination with no NavOptions, so the current screen stays
                // on the back stack beneath it.
                NavHostFragment.findNavController(homeFragment).navigate(2131363711);
                return;
            case 15:
                Context context6 = homeFragment.getContext();
                Intent intent10 = new Intent(context6, WatermarkActivity.class);
                homeFragment.startActivity(intent10);
                return;
            case 16:
                // Codes 16 and 17 behave the same way.
                homeFragment.startQuickTool();
                return;
            case 17:
                homeFragment.startQuickTool();
                return;
            case 18:
                // Goes to the same destination as the default branch but without its NavOptions,
                // so nothing is popped, duplicates are allowed and saved state is not restored.
                NavHostFragment.findNavController(homeFragment).navigate(2131363715);
                return;
            case 19:
                {
                    Context context = homeFragment.getContext();
                    SharedPreferences sharedPreferences;
                    // Without an attached context no preferences are read, both flags stay null,
                    // and the gallery branch below runs.
                    if (context != null) {
                        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    } else {
                        sharedPreferences = null;
                    }
                    if (sharedPreferences != null) {
                        sharedPreferences.getString("password_value", "");
                    }
                    Boolean passwordEnabled;
                    if (sharedPreferences != null) {
                        passwordEnabled = sharedPreferences.getBoolean("EnablePassword", false);
                    } else {
                        passwordEnabled = null;
                    }
                    if (sharedPreferences != null) {
                        biometricFlag = sharedPreferences.getBoolean("biometric", false);
                    }
                    Boolean enabled = Boolean.TRUE;
                    // Intrinsics.areEqual tolerates null, so a missing or null flag counts as not
                    // enabled. For example, biometric true and EnablePassword false skip the
                    // gallery and open Sign_InActivity.
                    if (!Intrinsics.areEqual(biometricFlag, enabled) && !Intrinsics.areEqual(passwordEnabled, enabled)) {
                        Intent intent = new Intent(homeFragment.getContext(), ActivityGallery.class);
                        // Passes position 0 under gallery_pos_key for ActivityGallery to read.
                        intent.putExtra("gallery_pos_key", 0);
                        homeFragment.startActivity(intent);
                    } else if (Intrinsics.areEqual(passwordEnabled, enabled) || Intrinsics.areEqual(biometricFlag, enabled)) {
                        homeFragment.startActivity(new Intent(homeFragment.getContext(), Sign_InActivity.class));
                    }
                    return;
                }
            case 20:
                Context context7 = homeFragment.getContext();
                Intent intent12 = new Intent(context7, AutoSignatureActivity.class);
                homeFragment.startActivity(intent12);
                return;
            case 21:
                homeFragment.getClass();
                Context context8 = homeFragment.getContext();
                Intent intent13 = new Intent(context8, ScanManualSignatureActivity.class);
                homeFragment.startActivity(intent13);
                return;
            case 22:
                {
                    // Inflates the sheet layout by resource id with a fixed theme id. Each
                    // findViewById below must find a LinearLayout: a missing id gives null and
                    // setOnClickListener throws NullPointerException, and a different view type
                    // throws ClassCastException.
                    BottomSheetDialog baseBottomSheet = new BottomSheetDialog(homeFragment.requireContext(), 2132083180);
                    baseBottomSheet.setContentView(2131558541);
                    View viewGroup = (LinearLayout) baseBottomSheet.findViewById(2131363325);
                    View viewGroup2 = (LinearLayout) baseBottomSheet.findViewById(2131363341);
                    View viewGroup3 = (LinearLayout) baseBottomSheet.findViewById(2131363312);
                    View viewGroup4 = (LinearLayout) baseBottomSheet.findViewById(2131363311);
                    View viewGroup5 = (LinearLayout) baseBottomSheet.findViewById(2131363333);
                    View viewGroup6 = (LinearLayout) baseBottomSheet.findViewById(2131363307);
                    View viewGroup7 = (LinearLayout) baseBottomSheet.findViewById(2131363328);
                    View viewGroup8 = (LinearLayout) baseBottomSheet.findViewById(2131363327);
                    View viewGroup9 = (LinearLayout) baseBottomSheet.findViewById(2131361829);
                    View viewGroup10 = (LinearLayout) baseBottomSheet.findViewById(2131362898);
                    View viewGroup11 = (LinearLayout) baseBottomSheet.findViewById(2131362475);
                    // Each row gets a new listener on the same fragment with another code, so
                    // tapping a row runs that case of this method. Codes 1, 3 and 4 open
                    // CropOrganizePDFActivity, PDFViewActivity and OrganizePDFActivity; codes 2, 5
                    // to 10 and 12 call fragment tool methods.
                    viewGroup11.setOnClickListener(new HomeClickListener(homeFragment, 1));
                    viewGroup10.setOnClickListener(new HomeClickListener(homeFragment, 3));
                    viewGroup9.setOnClickListener(new HomeClickListener(homeFragment, 4));
                    viewGroup8.setOnClickListener(new HomeClickListener(homeFragment, 5));
                    viewGroup7.setOnClickListener(new HomeClickListener(homeFragment, 6));
                    viewGroup6.setOnClickListener(new HomeClickListener(homeFragment, 7));
                    viewGroup5.setOnClickListener(new HomeClickListener(homeFragment, 8));
                    viewGroup4.setOnClickListener(new HomeClickListener(homeFragment, 9));
                    viewGroup3.setOnClickListener(new HomeClickListener(homeFragment, 10));
                    viewGroup2.setOnClickListener(new HomeClickListener(homeFragment, 12));
                    viewGroup.setOnClickListener(new HomeClickListener(homeFragment, 2));
                    baseBottomSheet.show();
                    return;
                }
            case 23:
                homeFragment.getContext();
                SimpleDateFormat dateFormat = DateFormats.dateFormat;
                // Premium users open ManualSignatureActivity at once. For other users an app-open
                // ad is requested from the AppOpenStartup singleton, and the intent goes into an
                // ActivityLaunchTask with code 2, which is passed to showAd as its listener.
                if (AppSettings.getInstance().isPremium) {
                    Context context9 = homeFragment.getContext();
                    Intent intent14 = new Intent(context9, ManualSignatureActivity.class);
                    homeFragment.startActivity(intent14);
                } else {
                    Context context10 = homeFragment.getContext();
                    Intent intent15 = new Intent(context10, ManualSignatureActivity.class);
                    AppOpenStartup appOpenStartup = AppOpenStartup.companion.getInstance();
                    FragmentActivity parentActivity = homeFragment.requireActivity();
                    ActivityLaunchTask listener = new ActivityLaunchTask(homeFragment, intent15, 2);
                    appOpenStartup.showAd(parentActivity, listener);
                }
                return;
            case 24:
                Context context11 = homeFragment.getContext();
                Intent intent16 = new Intent(context11, StampMakerActivity.class);
                homeFragment.startActivity(intent16);
                return;
            // Any code not listed above opens the signatures tab (destination 2131363715).
            default:
                {
                    // Opens the signatures tab: back to the home tab first (inclusive), one copy of the tab,
                    // its saved state restored.
                    NavController navController = NavHostFragment.findNavController(homeFragment);
                    navController.navigate(2131363715, null, new NavOptions.Builder().setPopUpTo(2131363713, true)
                            .setLaunchSingleTop(true).setRestoreState(true).build());
                    return;
                }
        }
    }
}
