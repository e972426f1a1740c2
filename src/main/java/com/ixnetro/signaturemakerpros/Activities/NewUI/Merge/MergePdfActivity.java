/*
 * Collects the PDF files a user picks and starts the merge flow for them. onCreate looks up the
 * views, wires the listeners and adapters, and may preload one file passed in the "path_image"
 * extra. The add button opens the system picker, and onActivityResult appends the returned Uris to
 * the shared files list. It then switches the screen from the empty "add file" layout to the file
 * list and shows the merge button. The merge button opens a credit prompt whose callback runs
 * DelegatingHandler with code 8. mergeFiles_api_30 offers the same Uris to ChooserClickListener
 * through a confirmation dialog.
 */
package com.ixnetro.signaturemakerpros.Activities.NewUI.Merge;

import app.dispatch.ChooserClickListener;

import app.files.FileItemCallback;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.signature.ui.MultiTypeAdapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import app.storage.AppFolders;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dd.morphingbutton.MorphingButton;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;

import androidx.activity.EdgeToEdge;

import app.ads.InterstitialManager;

import app.items.DelegatingHandler;

import app.recycler.adapters.DocumentListAdapter;

import app.options.OptionItem;

import app.pdf.MergeClickListener;
import app.pdf.MergeStartClickListener;

import app.image.DateFormats;

import app.pdf.tools.OnPageSelectedListener;

import credit.AdForCreditFriendlyClass;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * The activity itself is the click listener for the add and merge buttons, and it is the callback
 * object handed to every DocumentListAdapter it creates.
 */
public class MergePdfActivity extends AppCompatActivity implements View.OnClickListener, OnPageSelectedListener, FileItemCallback
{
    public static final int DEFAULT_STATE = 0;
    public RelativeLayout addFileLayout;
    public RelativeLayout fileListLayout;
    public TextView fileCount;
    /**
     * The one list of picked Uris, kept in the order they were added, with no check for
     * duplicates. Once a file is added, filesAdapter.items points at this same list object, so
     * later additions reach the preview without another assignment.
     */
    public final ArrayList<Uri> files = new ArrayList<>();
    public RecyclerView fileListView, filePreview, optionGrid;
    /**
     * The adapter behind filePreview, created in onCreate with an empty list; refreshFileList
     * calls notifyDataSetChanged on it, so onCreate must assign it before any file is added.
     */
    public DocumentListAdapter filesAdapter;
    /**
     * The saved-files folder with a trailing "/", computed once in onCreate.
     */
    public String storagePath;
    public MultiTypeAdapter optionAdapter;
    public AlertDialog dialog;
    /**
     * Self-reference assigned in onCreate; the dialog builders, setupOptionGrid and the Snackbar
     * host read it, so they fail if called before onCreate.
     */
    public MergePdfActivity activity;
    public MorphingButton addButton, mergeButton;

    /**
     * If no app can handle the GET_CONTENT intent, startActivityForResult throws
     * ActivityNotFoundException; onClick catches it and shows a Snackbar.
     */
    public final void openFilePicker()
    {
        String str = Environment.getExternalStorageDirectory() + "/";
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        Uri uri = Uri.parse(str);
        intent.setDataAndType(uri, getString(R.string.any_file));

        // Lets the picker return several files at once; they come back as ClipData rather than a
        // single data Uri.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        Intent.createChooser(intent, getResources().getString(R.string.select_picture));
        // Request code 121 must match the check in onActivityResult, or the picked files are
        // ignored.
        startActivityForResult(intent, 121);
    }

    /**
     * Copies the current list into the dialog's listener and stores the shown dialog in the dialog
     * field. Cancel only dismisses the dialog; the merge button passes code 11, this activity, the
     * Uri array and the clicked view to ChooserClickListener.
     */
    public void mergeFiles_api_30(View view)
    {
        Uri[] uri = new Uri[0];
        // toArray with a zero-length array allocates an array of the exact size, for example
        // Uri[3] for three files. Files added after this call do not reach the listener.
        uri = files.toArray(uri);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setTitle(activity.getText(R.string.select_app_dialog_title));
        CharSequence body = activity.getText(R.string.select_app_dialog_body);
        builder.setMessage(body);
        String actionText = getString(R.string.cancel);
        ChooserClickListener listener = new ChooserClickListener(11, this, uri, view);
        builder.setNegativeButton(actionText, null);
        builder.setPositiveButton(R.string.merge_pdf, listener);
        dialog = builder.show();
    }

    /**
     * Builds a two-column grid holding a single option (PDF to images) with the pdf icon.
     * MultiTypeAdapter renders it with type 8. It needs optionGrid and activity to be set first,
     * which is why onCreate calls it late.
     */
    public final void setupOptionGrid()
    {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        optionGrid.setLayoutManager(manager);

        ArrayList<Object> options = new ArrayList<>();

        String[] colors = {"#121121","121112"};

        OptionItem item = new OptionItem();

        item.colors = new String[2];
        new HashMap<>();

        item.icon = activity.getResources().getDrawable(R.drawable.pdf_icon);
        item.title = activity.getString(R.string.pdf_to_images);
        item.colors = colors;

        options.add(item);

        // wrap the options in a MultiTypeAdapter and attach it to the grid
        optionAdapter = new MultiTypeAdapter(8, this, options);
        optionGrid.setAdapter(optionAdapter);
    }

    public final void refreshFileList()
    {
        // Orientation 0 is LinearLayoutManager.HORIZONTAL; each call installs a fresh
        // DocumentListAdapter over the files list on fileListView.
        fileListView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        DocumentListAdapter listAdapter = new DocumentListAdapter(files, this, this);

        fileListView.setAdapter(listAdapter);
        filesAdapter.notifyDataSetChanged();

        // The counter shows the list size, for example "4" after four picks.
        fileCount.setText(String.valueOf(files.size()));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the picker with RESULT_OK are handled; a cancelled pick or any other
        // request code leaves the list unchanged.
        if ((requestCode == 121 & resultCode == Activity.RESULT_OK))
        {
            if (data.getClipData() != null)
            {
                // The screen updates run once per picked item, so the final pass leaves the count
                // at the full total: 2 earlier files plus 3 picked show "5".
                int x = data.getClipData().getItemCount();
                for (int i = 0; i < x; i++)
                {
                    Uri imageUri = data.getClipData().getItemAt(i).getUri();
                    files.add(imageUri);
                    refreshFileList();
                    addButton.setText(R.string.add_more);
                    filePreview.setVisibility(View.VISIBLE);
                    filesAdapter.items = files;
                    filesAdapter.notifyDataSetChanged();
                    mergeButton.setVisibility(View.VISIBLE);
                    fileCount.setText(String.valueOf(files.size()));
                    addFileLayout.setVisibility(View.GONE);
                    fileListLayout.setVisibility(View.VISIBLE);
                }

            } else if (data.getData() != null)
            {
                files.add(data.getData());
                refreshFileList();
                addButton.setText(getString(R.string.add_more));
                filePreview.setVisibility(View.VISIBLE);
                filesAdapter.items = files;
                filesAdapter.notifyDataSetChanged();
                mergeButton.setVisibility(View.VISIBLE);
                fileCount.setText(String.valueOf(files.size()));
                addFileLayout.setVisibility(View.GONE);
                fileListLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        // Only the merge and add button ids are handled; clicks from other views fall through
        // without effect.
        if (id == R.id.btn_merge)
        {
            // Uses the credit entry stored at index 15 of CreditUtils.creditList for the prompt.
            CreditModel model = (CreditModel) CreditUtils.creditList.get(15);
            // The lambda is handed to the prompt, which decides when it runs; it calls
            // onToggle(true) on a DelegatingHandler built with code 8.
            AdForCreditFriendlyClass creditPrompt = new AdForCreditFriendlyClass(this, model, "Merge Pdf", "Watch Ad & Merge", () -> new DelegatingHandler(MergePdfActivity.this, 8).onToggle(true), null);
            creditPrompt.show();
        }
        else if (id == R.id.btn_add)
        {
            try {
                openFilePicker();
            } catch (ActivityNotFoundException e)
            {
                AppCompatActivity host = activity;
                Objects.requireNonNull(host);
                // Duration 0 is Snackbar.LENGTH_LONG; the message is attached to the activity's
                // content root.
                Snackbar.make(host.findViewById(android.R.id.content), R.string.no_activity, 0).show();
            }
        }
    }

    /**
     * Steps run in a fixed order: views first, then adapters and the option grid. The "path_image"
     * extra is handled last because preloading touches fileCount, the buttons and filesAdapter.
     */
    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_mergepdf);

        RelativeLayout appBarLayout = findViewById(R.id.appBarLayout);
        DateFormats.applyInsets(appBarLayout, getWindow());

        fileListLayout = findViewById(2131363525);
        addFileLayout = findViewById(R.id.addFileTable);
        // The screen starts in its empty state, with the add layout shown and the file list hidden
        // until a file arrives.
        addFileLayout.setVisibility(View.VISIBLE);
        fileListLayout.setVisibility(View.GONE);

        activity = MergePdfActivity.this;
        NativeBannerSmall nativeSmallView = (NativeBannerSmall) findViewById(R.id.nativeSmall);
        fileListView = findViewById(R.id.listView);
        nativeSmallView.b(this, "YOUR_NATIVE_AD_UNIT_ID", true);

        PreferenceManager.getDefaultSharedPreferences(activity);

        InterstitialManager.Companion adConfig = InterstitialManager.companion;
        // An interstitial is requested only when none is ready, so a loaded ad is not loaded
        // again.
        if (!adConfig.getInstance().isReady())
        {
            adConfig.getInstance().loadInterstitial(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        }


        ImageView back = findViewById(R.id.imageViewBack);
        ((ConstraintLayout) findViewById(2131362237)).setOnClickListener(new MergeStartClickListener(this));
        findViewById(2131362096).setOnClickListener(new MergeClickListener(this, 0));
        // The back image uses MergeClickListener with mode 1, while the view above it uses mode 0.
        back.setOnClickListener(new MergeClickListener(this, 1));
        fileCount = findViewById(R.id.fileCount);

        addButton = findViewById(R.id.btn_add);
        mergeButton = findViewById(R.id.btn_merge);

        filePreview = findViewById(R.id.filePreview);

        MyApplication myApplicationInstance = MyApplication.instance;
        storagePath = AppFolders.savedFolder().concat("/");



        addButton.setOnClickListener(this);
        // Orientation 1 is LinearLayoutManager.VERTICAL for the preview list.
        filePreview.setLayoutManager(new LinearLayoutManager(this, 1, false));
        filePreview.smoothScrollBy(12, 12);
        // The preview adapter is set up with type 10 and fields filled in directly. Its items
        // start empty and are replaced by files when the first file is added.
        DocumentListAdapter previewAdapter = new DocumentListAdapter(10);
        previewAdapter.items = new ArrayList<>();
        previewAdapter.context = this;
        previewAdapter.secondary = this;

        filesAdapter = previewAdapter;
        filePreview.setAdapter(previewAdapter);
        optionGrid = findViewById(R.id.grid_options);
        setupOptionGrid();
        mergeButton.setOnClickListener(this);


        String savedFileName = getIntent().getStringExtra("path_image");
        // A non-empty "path_image" extra is turned into a file Uri and preloaded, so the screen
        // opens showing the list with one file and the merge button.
        if (savedFileName != null && !savedFileName.isEmpty())
        {
            File file = new File(savedFileName);
            Uri selectedImage = Uri.fromFile(file);
            if (selectedImage != null)
            {
                files.add(selectedImage);
                refreshFileList();
                addButton.setText(getString(R.string.add_more));
                filePreview.setVisibility(View.VISIBLE);
                filesAdapter.items = files;
                filesAdapter.notifyDataSetChanged();
                mergeButton.setVisibility(View.VISIBLE);
                fileCount.setText(String.valueOf(files.size()));
                addFileLayout.setVisibility(View.GONE);
                fileListLayout.setVisibility(View.VISIBLE);

            }
        }

    }


}
