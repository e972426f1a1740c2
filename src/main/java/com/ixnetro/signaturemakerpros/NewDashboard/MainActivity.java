package com.ixnetro.signaturemakerpros.NewDashboard;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixnetro.signaturemakerpros.DocumentViewer.DocumentViewerActivity;
import com.ixnetro.signaturemakerpros.R;

/**
 * The main screen: a navigation host with the home, all-tools, saved-signatures and settings tabs, switched by the
 * bottom navigation. The home tab's storage tile asks for storage access through this activity (request 112); once
 * granted, the document viewer opens.
 */
public class MainActivity extends AppCompatActivity {
    public static final int STORAGE_PERMISSION_REQUEST = 112;

    public NavController navController;
    public BottomNavigationView navView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.navView = findViewById(R.id.nav_view);
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        this.navController = host.getNavController();
        // The graph is an xml resource (this aapt has no navigation resource type). On a recreated activity
        // setGraph brings back the saved back stack.
        this.navController.setGraph(R.xml.mobile_navigation);
        this.navView.setOnItemSelectedListener(this::selectTab);
        this.navController.addOnDestinationChangedListener((controller, destination, arguments) -> markTab(destination));
    }

    /** Shows the tab of the given destination id, keeping one copy of each tab on the back stack. */
    public boolean selectTab(MenuItem item) {
        return showTab(item.getItemId());
    }

    public boolean showTab(int destinationId) {
        NavDestination current = navController.getCurrentDestination();
        if (current != null && current.getId() == destinationId) {
            return true;
        }
        NavOptions options = new NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
            .setPopUpTo(navController.getGraph().getStartDestinationId(), false, true)
            .build();
        navController.navigate(destinationId, null, options);
        return true;
    }

    private void markTab(NavDestination destination) {
        MenuItem item = navView.getMenu().findItem(destination.getId());
        if (item != null && !item.isChecked()) {
            item.setChecked(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, DocumentViewerActivity.class));
        }
    }
}
