/*
 * Lets the user pick a photo and stamp it with a text or image watermark. Size, rotation, opacity,
 * colour and position come from seek bars, a spinner and a colour picker. onCreate opens the
 * gallery at once, and onActivityResult stores the chosen photo in sourceBitmap. applyWatermark
 * builds a WatermarkConfig from the current inputs and renders it with WatermarkRenderer on an
 * RxJava io thread, handing the result to ActionHolder on the main thread. In image mode the
 * pattern is first tinted and scaled, and originalPattern and renderedPattern make each render
 * start again from the picked pattern. showWatermarkPicker lists saved images, newest first, in a
 * two-column grid dialog.
 */
package com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities;

import app.listeners.SelectionListener;

import app.image.DateFormats;
import app.image.MultiPurposeHolder;

import app.watermark.ui.AddSignatureClickListener;
import app.watermark.ui.BitmapLoader;
import app.watermark.ui.PasswordPromptClickListener;
import app.watermark.ui.PickImageClickListener;
import app.watermark.ui.ScanSignatureClickListener;
import app.watermark.ui.VisibilityCheckListener;
import app.watermark.ui.WatermarkDialogListener;
import app.watermark.ui.WatermarkRefreshListener;
import app.watermark.ui.WatermarkSeekListener;

import app.support.MultiTypeDispatcher;

import app.adapter.DelegatingHandler;
import app.adapter.MultiTypeHandler;

import app.signature.ui.MultiTypeAdapter;

import app.imagefilter.ImageEffects;

import app.ActionHolder;
import androidx.activity.result.ActivityResultLauncher;
import app.ads.InterstitialManager;
import app.items.AppSettings;
import watermarking.WatermarkRenderer;


import watermarking.Alignment;
import watermarking.WatermarkConfig;

import ui.text.TextChangeWatcher;

import androidx.activity.EdgeToEdge;



import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnetro.PremiumNew.PremiumActivity;
import com.ixnetro.signaturemakerpros.R;
import com.google.android.gms.common.util.Strings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class ImgWatermarkActivity extends AppCompatActivity {

    // Views
    public ImageView previewView;
    /**
     * Its background shows the current watermark colour, which starts as red.
     */
    public LinearLayout previewLayout;
    public TextInputEditText textInput;
    /**
     * applyWatermark reads exactly one mode: text when textRadio is checked, otherwise image when
     * imageRadio is checked.
     */
    public RadioButton textRadio, imageRadio;
    /**
     * A click on optionCard goes to PasswordPromptClickListener, and a click on actionCard goes to
     * WatermarkRefreshListener.
     */
    public CardView optionCard, actionCard, hiddenCard;
    /**
     * Each seek bar has its own WatermarkSeekListener, with code 0 for size, 1 for rotation and 2
     * for alpha.
     */
    public SeekBar alphaSeekBar, rotationSeekBar, sizeSeekBar;
    /**
     * Its selected index is turned into an Alignment by toWatermarkPosition each time a watermark
     * is built.
     */
    public Spinner positionSpinner;

    // Params Variables for SeekBar
    public int opacity = 100, sizePercent = 100, rotation = 45, color = Color.RED;
    // Bitmaps
    public Bitmap sourceBitmap, cachedBitmap, patternBitmap;
    // Constants
    public static final int ZERO_VALUE = 0;

    // Menu Item
    public MenuItem premiumMenuItem;

    // Paths of the saved images listed in the picker
    public AlertDialog dialog;
    /**
     * Replaced on each showWatermarkPicker call with the files in the app's external folder,
     * reversed to newest first. The picker adapter reads this same list object.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    // The pattern as picked, and the last tinted, scaled copy made from it
    private Bitmap originalPattern, renderedPattern;
    // The render in progress, if any
    private rx.Subscription renderSubscription;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_image_watermark);
        DateFormats.applyInsets(findViewById(R.id.main), getWindow());

        getSupportActionBar().setTitle(getString(R.string.add_image_watermark));
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        findViewById(R.id.bannerLayoutNew).setVisibility(View.GONE);
        InterstitialManager ads = InterstitialManager.companion.getInstance();
        // An interstitial is requested only when none is loaded yet, so reopening the screen does
        // not ask for another.
        if (!ads.isLoaded()) {
            ads.loadAd(this, "ca-app-pub-0000000000000000/0000000000");
        }

        if (AppSettings.getInstance().premium){
            findViewById(R.id.bannerLayoutNew).setVisibility(View.GONE);
        }

        // SeekBars
        alphaSeekBar = findViewById(R.id.alphaSeekBar);
        rotationSeekBar = findViewById(R.id.rotationSeekBar);
        sizeSeekBar = findViewById(R.id.sizeSeekBar);

        // Radio Buttons
        textRadio = findViewById(R.id.textRadio);
        imageRadio = findViewById(R.id.imageRadio);

        // Image Views
        previewView = findViewById(R.id.previewView);

        hiddenCard = findViewById(R.id.hiddenCard);
        // The hidden card starts out gone.
        hiddenCard.setVisibility(View.GONE);

        previewLayout = findViewById(R.id.previewLayout);
        CardView backWhite = findViewById(R.id.colorPickerCard);
        optionCard = findViewById(R.id.optionCard);
        // EditText
        textInput = findViewById(R.id.textInput);
        // The pre-filled text gives text mode something to render before the user types. The
        // watcher is created with code 2.
        textInput.setText(getString(R.string.watermark_default_text));
        textInput.addTextChangedListener(new TextChangeWatcher(this, 2));

        // Pick an Image from Storage


        int PICK_IMAGE_GALLERY = 12345;
        // The gallery opens on every onCreate, recreation included, and the pick returns to
        // onActivityResult under request code 12345.
        Intent pickImageIntent = new Intent(Intent.ACTION_PICK);
        pickImageIntent.setType("image/*");
        startActivityForResult(pickImageIntent, PICK_IMAGE_GALLERY);

        // Each radio button gets its own VisibilityCheckListener, with code 0 for text and 1 for
        // image.
        textRadio.setOnCheckedChangeListener(new VisibilityCheckListener(this, 0));
        imageRadio.setOnCheckedChangeListener(new VisibilityCheckListener(this, 1));

        previewLayout.setBackgroundColor(color);

        positionSpinner = findViewById(R.id.positionSpinner);
        // Index 9 maps to Alignment.TILE, so the watermark starts tiled over the whole image.
        positionSpinner.setSelection(9);
        positionSpinner.setOnItemSelectedListener(new SelectionListener(this, 2));
        optionCard.setOnClickListener(new PasswordPromptClickListener(this));

        sizeSeekBar.setOnSeekBarChangeListener(new WatermarkSeekListener(this, 0));

        CardView colorPickerCard = findViewById(R.id.colorPickerCard);
        colorPickerCard.setOnClickListener(new WatermarkDialogListener(this));

        rotationSeekBar.setOnSeekBarChangeListener(new WatermarkSeekListener(this, 1));

        alphaSeekBar.setOnSeekBarChangeListener(new WatermarkSeekListener(this, 2));
        actionCard = findViewById(R.id.actionCard);
        CardView addImageWatermarkBtn = findViewById(R.id.addImage);
        addImageWatermarkBtn.setOnClickListener(new PickImageClickListener(this));
        actionCard.setOnClickListener(new WatermarkRefreshListener(this));

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery request started in onCreate is handled. A cancelled pick or missing
        // data leaves sourceBitmap as it was, and applyWatermark builds nothing while it is null.
        if (requestCode == 12345 && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            try {
                // The photo is decoded at full size and shown without a watermark until a render
                // arrives.
                sourceBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                previewView.setImageBitmap(sourceBitmap);

            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Could not load the selected image", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Builds the watermark settings from the current inputs and renders the watermark on the image
     */
    public final void applyWatermark(final int offset, final int size, final int gradientStart, final int gradientEnd) {

        // offset becomes the rotation and gradientStart the alpha. size is the text size in text
        // mode and the overlay side in image mode, and gradientEnd is the tint colour. params
        // stays null, and nothing is rendered, when there is no photo, no mode is checked, or
        // image mode has no pattern.
        WatermarkConfig params = null;

        if (textRadio.isChecked()) {
            Editable editable = textInput.getText();
            // A null Editable or empty or whitespace-only input falls back to the literal text
            // "Watermark".
            String text = "Watermark";
            if (editable != null) {
                String value = editable.toString();
                if (!Strings.isEmptyOrWhitespace(value)) {
                    text = value;
                }
            }
            if (sourceBitmap != null) {
                Alignment position = toWatermarkPosition(positionSpinner.getSelectedItemPosition());
                params = new WatermarkConfig();
                params.baseImage = sourceBitmap;
                params.textSize = size;
                params.textColor = color;
                params.position = position;
                params.text = text;
                params.overlayImage = null;
                params.alpha = gradientStart;
                params.rotation = offset;
                // The 60-pixel margins are fixed; position, size, colour, alpha and rotation
                // follow the inputs.
                params.marginX = 60;
                params.marginY = 60;
            }
        } else {

            if (imageRadio.isChecked()) {
                if (patternBitmap != null) {
                    // If the pattern is still the copy this method made last time, it is swapped
                    // back to the picked original, so repeated renders never tint and shrink an
                    // already tinted, shrunk image. Any other bitmap is a new pick and becomes the
                    // original.
                    if (patternBitmap == renderedPattern) {
                        patternBitmap = originalPattern;
                    } else {
                        originalPattern = patternBitmap;
                    }
                    int width = patternBitmap.getWidth();
                    int height = patternBitmap.getHeight();
                    // Both gradient stops are gradientEnd, so the shader paints one flat colour.
                    int startColor = gradientEnd;
                    int endColor = gradientEnd;

                    Bitmap bmOverlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                    Canvas canvas = new Canvas(bmOverlay);
                    // draw patternBitmap image and color over it
                    canvas.drawBitmap(patternBitmap, 0, 0, null);

                    Paint paint = new Paint();
                    // create a gradient from top to bottom
                    Shader shader = new LinearGradient(0, 0, 0, height, startColor, endColor, Shader.TileMode.CLAMP);
                    paint.setShader(shader);
                    // this makes the gradient apply only to the alpha mask
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

                    // draws the gradient with alpha mask to canvas
                    canvas.drawRect(0, 0, width, height, paint);

                    // Pixels that were white in the pattern stay white
                    int WHITE = 0xFFFFFFFF;
                    // The check compares exact ARGB values, so only fully opaque pure white pixels
                    // are put back, and near-white ones stay tinted. For a black signature on
                    // white tinted red, the strokes turn red and the background stays white.
                    int[] bitmapArray = new int[patternBitmap.getHeight() * patternBitmap.getWidth()];
                    int[] modifiedBitmap = new int[patternBitmap.getHeight() * patternBitmap.getWidth()];
                    patternBitmap.getPixels(bitmapArray, 0, patternBitmap.getWidth(), 0, 0, patternBitmap.getWidth(), patternBitmap.getHeight());
                    bmOverlay.getPixels(modifiedBitmap, 0, bmOverlay.getWidth(), 0, 0, bmOverlay.getWidth(), bmOverlay.getHeight());
                    for (int i = 0; i < bitmapArray.length; i++) {
                        if (bitmapArray[i] == WHITE) {
                            modifiedBitmap[i] = WHITE;
                        }
                    }
                    bmOverlay.setPixels(modifiedBitmap, 0, patternBitmap.getWidth(), 0, 0, patternBitmap.getWidth(), patternBitmap.getHeight());

                    // Scales to a size-by-size square without keeping the aspect ratio, so a
                    // 600x400 pattern at size 200 becomes 200x200. size must be above zero, or
                    // createScaledBitmap throws.
                    Bitmap readyForPreview = Bitmap.createScaledBitmap(bmOverlay, size, size, true);
                    // The tinted, scaled copy replaces the pattern. The next call starts again from
                    // the picked image.
                    patternBitmap = readyForPreview;
                    renderedPattern = readyForPreview;


                    if (sourceBitmap != null) {
                        Alignment position = toWatermarkPosition(positionSpinner.getSelectedItemPosition());
                        params = new WatermarkConfig();
                        params.baseImage = sourceBitmap;
                        // In image mode the text fields get fixed values, and the scaled overlay
                        // carries the watermark.
                        params.textSize = 40;
                        params.textColor = Color.BLACK;
                        params.position = position;
                        params.text = null;
                        params.overlayImage = readyForPreview;
                        params.alpha = gradientStart;
                        params.rotation = offset;
                        params.marginX = 60;
                        params.marginY = 60;
                    }
                }
            }
        }

        WatermarkRenderer repeater = new WatermarkRenderer(this);
        if (params != null) {
            WatermarkRenderer.validate(params);
            // Render the watermark on a worker scheduler and deliver the result on the UI scheduler
            BitmapLoader loader = new BitmapLoader(repeater, params);
            // defer calls the loader only on subscription, so the render runs on the io scheduler.
            // The subscription is kept so that onDestroy can stop a pending result from being
            // delivered.
            renderSubscription = rx.Single.defer(loader).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(rendered -> new ActionHolder(this, 8).onResult(rendered), e -> {
                        // A render error only logs and shows a toast, and the preview keeps
                        // whatever it showed before.
                        e.printStackTrace();
                        Toast.makeText(this, "Could not render the watermark", Toast.LENGTH_SHORT).show();
                    });
        }


    }

    /**
     * Retrieve the desired watermark position based on user selection in the spinner
     *
     * @return The enlisted value of WatermarkPosition using index of spinner
     */
    public static Alignment toWatermarkPosition(int position) {
        // Indices 0 to 8 walk a three-by-three grid row by row from the top left, and 9 is TILE.
        // Any other value, including -1 when nothing is selected, falls back to CENTER.
        switch (position) {
            case 0:
                return Alignment.TOP_LEFT;
            case 1:
                return Alignment.TOP_CENTER;
            case 2:
                return Alignment.TOP_RIGHT;
            case 3:
                return Alignment.CENTER_LEFT;
            case 4:
                return Alignment.CENTER;
            case 5:
                return Alignment.CENTER_RIGHT;
            case 6:
                return Alignment.BOTTOM_LEFT;
            case 7:
                return Alignment.BOTTOM_CENTER;
            case 8:
                return Alignment.BOTTOM_RIGHT;
            case 9:
                return Alignment.TILE;
            default:
                return Alignment.CENTER;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        premiumMenuItem = menu.findItem(R.id.premium);
        // The premium entry is hidden for premium users; the null check covers a menu without that
        // item.
        if (premiumMenuItem != null && AppSettings.getInstance().premium) {
            premiumMenuItem.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.premium:
                Intent premiumActivity = new Intent(this, PremiumActivity.class);
                startActivity(premiumActivity);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }


        // Items handled above still return false.
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rechecks premium status when the screen resumes, for example on return from
        // PremiumActivity. invalidateOptionsMenu rebuilds the menu, and onCreateOptionsMenu then
        // hides the entry again.
        if (premiumMenuItem != null) {
            if (AppSettings.getInstance().premium) {
                premiumMenuItem.setVisible(false);
                invalidateOptionsMenu();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super keeps a render that is still running from reaching
        // ActionHolder after the activity is gone.
        if (renderSubscription != null) {
            renderSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Builds the picker from a bottom-sheet layout shown inside an AlertDialog, and stores the
     * dialog on the activity so that other code can dismiss it.
     */
    public static void showWatermarkPicker(ImgWatermarkActivity activity) {
        View bottomSheet = LayoutInflater.from(activity).inflate(R.layout.bottomsheet_watermark_image, null);
        RecyclerView recyclerView = (RecyclerView) (bottomSheet.findViewById(R.id.items));

        // Options
        TextView title = bottomSheet.findViewById(R.id.title);
        TextView subTitle = bottomSheet.findViewById(R.id.subTitle);
        ImageView icon = bottomSheet.findViewById(R.id.icon);

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(gridLayoutManager);


        activity.imagePaths.clear();

        // Reads only the top level of the app-specific external folder named ImageEffects.appName.
        // A missing folder, or a path that is not a folder, leaves the list empty.
        File file = activity.getApplicationContext().getExternalFilesDir(ImageEffects.appName);
        ArrayList<String> dataList = new ArrayList<>();
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    // Sorts oldest first by modification time; the reversal below turns this into
                    // newest first.
                    Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
                    for (File f : files) {
                        dataList.add(f.getAbsolutePath());
                    }
                }
            }
        }
        activity.imagePaths = dataList;

        title.setText(activity.getString(R.string.image_watermark_title));
        // With no saved images the subtitle is hidden and the grid has no items.
        if (activity.imagePaths.size() == 0) {
            subTitle.setVisibility(View.GONE);
        } else {
            subTitle.setText(activity.getString(R.string.select_sticker));
        }
        activity.imagePaths.size();
        // Buttons Clicks
        MaterialCardView addImage = bottomSheet.findViewById(R.id.addImages);
        // Both cards share AddSignatureClickListener and are told apart by code: 0 to add an
        // image, 1 to add a signature.
        addImage.setOnClickListener(new AddSignatureClickListener(activity, 0));

        MaterialCardView addSignature = bottomSheet.findViewById(R.id.addSignature);
        addSignature.setOnClickListener(new AddSignatureClickListener(activity, 1));

        MaterialCardView scanSignature = bottomSheet.findViewById(R.id.scanSignature);
        scanSignature.setOnClickListener(new ScanSignatureClickListener(activity));

        alertBuilder.setView(bottomSheet);

        // Newest images first
        ArrayList<String> paths = activity.imagePaths;
        MultiTypeAdapter adapter = new MultiTypeAdapter(1);
        adapter.items = paths;
        // The adapter holds this same list object, so reversing it after the assignment still
        // changes the order the adapter shows.
        Collections.reverse(paths);
        adapter.source = activity;
        recyclerView.setAdapter(adapter);
        activity.dialog = alertBuilder.create();
        activity.dialog.show();
    }

    // Launchers for picking content
    public final ActivityResultLauncher<android.content.Intent> pickTextLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiTypeDispatcher(this, 9));

    /**
     * Launchers are registered in field initialisers, which run before onCreate;
     * registerForActivityResult must be called before the activity is started. Each handler is
     * created with code 9.
     */
    public final ActivityResultLauncher<android.content.Intent> pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DelegatingHandler(this, 9));

    public final ActivityResultLauncher<android.content.Intent> pickFileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiTypeHandler(this, 9));
}
