/*
 * Builds an edge-to-edge screen with a two-column document grid for one project, taking the
 * project from the launching intent and leaving the loading to ScreenBackgroundTask.
 */
package com.ixnetro.signaturemakerpros.Activities.documentscanner;

import app.ui.actions.ActionClickListener;

import app.doc2pdf.ScreenBackgroundTask;

import com.google.android.material.elevation.SurfaceColors;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.DateFormats;
import androidx.activity.EdgeToEdge;
import app.recycler.adapters.DocumentListAdapter;

import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Two-column grid of a project's documents. Loading runs in ScreenBackgroundTask, which is started
 * on create and again after request 5009 returns RESULT_OK.
 */
public class SelectedPicturesActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    public RecyclerView recyclerView;
    public DocumentListAdapter adapter;
    public ArrayList selectedItems;
    public File[] files;
    public String projectUuid;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge is enabled before setContentView, and DateFormats.applyWindowInsets then
        // applies the window insets to the root layout.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_selected_pictures_doc);

        ConstraintLayout constraintLayout = findViewById(R.id.main);
        DateFormats.applyWindowInsets(constraintLayout, getWindow());

        Window win = getWindow();
        // One of two fixed system UI flag sets, chosen by whether the platform is O_MR1 or later;
        // both bars then take the SURFACE_2 colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            win.getDecorView().setSystemUiVisibility(-2147475440);
        } else {
            win.getDecorView().setSystemUiVisibility(-2147475456);
        }

        int doc_container_color = SurfaceColors.SURFACE_2.getColor(this);
        win.setStatusBarColor(doc_container_color);
        win.setNavigationBarColor(doc_container_color);


        // Starts empty on every create.
        selectedItems = new ArrayList<>();

        ImageView closeImg = findViewById(R.id.closeImg);
        // Closing goes through ActionClickListener with code 10.
        closeImg.setOnClickListener(new ActionClickListener(SelectedPicturesActivity.this, 10));


        recyclerView = findViewById(R.id.docRecyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);


        // projectUuid stays null when the intent has no extras or no such key; it is set before
        // the task is started below.
        if (getIntent().getExtras() != null) {
            projectUuid = getIntent().getExtras().getString("projectUuid",
                    null);
        }

        new ScreenBackgroundTask(SelectedPicturesActivity.this).execute(new String[0]);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ((resultCode == RESULT_OK) && (requestCode == 5009)) {
            // Other request codes and cancelled results leave the grid as it is.
            new ScreenBackgroundTask(SelectedPicturesActivity.this).execute(new String[0]);
        }
    }

}
