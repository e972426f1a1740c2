/*
 * Shows a screen listing sync history entries that ItemFormatter reads from the app's default
 * shared preferences. onCreate builds the formatter and the RecyclerView, then calls
 * refreshHistoryList, which wraps the current history in a new SyncHistoryAdapter. It then shows
 * either the list or an empty-state view. The clear menu item deletes three history keys from
 * those preferences, rebuilds the adapter and forces the empty view. Both fields are set only in
 * onCreate, so any method that reads them before then throws.
 */
package com.ixnetro.signaturemakerpros.CloudBackUp;

import androidx.core.view.ViewCompat;
import handlers.ViewInsetsHandler;

import app.backup.drive.SyncHistoryAdapter;


import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import android.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.ActionBar;
import com.ixnetro.signaturemakerpros.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.activity.EdgeToEdge;

import java.util.List;
import java.util.WeakHashMap;

import app.format.ItemFormatter;

public final class SyncHistoryActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Created in onCreate. It supplies the history list and exposes the preferences object that
     * the clear action edits.
     */
    public ItemFormatter formatter;
    public RecyclerView recyclerView;

    /**
     * Up navigation simply finishes the activity; returning true marks the event as handled.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Reads the history again on every call and replaces the adapter rather than updating the old
     * one. It must run after onCreate has assigned both fields, or it throws Kotlin's
     * uninitialized-property exception.
     */
    public final void refreshHistoryList() {
        ItemFormatter itemFormatter = this.formatter;
        if (itemFormatter != null) {
            List syncHistory = itemFormatter.getSyncHistory();
            ItemFormatter itemFormatter2 = this.formatter;
            if (itemFormatter2 != null) {
                RecyclerView.Adapter multiTypeAdapter = new SyncHistoryAdapter(syncHistory, itemFormatter2);
                RecyclerView recyclerView = this.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setAdapter(multiTypeAdapter);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    // throwUninitializedPropertyAccessException always throws, so this throw is
                    // never reached.
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("formatter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("formatter");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Drawing edge to edge is switched on before the layout is set. The insets listener on the
        // root view then receives the system bar insets.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_manage_storage);
        View findViewById = findViewById(R.id.main);
        ViewInsetsHandler multiplexListener = new ViewInsetsHandler();
        ViewCompat.setOnApplyWindowInsetsListener(findViewById, multiplexListener);
        MaterialToolbar materialToolbar = (MaterialToolbar) findViewById(R.id.toolbar);
        setSupportActionBar(materialToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Mode 0 is MODE_PRIVATE. The name used is that of the default preferences file, so the
        // formatter sees the app's normal settings.
        SharedPreferences sharedPreferences = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), 0);
        Intrinsics.checkNotNull(sharedPreferences);
        this.formatter = new ItemFormatter(sharedPreferences, this);
        View findViewById2 = findViewById(R.id.backupHistoryList);
        RecyclerView recyclerView = (RecyclerView) findViewById2;
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            // The layout manager is set before refreshHistoryList attaches the adapter, so the
            // list can lay out its first items.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            refreshHistoryList();
            View findViewById3 = findViewById(R.id.emptyView);
            LinearLayout linearLayout = (LinearLayout) findViewById3;
            ItemFormatter itemFormatter = this.formatter;
            if (itemFormatter != null) {
                // Visibility depends only on the sync history list. A non-empty list shows the
                // RecyclerView and hides emptyView; an empty one does the reverse.
                if (!itemFormatter.getSyncHistory().isEmpty()) {
                    RecyclerView recyclerView2 = this.recyclerView;
                    if (recyclerView2 != null) {
                        recyclerView2.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                }
                RecyclerView recyclerView3 = this.recyclerView;
                if (recyclerView3 != null) {
                    recyclerView3.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("formatter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sync_history, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Any item other than clearHistory, including home, is left to the superclass.
        if (menuItem.getItemId() != R.id.clearHistory) {
            return super.onOptionsItemSelected(menuItem);
        }
        ItemFormatter itemFormatter = this.formatter;
        if (itemFormatter != null) {
            SharedPreferences sharedPreferences = (SharedPreferences) itemFormatter.preferences;
            // This removes the sync, backup and restore keys in one edit. apply() changes the
            // in-memory values at once and writes them to disk in the background.
            sharedPreferences.edit().remove("sync_history").remove("backup_history").remove("restore_history").apply();
            refreshHistoryList();
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                // The empty state is set directly instead of rechecking the list, because every
                // history key was just removed.
                recyclerView.setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.emptyView)).setVisibility(View.VISIBLE);
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("formatter");
        throw null;
    }
}
