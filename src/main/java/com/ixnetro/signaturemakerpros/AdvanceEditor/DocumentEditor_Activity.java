package com.ixnetro.signaturemakerpros.AdvanceEditor;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.R;
import com.nguyenhoanglam.imagepicker.model.Config;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import app.editor.EditorItemAdapter;
import app.util.ViewInflater;
import app.ui.actions.ActionClickListener;
import app.image.ImageFilters;
import app.imagefilter.ImageEffects;
import app.recycler.adapters.DocumentListAdapter;
import ja.burhanrashid52.photoeditor.DrawingView;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import tools.EditorTool;
import tools.ToolType;

/**
 * The photo editor: the shared picture (ImageEffects.processedBitmap, set by the screen that opens this one) under
 * stickers, with a tool bar (effects, stamps, brush, image, marker, text, link, overlay, colour) whose entries open
 * their panels. Back closes an open panel first.
 */
public class DocumentEditor_Activity extends AppCompatActivity {
    /** The editor last created; a page picker loads pages through it. */
    public static DocumentEditor_Activity instance;
    /** The pages the editor can show (the picture it opened with is page 0) and the one shown. */
    public final ArrayList<Bitmap> pageSource = new ArrayList<>();
    public int currentPage;
    public PhotoEditorView photoEditorView;
    public PhotoEditor photoEditor;
    /** The editor's drawing layer, a child of photoEditorView (the editor itself does not hand it out). */
    public DrawingView drawingView;
    public StickerView stickerView;
    public ImageView overlayImageView;
    public final ImageFilters imageFilters = new ImageFilters();

    public RecyclerView toolMenu;
    public View bottomBar;

    public View documentPanel;
    public RecyclerView documentRecycler;
    public DocumentListAdapter documentAdapter;
    public String[] documentItems;

    public View stampLayout;
    public RecyclerView stampRecycler;
    public View emptyStampView;
    public EditorItemAdapter stampAdapter;
    public final ArrayList<String> stampPaths = new ArrayList<>();
    public View toolsLayout;
    public SeekBar opacitySeekBar;

    public int brushColor = Color.BLACK;
    public View drawPanel;
    public View shapeOptions;
    public View brushOptions;
    public ImageView shapeIcon;
    public ImageView sizeIcon;
    public TextView shapeTabLabel;
    public TextView brushTabLabel;
    public TextView eraserTabLabel;

    public View markerPanel;
    public View markerActions;
    public View markerOptions;
    public ImageView markerIcon;
    public ImageView markerSizeIcon;
    public TextView markerTabLabel;
    public TextView markerSizeTabLabel;
    public Animator markerTool;

    public View textInputPanel;
    public EditText textInput;
    public String currentText = "";
    public Typeface selectedTypeface = Typeface.DEFAULT;
    public Typeface editorTypeface = Typeface.DEFAULT;

    public View overlayPanel;
    public RecyclerView overlayRecycler;
    public EditorItemAdapter overlayAdapter;
    public View filterPanel;
    public RecyclerView filterRecycler;
    public EditorItemAdapter filterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_editor);
        photoEditorView = findViewById(R.id.editor_photo);
        photoEditor = new PhotoEditor.Builder(this, photoEditorView).build();
        for (int i = 0; i < photoEditorView.getChildCount(); i++) {
            if (photoEditorView.getChildAt(i) instanceof DrawingView) {
                drawingView = (DrawingView) photoEditorView.getChildAt(i);
            }
        }
        stickerView = findViewById(R.id.editor_stickers);
        overlayImageView = findViewById(R.id.editor_overlay);
        toolMenu = findViewById(R.id.editor_tools);
        bottomBar = findViewById(R.id.editor_bottom_bar);
        documentPanel = findViewById(R.id.editor_effect_panel);
        documentRecycler = findViewById(R.id.editor_effect_list);
        stampLayout = findViewById(R.id.editor_stamp_panel);
        stampRecycler = findViewById(R.id.editor_stamp_list);
        emptyStampView = findViewById(R.id.editor_stamp_empty);
        toolsLayout = findViewById(R.id.editor_sticker_tools);
        opacitySeekBar = findViewById(R.id.editor_opacity);
        drawPanel = findViewById(R.id.editor_draw_panel);
        shapeOptions = findViewById(R.id.editor_shape_options);
        brushOptions = findViewById(R.id.editor_brush_options);
        shapeIcon = findViewById(R.id.editor_shape_icon);
        sizeIcon = findViewById(R.id.editor_size_icon);
        shapeTabLabel = findViewById(R.id.editor_shape_tab);
        brushTabLabel = findViewById(R.id.editor_brush_tab);
        eraserTabLabel = findViewById(R.id.editor_eraser_tab);
        markerPanel = findViewById(R.id.editor_marker_panel);
        markerActions = findViewById(R.id.editor_marker_actions);
        markerOptions = findViewById(R.id.editor_marker_options);
        markerIcon = findViewById(R.id.editor_marker_icon);
        markerSizeIcon = findViewById(R.id.editor_marker_size_icon);
        markerTabLabel = findViewById(R.id.editor_marker_tab);
        markerSizeTabLabel = findViewById(R.id.editor_marker_size_tab);
        textInputPanel = findViewById(R.id.editor_text_panel);
        textInput = findViewById(R.id.editor_text_input);
        overlayPanel = findViewById(R.id.editor_overlay_panel);
        overlayRecycler = findViewById(R.id.editor_overlay_list);
        filterPanel = findViewById(R.id.editor_filter_panel);
        filterRecycler = findViewById(R.id.editor_filter_list);

        Bitmap picture = ImageEffects.processedBitmap;
        photoEditorView.getSource().setImageBitmap(picture);
        if (picture != null) {
            pageSource.add(picture);
        }
        instance = this;
        documentItems = getResources().getStringArray(R.array.editor_effect_names);
        markerTool = ObjectAnimator.ofFloat(markerActions, "alpha", 0f, 1f);

        EditorItemAdapter tools = new EditorItemAdapter(1);
        tools.activity = this;
        tools.items = new ArrayList<>(Arrays.asList(
                new EditorTool(getString(R.string.editor_tool_effect), R.drawable.ic_adjust_placeholder, ToolType.EFFECT),
                new EditorTool(getString(R.string.editor_tool_stamp), R.drawable.ic_stamp_add_logo_tool_button, ToolType.STAMP),
                new EditorTool(getString(R.string.editor_tool_brush), R.drawable.ic_brush_pen, ToolType.BRUSH),
                new EditorTool(getString(R.string.editor_tool_image), R.drawable.ic_image, ToolType.IMAGE),
                new EditorTool(getString(R.string.editor_tool_marker), R.drawable.ic_marker, ToolType.MARKER),
                new EditorTool(getString(R.string.editor_tool_text), R.drawable.ic_stamp_add_text_tool_button, ToolType.TEXT),
                new EditorTool(getString(R.string.editor_tool_link), R.drawable.ic_stamp_align, ToolType.LINK),
                new EditorTool(getString(R.string.editor_tool_overlay), R.drawable.ic_shape, ToolType.OVERLAY),
                new EditorTool(getString(R.string.editor_tool_color), R.drawable.ic_stamp_background_color_picker, ToolType.COLOR)));
        toolMenu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        toolMenu.setAdapter(tools);

        // The saved stamps, newest file names last as the folder lists them.
        File[] stamps = getExternalFilesDir(ImageEffects.signatureFolderName).listFiles();
        if (stamps != null) {
            for (File stamp : stamps) {
                stampPaths.add(stamp.getAbsolutePath());
            }
        }
        stampAdapter = new EditorItemAdapter(4);
        stampAdapter.activity = this;
        stampAdapter.items = stampPaths;
        stampRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stampRecycler.setAdapter(stampAdapter);
        emptyStampView.setVisibility(stampPaths.isEmpty() ? View.VISIBLE : View.GONE);
        stampRecycler.setVisibility(stampPaths.isEmpty() ? View.GONE : View.VISIBLE);

        EditorItemAdapter fonts = new EditorItemAdapter(2);
        fonts.activity = this;
        try {
            fonts.items = new ArrayList<>(Arrays.asList(getAssets().list("fonts")));
        } catch (IOException e) {
            fonts.items = new ArrayList<>();
        }
        RecyclerView fontList = findViewById(R.id.editor_font_list);
        fontList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fontList.setAdapter(fonts);
        findViewById(R.id.editor_text_done).setOnClickListener(v -> {
            currentText = textInput.getText().toString();
            updateTextSticker(currentText, this, stickerView);
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textInput.getWindowToken(), 0);
            closePanels();
        });

        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Sticker sticker = stickerView.getCurrentSticker();
                if (sticker != null) {
                    sticker.setAlpha(progress);
                    stickerView.invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        findViewById(R.id.editor_close).setOnClickListener(v -> finish());
        // The draw panel's tabs go through ActionClickListener kind 12 to onClick.
        ActionClickListener tabClick = new ActionClickListener(this, 12);
        shapeTabLabel.setOnClickListener(tabClick);
        brushTabLabel.setOnClickListener(tabClick);
        eraserTabLabel.setOnClickListener(tabClick);
    }

    /**
     * The draw panel's tabs: the shape tab shows the shape options, the brush tab the brush options (both draw again
     * with the brush colour), the eraser tab turns the drawing into erasing. The picked tab's label takes the
     * highlight colour, the others the plain one.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.editor_shape_tab || id == R.id.editor_brush_tab) {
            photoEditor.setBrushDrawingMode(true);
            photoEditor.setBrushColor(brushColor);
            shapeOptions.setVisibility(id == R.id.editor_shape_tab ? View.VISIBLE : View.GONE);
            brushOptions.setVisibility(id == R.id.editor_brush_tab ? View.VISIBLE : View.GONE);
        } else if (id == R.id.editor_eraser_tab) {
            photoEditor.brushEraser();
        } else {
            return;
        }
        for (TextView tab : new TextView[]{shapeTabLabel, brushTabLabel, eraserTabLabel}) {
            ViewInflater.applyTextColor(this, tab == view ? 2131099693 : 2131099827, tab);
        }
    }

    /** Shows page `page` of pages under the editor's stickers and drawing. */
    public static void loadPage(int page, DocumentEditor_Activity activity, ArrayList<Bitmap> pages) {
        activity.photoEditorView.getSource().setImageBitmap(pages.get(page));
    }

    /** Shows a panel sliding up from the bottom edge. */
    public void slideUpAnimation(View panel) {
        panel.setVisibility(View.VISIBLE);
        TranslateAnimation slide = new TranslateAnimation(0f, 0f, Math.max(panel.getHeight(), 1), 0f);
        slide.setDuration(300);
        panel.startAnimation(slide);
    }

    /** Gives field the focus and opens the keyboard for it. */
    public void showSoftKeyboard(EditText field) {
        field.requestFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Puts text on the picture in the chosen typeface: the selected text sticker takes the text and typeface, and
     * without one a new text sticker is added. An empty text changes nothing.
     */
    public void updateTextSticker(String text, Context context, StickerView view) {
        if (text == null || text.isEmpty()) {
            return;
        }
        Sticker current = view.getCurrentSticker();
        if (current instanceof TextSticker) {
            ((TextSticker) current).setText(text).setTypeface(selectedTypeface).resizeText();
            view.invalidate();
        } else {
            view.addSticker(new TextSticker(context).setText(text).setTypeface(selectedTypeface).resizeText());
        }
    }

    /** Hides every panel and shows the tool bar again. */
    private void closePanels() {
        for (View panel : new View[]{documentPanel, stampLayout, toolsLayout, drawPanel, markerPanel, textInputPanel,
                overlayPanel, filterPanel}) {
            panel.setVisibility(View.GONE);
        }
        photoEditor.setBrushDrawingMode(false);
        toolMenu.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (toolMenu.getVisibility() != View.VISIBLE) {
            closePanels();
            return;
        }
        super.onBackPressed();
    }

    /** The image tool's pick (request 100): each chosen picture goes on the editor as a sticker. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 100 || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<Image> images = data.getParcelableArrayListExtra(Config.EXTRA_IMAGES);
        if (images == null) {
            return;
        }
        for (Image image : images) {
            Bitmap bitmap = BitmapFactory.decodeFile(image.path);
            if (bitmap != null) {
                stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), bitmap)));
            }
        }
    }
}
