/*
 * Shows the device's documents in tabs, scanning storage first when no files are cached yet.
 * onCreate binds the tab bar, pager and progress bar; if FileRepository.files is empty it checks
 * storage access and either starts a FileScanTask or asks for access, otherwise it builds the tabs
 * at once. The activity passes itself to FileScanTask as the ScanListener whose onScanComplete
 * installs a FileTabsAdapter, links the tabs, hides the progress bar and shows the tabs.
 * Runtime-permission results come back to onRequestPermissionsResult under request code 112, while
 * the all-files settings screen reports through permissionLauncher.
 */
package com.ixnetro.signaturemakerpros.DocumentViewer;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.ActionBar;
import com.ixnetro.signaturemakerpros.R;
import com.google.android.material.tabs.TabLayout;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;

import app.image.DateFormats;
import app.filebrowser.FileRepository;
import app.filebrowser.FileScanTask;
import app.filebrowser.FileTabsAdapter;
import app.filebrowser.ScanListener;
import app.loader.SortListener;

import androidx.activity.EdgeToEdge;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import android.content.pm.PackageManager;

public final class DocumentViewerActivity extends AppCompatActivity implements ScanListener {
    public TabLayout tabLayout;

    public ViewPager viewPager;

    public ProgressBar progressBar;
    /**
     * Checked on versions before Android 11; either of the two being granted counts as storage
     * access.
     */
    public final String[] readWriteStoragePermissions = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Same two permissions, used by the fallback request at the end of the empty-list branch in
     * onCreate.
     */
    public final String[] fallbackStoragePermissions = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Registered as a field initializer, since AndroidX requires result launchers to be registered
     * before the activity starts; the settings-screen result goes to a SortListener built with
     * this activity and 2.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new SortListener(this, 2));

    /**
     * Returns the tab bar bound in onCreate and throws an uninitialized-property error if called
     * before it is bound.
     */
    public final TabLayout getTabLayout() {
        TabLayout tabLayout1 = this.tabLayout;
        if (tabLayout1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tablayout");
            throw null;
        }
        return tabLayout1;
    }

    @Override
    public final void onScanComplete() {
        // The null checks throw if the scan completes before onCreate has bound the pager and
        // progress bar.
        ViewPager viewPager1 = this.viewPager;
        if (viewPager1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        // A fresh adapter is installed each time a scan completes, replacing any earlier one.
        viewPager1.setAdapter(new FileTabsAdapter(supportFragmentManager));
        TabLayout tabs = getTabLayout();
        ViewPager viewPager2 = this.viewPager;
        if (viewPager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        // Linking after the adapter is set lets the tab bar create one tab per adapter page,
        // titled from the adapter.
        tabs.setupWithViewPager(viewPager2);
        ProgressBar progressBar1 = this.progressBar;
        if (progressBar1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("simpleProgressBar");
            throw null;
        }
        // The progress bar covers the wait for the scan; once tabs exist it is removed and the tab
        // bar, hidden since onCreate, is shown.
        progressBar1.setVisibility(View.GONE);
        getTabLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_pdf_main);
        View findViewById = findViewById(R.id.ConstraintLayout_pdf_main);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        DateFormats.applyWindowInsets((ConstraintLayout) findViewById, getWindow());
        TabLayout findViewById2 = (TabLayout) findViewById(R.id.tablayout);
        Intrinsics.checkNotNullParameter(findViewById2, "<set-?>");
        this.tabLayout = findViewById2;
        // Kept hidden until the pager has an adapter, so no tabs show while the scan runs.
        getTabLayout().setVisibility(View.GONE);
        ViewPager findViewById3 = (ViewPager) findViewById(R.id.viewPager);
        Intrinsics.checkNotNullParameter(findViewById3, "<set-?>");
        this.viewPager = findViewById3;
        ProgressBar findViewById4 = (ProgressBar) findViewById(R.id.simpleProgressBar);
        Intrinsics.checkNotNullParameter(findViewById4, "<set-?>");
        this.progressBar = findViewById4;
        // A non-empty list means an earlier scan already filled the shared file list, so storage
        // is not scanned again and the tabs are built straight away.
        if (FileRepository.files.isEmpty()) {
            boolean storageGranted = false;
            boolean accessRequested = false;
            // On Android 11 and later the all-files access setting governs storage; earlier
            // versions rely on the runtime read and write permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    try {
                        // Opens this app's own all-files access page, addressed by a package: URI
                        // built from the package name.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setData(Uri.parse(String.format("package:%s", Arrays.copyOf(new Object[]{getApplicationContext().getPackageName()}, 1))));
                        this.permissionLauncher.launch(intent);
                    } catch (Exception exception) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        this.permissionLauncher.launch(intent);
                    }
                    // Records that a request is under way so the branches below do not ask again.
                    accessRequested = true;
                } else {
                    storageGranted = true;
                }
            } else if (ContextCompat.checkSelfPermission(this, this.readWriteStoragePermissions[0]) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, this.readWriteStoragePermissions[1]) == PackageManager.PERMISSION_GRANTED) {
                storageGranted = true;
            } else {
                // The answer arrives in onRequestPermissionsResult with request code 112, which
                // then starts the scan.
                ActivityCompat.requestPermissions(this, this.readWriteStoragePermissions, 112);
                accessRequested = true;
            }

            // Access is already held, so the scan starts now and onScanComplete builds the tabs
            // when it finishes.
            if (storageGranted) {
                new FileScanTask(this, this).execute(new String[0]);
            } else if (!accessRequested && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse(String.format("package:%s", Arrays.copyOf(new Object[]{getApplicationContext().getPackageName()}, 1))));
                    this.permissionLauncher.launch(intent);
                } catch (Exception exception) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    this.permissionLauncher.launch(intent);
                }
            } else if (!accessRequested) {
                ActivityCompat.requestPermissions(this, this.fallbackStoragePermissions, 112);
            }
        } else {
            // Files are already known, so the same tab setup as onScanComplete runs immediately.
            ViewPager viewPager1 = this.viewPager;
            if (viewPager1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            }
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            viewPager1.setAdapter(new FileTabsAdapter(supportFragmentManager));
            TabLayout tabs = getTabLayout();
            ViewPager viewPager2 = this.viewPager;
            if (viewPager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            }
            tabs.setupWithViewPager(viewPager2);
            ProgressBar progressBar1 = this.progressBar;
            if (progressBar1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("simpleProgressBar");
                throw null;
            }
            progressBar1.setVisibility(View.GONE);
            getTabLayout().setVisibility(View.VISIBLE);
        }
        // The action bar is null when the theme provides none, hence the check before setting the
        // title.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.documents));
        }
        NativeBannerSmall nativeBannerSmall = (NativeBannerSmall) findViewById(R.id.nativeBannerSmall);
        int bannerField = NativeBannerSmall.q;
        nativeBannerSmall.b(this, "ca-app-pub-0000000000000000/0000000000", false);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted and is treated as not granted.
        boolean isEmpty = grantResults.length == 0;
        if (requestCode == 112) {
            // Only the first permission's result decides; 0 equals
            // PackageManager.PERMISSION_GRANTED.
            if (!isEmpty && grantResults[0] == 0) {
                new FileScanTask(this, this).execute(new String[0]);
            }
        }
    }
}
