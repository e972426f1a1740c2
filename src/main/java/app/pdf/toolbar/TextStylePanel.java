/*
 * Drives the annotation style panel: selectStyle picks a mode for a tool id, shows the matching
 * button groups, and restores that tool's saved colour and size by clicking the matching swatch
 * and size button. Colour swatches go through onClick and the colour view through applyColor; both
 * tell any StyleListener, store the colour under the selected id, and refresh the host PDF view.
 * selectSize stores a stroke size the same way under the id plus "_size". Every saved value keys
 * off selectedId, so selectStyle must run before a swatch or size choice is stored for a tool. The
 * constructor builds a horizontal font list from the app's fonts folder and wires each button.
 */
package app.pdf.toolbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.ColorTool.ColorPicker.ColorView;
import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Font;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import app.pdf.view.SignatureOverlay;
import com.google.android.material.button.MaterialButton;

import app.database.schema.MultiRoleListener;
import app.image.SpacingDecoration;
import app.imagefilter.ImageEffects;
import app.pdf.actions.FontListObserver;
import app.pdf.actions.FontSelectionCallback;
import app.signature.ui.FontAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements ToolPanel through show and hide, and View.OnClickListener for the nine colour
 * swatches.
 */
public final class TextStylePanel implements ToolPanel, View.OnClickListener {
    /**
     * root and containerView both hold the view passed to the constructor: root is the one shown
     * and hidden, containerView the one whose children and layout params are read.
     */
    public final View root;
    public final View containerView;
    public final ColorView colorView;
    public final ImageButton undoButton, redoButton, closeButton, doneButton, extraButtonA, extraButtonB;
    public final ImageView arrowLeft, arrowUp, arrowDown, arrowRight;
    public final LinearLayout opacityPanel;
    /**
     * Default shared preferences of the view's context; a colour is stored under the selected id
     * as a string, a size under that id plus "_size".
     */
    public final SharedPreferences prefs;

    public static boolean initialized = true;
    /** A picture from the image flow waits to be placed with the sign tool. */
    public static boolean hasPendingBitmap = false;
    public final RecyclerView fontList;
    public final LinearLayout fontListContainer;
    public final LinearLayout redOption;
    public final LinearLayout yellowOption;
    public final LinearLayout blueOption;
    public final LinearLayout greenOption;
    public final LinearLayout purpleOption;
    public final LinearLayout cyanOption;
    public final LinearLayout tealOption;
    public final LinearLayout whiteOption;
    public final LinearLayout blackOption;

    public final ImageView redCheck;
    public final ImageView yellowCheck;
    public final ImageView blueCheck;
    public final ImageView greenCheck;
    public final ImageView purpleCheck;
    public final ImageView cyanCheck;
    public final ImageView tealCheck;
    public final ImageView whiteCheck;
    public final ImageView blackCheck;
    public final RelativeLayout optionsPanel;
    /**
     * Not set by the constructor. selectSize reads the id of all seven buttons, so each must be
     * assigned before it runs; selectStyle skips a null button instead of clicking it.
     */
    public LinearLayout size1Button, size3Button, size5Button, size7Button, size9Button,
            size11Button, size13Button;
    public View size1Label, size3Label, size5Label, size7Label, size9Label,
            size11Label, size13Label;
    /**
     * Mode number set by selectStyle for each tool id; starts at 11, the value the
     * highlight_layout case also sets.
     */
    public int currentMode = 11;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so that thread must have
     * one; its queue is cleared in the constructor, in onClick and in hideImmediately.
     */
    public final Handler handler=new Handler();
    public boolean pending=false;

    /**
     * Told of each colour chosen by a swatch or by applyColor; when null, only the preference and
     * the PDF view are updated.
     */
    public StyleListener listener;
    /**
     * Last colour applied; -16777216 is 0xFF000000, the same int as Color.BLACK.
     */
    public int currentColor=-16777216;
    /**
     * Id given to the last selectStyle call; its string form is the colour key and, with "_size"
     * added, the size key. Before selectStyle runs it is 0, giving keys "0" and "0_size".
     */
    public int selectedId;



    /**
     * Looks up every child view, builds the font list and wires listeners. The view's context must
     * be an Activity that is also a LifecycleOwner, since both casts below are made directly on
     * it, not on an unwrapped base context.
     */
    public TextStylePanel(View view) {
        super();
        root = view;
        prefs = PreferenceManager.getDefaultSharedPreferences(view.getContext());
        containerView = view;
        undoButton = containerView.findViewById(R.id.style_text_undo_btn);
        redoButton = containerView.findViewById(R.id.style_text_redo_btn);
        closeButton = containerView.findViewById(R.id.style_text_close_btn);
        doneButton = containerView.findViewById(R.id.style_text_done_btn);
        LinearLayout container = containerView.findViewById(R.id.container);
        optionsPanel = containerView.findViewById(R.id.optionsPanel);
        colorView = containerView.findViewById(R.id.color_view);
        // Font entries come from the file names in the app's private "fonts" folder; each name
        // becomes a Font slug.
        File file = new File(view.getContext().getFilesDir(), "fonts");
        ArrayList<Font> fontsName = new ArrayList<>();
        // With no folder yet, the list holds one Font with slug "1" added four times, so the
        // adapter shows four entries sharing that single object.
        if(!file.exists()){
            Font f=new Font();
            f.setSlug("1");
            fontsName.add(f);
            fontsName.add(f);
            fontsName.add(f);
            fontsName.add(f);
        }else{
            File[] fonts=file.listFiles();
            // listFiles returns null when the path can't be listed as a folder; the list then
            // stays empty.
            if(fonts!=null){
                for(File file2:fonts){
                    Font f=new Font();
                    f.setSlug(file2.getName());
                    fontsName.add(f);
                }

            }
        }
        fontList = containerView.findViewById(R.id.rvFontList);
        fontListContainer = containerView.findViewById(R.id.font_list_container);
        arrowLeft = containerView.findViewById(R.id.arrow_left);
        arrowUp = containerView.findViewById(R.id.arrow_up);
        arrowDown = containerView.findViewById(R.id.arrow_down);
        arrowRight = containerView.findViewById(R.id.arrow_right);
        fontList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        fontList.addItemDecoration(new SpacingDecoration());
        arrowLeft.setOnClickListener(new ArrowLeftClickListener(this));
        arrowDown.setOnClickListener(new ArrowDownClickListener(this));
        arrowUp.setOnClickListener(new ArrowUpClickListener(this));
        arrowRight.setOnClickListener(new ArrowRightClickListener(this));
        FontSelectionCallback callback = new FontSelectionCallback(this, 1);

        FontAdapter adapter = new FontAdapter(fontsName, callback, (Activity) view.getContext());
        // The observer is tied to the activity's lifecycle, so LiveData stops delivering to it
        // once that owner is destroyed.
        ImageEffects.pendingLiveData.observe((LifecycleOwner) view.getContext(), new FontListObserver(adapter, 1));
        fontList.setAdapter(adapter);
        extraButtonA = containerView.findViewById(R.id.style_extra_a_btn);
        extraButtonB = containerView.findViewById(R.id.style_extra_b_btn);
        
        MaterialButton openColorPickerButton = view.findViewById(R.id.openColorPickerButton);
        openColorPickerButton.setOnClickListener(new ColorPickerClickListener(this));
        colorView.setColorViewListener(new MultiRoleListener(this));
        closeButton.setOnClickListener(new CloseButtonListener(this, view));
        redoButton.setOnClickListener(new RedoClickListener(this));
        undoButton.setOnClickListener(new UndoClickListener(this));
        doneButton.setOnClickListener(new DoneClickListener(this, view));
        this.redOption = view.findViewById(R.id.red_option);
        this.redCheck = view.findViewById(R.id.red_check);
        // All nine swatches share this panel as their click listener; onClick tells them apart by
        // view id and moves the check mark.
        this.redOption.setOnClickListener(this);
        this.yellowOption = view.findViewById(R.id.yellow_option);
        this.yellowCheck = view.findViewById(R.id.yellow_check);
        this.yellowOption.setOnClickListener(this);
        this.blueOption = view.findViewById(R.id.blue_option);
        this.blueCheck = view.findViewById(R.id.blue_check);
        this.blueOption.setOnClickListener(this);
        this.greenOption = view.findViewById(R.id.green_option);
        this.greenCheck = view.findViewById(R.id.green_check);
        this.greenOption.setOnClickListener(this);
        this.purpleOption = view.findViewById(R.id.purple_option);
        this.purpleCheck = view.findViewById(R.id.purple_check);
        this.purpleOption.setOnClickListener(this);
        this.cyanOption = view.findViewById(R.id.cyan_option);
        this.cyanCheck = view.findViewById(R.id.cyan_check);
        this.cyanOption.setOnClickListener(this);
        this.tealOption = view.findViewById(R.id.teal_option);
        this.tealCheck = view.findViewById(R.id.teal_check);
        this.tealOption.setOnClickListener(this);
        this.whiteOption = view.findViewById(R.id.white_option);
        this.whiteCheck = view.findViewById(R.id.white_check);
        this.whiteOption.setOnClickListener(this);
        this.blackOption = view.findViewById(R.id.black_option);
        this.blackCheck = view.findViewById(R.id.black_check);
        this.blackOption.setOnClickListener(this);
        opacityPanel = view.findViewById(R.id.opacity_panel);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Undoes the 110 px top margin that showColorPicker sets. containerView is the tool bar's
     * options panel (a LinearLayout, as AnnotationToolbar casts it), so its margins are read as such.
     */
    public final void resetTopMargin() {
        android.view.ViewGroup.MarginLayoutParams layoutParams = (android.view.ViewGroup.MarginLayoutParams) containerView.getLayoutParams();
        layoutParams.topMargin = 0;
    }

    /**
     * Shows or hides the tool bar's button groups. Hiding the close button also hides the colour
     * view, and hiding the done button also hides the opacity panel, but showing either button
     * leaves that view as it was, so callers set those views themselves before or after this call.
     */
    public final void setGroupVisibility(
            boolean closeVisible,
            boolean doneVisible,
            boolean extrasVisible,
            boolean undoRedoVisible,
            boolean... hideFirst
    ) {

        // Only the first extra flag is read. undoRedoVisible then sets both buttons again either
        // way, so it alone decides their final state.
        if (hideFirst.length > 0 && hideFirst[0]) {
            redoButton.setVisibility(View.GONE);
            undoButton.setVisibility(View.GONE);
        }

        if (undoRedoVisible) {
            redoButton.setVisibility(View.VISIBLE);
            undoButton.setVisibility(View.VISIBLE);
        } else {
            undoButton.setVisibility(View.GONE);
            redoButton.setVisibility(View.GONE);
        }

        if (closeVisible) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
            colorView.setVisibility(View.GONE);
        }

        if (doneVisible) {
            doneButton.setVisibility(View.VISIBLE);
        } else {
            doneButton.setVisibility(View.GONE);
            opacityPanel.setVisibility(View.GONE);
        }

        if (extrasVisible) {
            extraButtonA.setVisibility(View.VISIBLE);
            extraButtonB.setVisibility(View.VISIBLE);
        } else {
            extraButtonA.setVisibility(View.GONE);
            extraButtonB.setVisibility(View.GONE);
        }
    }

    /**
     * Drops queued handler callbacks, then hides the root view at once with no animation.
     */
    public final void hideImmediately() {
        handler.removeCallbacksAndMessages(null);
        root.setVisibility(View.GONE);
    }

    /**
     * Switches the panel to the tool with the given id: sets currentMode and the visible groups,
     * reads that tool's saved colour and size, then clicks the matching swatch and size button so
     * check marks, preferences and the PDF view follow. An id matching no case keeps the red and
     * size-1 defaults, with only the options panel hidden.
     */
    public final void selectStyle(int id) {
        // Defaults for cases that read no preference: modes 5, 6 and 7 keep red and size 1, and
        // modes 10, 11 and 12 read a colour but keep size 1.
        int color = Color.RED;
        int size = 1;
        // Set before the swatch click below, because onClick stores the colour under selectedId;
        // setting it afterwards would save the colour to the previous tool.
        selectedId= id;
        // Hidden first; only the cases that set it VISIBLE again show the options panel.
        optionsPanel.setVisibility(View.GONE);
        View opacityPanel = this.opacityPanel;

        switch (id) {
            case R.id.textSquareBtn:
                currentMode = 1;
                optionsPanel.setVisibility(View.VISIBLE);
                // Example: an id whose string is "123" reads its colour from key "123" and its
                // size from "123_size"; black and 5 are used when nothing is stored yet.
                color = prefs.getInt(String.valueOf(id), Color.BLACK);
                size = prefs.getInt(id + "_size", 5);
                opacityPanel.setVisibility(View.VISIBLE);
                setGroupVisibility(true, true, false, false, false);
                resetTopMargin();
                break;
            // Its call passes no hideFirst flag, which setGroupVisibility treats as false.
            case 2131361996:
                currentMode = 14;
                color = prefs.getInt(String.valueOf(id), Color.BLACK);
                size = prefs.getInt(id + "_size", 5);
                opacityPanel.setVisibility(View.GONE);
                setGroupVisibility(true, false, false, true);
                // Must follow setGroupVisibility: that call showed the close button, and
                // showColorPicker hides it again and shows the colour view.
                showColorPicker();
                break;
            case R.id.text_italic:
                currentMode = 2;
                optionsPanel.setVisibility(View.VISIBLE);
                color = prefs.getInt(String.valueOf(id), Color.BLACK);
                size = prefs.getInt(id + "_size", 5);
                opacityPanel.setVisibility(View.VISIBLE);
                setGroupVisibility(true, true, false, false, false);
                resetTopMargin();
                break;
            case R.id.text_color_white:
                currentMode = 3;
                color = prefs.getInt(String.valueOf(id), Color.BLACK);
                size = prefs.getInt(id + "_size", 5);
                opacityPanel.setVisibility(View.GONE);
                setGroupVisibility(true, false, false, true, false);
                showColorPicker();
                break;
            case R.id.view_color_selected:
                currentMode = 4;
                optionsPanel.setVisibility(View.VISIBLE);
                color = prefs.getInt(String.valueOf(id), Color.BLACK);
                size = prefs.getInt(id + "_size", 5);
                opacityPanel.setVisibility(View.VISIBLE);
                setGroupVisibility(true, true, false, false, false);
                resetTopMargin();
                break;
            // These three cases read no preference, so colour stays red and size 1; the red swatch
            // click below then stores red under this id.
            case R.id.text_regular_color:
                currentMode = 5;
                setGroupVisibility(true, false, true, false, false);
                resetTopMargin();
                break;
            case R.id.text_bold_color:
                currentMode = 6;
                setGroupVisibility(true, false, true, false, false);
                resetTopMargin();
                break;
            case R.id.text_italic_color:
                currentMode = 7;
                setGroupVisibility(true, false, true, false, false);
                resetTopMargin();
                break;
            case R.id.text_underline_color:
                currentMode = 15;
                color = prefs.getInt(String.valueOf(id), Color.BLUE);
                size = prefs.getInt(id + "_size", 5);
                opacityPanel.setVisibility(View.GONE);
                setGroupVisibility(true, false, true, false, false);
                resetTopMargin();
                break;
            // Every button group is hidden here, the colour view along with the close button.
            case R.id.text_underline:
                currentMode = 13;
                color = prefs.getInt(String.valueOf(id), Color.BLUE);
                size = prefs.getInt(id + "_size", 5);
                opacityPanel.setVisibility(View.GONE);
                setGroupVisibility(false, false, false, false, false);
                resetTopMargin();
                break;
            case R.id.text_border_visibility:
                currentMode = 8;
                optionsPanel.setVisibility(View.VISIBLE);
                color = prefs.getInt(String.valueOf(id), Color.RED);
                size = prefs.getInt(id + "_size", 5);
                opacityPanel.setVisibility(View.VISIBLE);
                setGroupVisibility(true, true, false, false, false);
                resetTopMargin();
                break;
            case R.id.text_border_color:
                currentMode = 10;
                // No size is read, so the size-1 button is chosen below.
                color = prefs.getInt(String.valueOf(id), Color.RED);
                opacityPanel.setVisibility(View.GONE);
                setGroupVisibility(true, false, false, false, false);
                showColorPicker();
                break;
            // Highlight defaults to red and size 3. Undo and redo end hidden, since
            // undoRedoVisible is false whatever the first flag does.
            case R.id.textHighlightBtn:
                currentMode = 9;
                optionsPanel.setVisibility(View.VISIBLE);
                color = prefs.getInt(String.valueOf(id), Color.RED);
                size = prefs.getInt(id + "_size", 3);
                opacityPanel.setVisibility(View.VISIBLE);
                setGroupVisibility(true, true, false, false, true);
                resetTopMargin();
                break;
            case R.id.underlineSection:
                currentMode = 12;
                // These two modes read the numeric id key that onClick saves under, falling back
                // to their fixed preference keys.
                color = prefs.getInt(String.valueOf(id), prefs.getInt("under_line_container", -16777216));
                opacityPanel.setVisibility(View.GONE);
                setGroupVisibility(true, false, false, false, false);
                showColorPicker();
                break;
            case R.id.highlight_layout:
                currentMode = 11;
                color = prefs.getInt(String.valueOf(id), prefs.getInt("marker_container", Color.parseColor("#FFFF00")));
                opacityPanel.setVisibility(View.GONE);
                setGroupVisibility(true, false, false, false, false);
                showColorPicker();
                break;
        }

        // This local colorView shadows the colour view field. Matching is exact on the full ARGB
        // int: Color.parseColor of a six-digit code gives alpha 0xFF, so a stored colour with any
        // other alpha or shade selects nothing and leaves the check marks as they were.
        View colorView = null;
        if (Color.parseColor("#FF0000") == color) {
            colorView = redOption;
        } else if (Color.parseColor("#FFFF00") == color) {
            colorView = yellowOption;
        } else if (Color.parseColor("#0000FF") == color) {
            colorView = blueOption;
        } else if (Color.parseColor("#00FF00") == color) {
            colorView = greenOption;
        } else if (Color.parseColor("#800080") == color) {
            colorView = purpleOption;
        } else if (Color.parseColor("#00FFFF") == color) {
            colorView = cyanOption;
        } else if (Color.parseColor("#008000") == color) {
            colorView = tealOption;
        } else if (Color.parseColor("#FFFFFF") == color) {
            colorView = whiteOption;
        } else if (Color.parseColor("#000000") == color) {
            colorView = blackOption;
        }

        // Runs onClick as if the swatch were tapped, which also calls the listener, writes the
        // colour back under selectedId and refreshes the PDF view.
        if (colorView != null) {
            colorView.callOnClick();
        }
        // A size outside 1, 3, 5, 7, 9, 11 and 13, such as a stored 2, falls back to size1Button.
        View b = size1Button;
        switch (size) {
            case 1:
                b = size1Button;
                break;
            case 3:
                b = size3Button;
                break;
            case 5:
                b = size5Button;
                break;
            case 7:
                b = size7Button;
                break;
            case 9:
                b = size9Button;
                break;
            case 11:
                b = size11Button;
                break;
            case 13:
                b = size13Button;
                break;
        }
        // b is null when the chosen size button was never assigned; nothing is clicked then.
        if (b != null) {
            b.callOnClick();
        }
    }


    /**
     * Walks the wrapper chain of the root view's context through getBaseContext. For each
     * PDFViewActivity met, reloads the signature overlay's settings, rebuilds its path and redraws
     * the PDF view; with none in the chain nothing happens.
     */
    public final void refreshPdfView() {
        Context context = root.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof PDFViewActivity) {
                PDFViewActivity activity = (PDFViewActivity) context;
                // Reload comes first so the path is rebuilt from values just written; apply()
                // updates the in-memory preferences at once, before the disk write finishes.
                activity.pdfView.signatureOverlay.loadPreferences();
                activity.pdfView.signatureOverlay.refreshPath();
                activity.pdfView.invalidate();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
    }

    /** The PDFViewActivity that hosts the panel, or null. */
    public final PDFViewActivity hostActivity() {
        // Same unwrapping as refreshPdfView, but stops at the first PDFViewActivity; a context
        // that is not a ContextWrapper ends the search.
        Context context = root.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof PDFViewActivity) {
                return (PDFViewActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Moves the object being placed by (dx, dy) page units (the panel's arrows). */
    public final void nudge(int dx, int dy) {
        PDFViewActivity activity = hostActivity();
        // Without a host activity the nudge is dropped.
        if (activity == null) {
            return;
        }
        SignatureOverlay overlay = activity.pdfView.signatureOverlay;
        // Example: nudge(0, -5) lowers pageY by 5 and leaves pageX; the path is rebuilt from the
        // new position before keepInView runs, then the view is redrawn.
        overlay.pageX += dx;
        overlay.pageY += dy;
        overlay.refreshPath();
        overlay.keepInView();
        activity.pdfView.invalidate();
    }

    /**
     * Pushes the panel down by a 110 px top margin and swaps the close button for the colour view;
     * resetTopMargin sets the margin back to 0.
     */
    public final void showColorPicker() {
        android.view.ViewGroup.MarginLayoutParams layoutParams = (android.view.ViewGroup.MarginLayoutParams) containerView.getLayoutParams();
        layoutParams.topMargin = 110;
        closeButton.setVisibility(View.GONE);
        colorView.setVisibility(View.VISIBLE);
    }

    // 2131231885 is the selected background, 2131231884 the unselected one
    public final void selectSize(int id) {
        int size;
        // The size-1 branch sets no size; the size-3 else branch below supplies 1 for it.
        if (size1Button.getId() == id) {
            size1Button.setBackground(size1Button.getContext().getDrawable(2131231885));
        } else {
            size1Button.setBackground(size1Button.getContext().getDrawable(2131231884));
        }

        if (size3Button.getId() == id) {
            size3Button.setBackground(size3Button.getContext().getDrawable(2131231885));
            size = 3;
        } else {
            size3Button.setBackground(size3Button.getContext().getDrawable(2131231884));
            // This else sets the default: any id but size3's gives 1 here, and later matches
            // overwrite it. Example: size9Button's id gives 1 here, then 9 below; an id matching
            // no button gives size 1 with every button unselected.
            size = 1;
        }

        if (size5Button.getId() == id) {
            size5Button.setBackground(size5Button.getContext().getDrawable(2131231885));
            size = 5;
        } else {
            size5Button.setBackground(size5Button.getContext().getDrawable(2131231884));
        }

        if (size7Button.getId() == id) {
            size7Button.setBackground(size7Button.getContext().getDrawable(2131231885));
            size = 7;
        } else {
            size7Button.setBackground(size7Button.getContext().getDrawable(2131231884));
        }

        if (size9Button.getId() == id) {
            size9Button.setBackground(size9Button.getContext().getDrawable(2131231885));
            size = 9;
        } else {
            size9Button.setBackground(size9Button.getContext().getDrawable(2131231884));
        }
        if (size11Button.getId() == id) {
            size11Button.setBackground(size11Button.getContext().getDrawable(2131231885));
            size = 11;
        } else {
            size11Button.setBackground(size11Button.getContext().getDrawable(2131231884));
        }

        if (size13Button.getId() == id) {
            size13Button.setBackground(size13Button.getContext().getDrawable(2131231885));
            size = 13;
        } else {
            size13Button.setBackground(size13Button.getContext().getDrawable(2131231884));
        }

        // Example: with selectedId 42 this writes key "42_size".
        prefs.edit().putInt(selectedId + "_size", size).apply();
        refreshPdfView();
    }

    @Override
    public void hide(int anim) {
        hideImmediately();
    }

    @Override
    public void onClick(View v) {
        handler.removeCallbacksAndMessages(null);
        int id = v.getId();
        // sentinel: no colour option matched
        int color = 4659;
        if (redOption.getId() == id) {
            redCheck.setVisibility(View.VISIBLE);
            color = Color.parseColor("#FF0000");
        } else {
            redCheck.setVisibility(View.GONE);
        }
        if (yellowOption.getId() == id) {
            yellowCheck.setVisibility(View.VISIBLE);
            color = Color.parseColor("#FFFF00");
        } else {
            yellowCheck.setVisibility(View.GONE);
        }
        if (blueOption.getId() == id) {
            blueCheck.setVisibility(View.VISIBLE);
            color = Color.parseColor("#0000FF");
        } else {
            blueCheck.setVisibility(View.GONE);
        }

        if (greenOption.getId() == id) {
            greenCheck.setVisibility(View.VISIBLE);
            color = Color.parseColor("#00FF00");
        } else {
            greenCheck.setVisibility(View.GONE);
        }

        if (purpleOption.getId() == id) {
            purpleCheck.setVisibility(View.VISIBLE);
            color = Color.parseColor("#800080");
        } else {
            purpleCheck.setVisibility(View.GONE);
        }

        if (cyanOption.getId() == id) {
            cyanCheck.setVisibility(View.VISIBLE);
            color = Color.parseColor("#00FFFF");
        } else {
            cyanCheck.setVisibility(View.GONE);
        }

        if (tealOption.getId() == id) {
            tealCheck.setVisibility(View.VISIBLE);
            color = Color.parseColor("#008000");
        } else {
            tealCheck.setVisibility(View.GONE);
        }

        if (whiteOption.getId() == id) {
            whiteCheck.setVisibility(View.VISIBLE);
            color = Color.parseColor("#FFFFFF");
        } else {
            whiteCheck.setVisibility(View.GONE);
        }

        if (blackOption.getId() == id) {
            blackCheck.setVisibility(View.VISIBLE);
            color = Color.parseColor("#000000");
        } else {
            blackCheck.setVisibility(View.GONE);
        }
        // 4659 can never be a swatch colour: each swatch is parsed from a six-digit code with
        // alpha 0xFF, so its int is negative.
        if (color != 4659) {
            if (listener != null) {
                // The listener runs before currentColor and the preference are updated.
                listener.onColorChanged(color);
            }
            currentColor=color;
            prefs.edit().putInt(String.valueOf(selectedId), color).apply();
            refreshPdfView();
        }
    }

    /** A colour picked in the colour view: used like a swatch of the panel. */
    public final void applyColor(int color) {
        // Check marks are left as they were, so the last tapped swatch stays ticked while a picked
        // colour is in use.
        if (listener != null) {
            listener.onColorChanged(color);
        }
        currentColor = color;
        prefs.edit().putInt(String.valueOf(selectedId), color).apply();
        refreshPdfView();
    }

    @Override
    public void show(int anim) {
        // Toggles rather than only shows: a GONE root becomes visible, while a VISIBLE or
        // INVISIBLE one becomes GONE. anim is ignored.
        if (root.getVisibility() == View.GONE) {
            root.setVisibility(View.VISIBLE);
        } else {
            root.setVisibility(View.GONE);
        }
    }

}
