/*
 * EditorView is a FrameLayout that inflates the editor layout, reads boolean style attributes that
 * decide which header controls (top text, left and right labels) are shown and clickable, and
 * wires its StickerView and CollageView to listener objects that each hold a reference back to
 * this view. Tool popups are built through PopupBuilder. showPopup stores the built popup in the
 * popup field, which configureSeekBar, showColorPicker and hideColorPicker then read, so showPopup
 * must run before them. getNewCardView adds a dashed-border card to the collage and uses the
 * collage's touch listener to reveal the top text view when the first card appears.
 */
package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.editor.listeners.ToolPopupDismissListener;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.ActionHolder;
import app.resources.AttrIds;
import app.stamp.editor.EditorImageView;
import app.database.schema.MultiRoleListener;
import app.support.MultiTypeDispatcher;
import app.data.DocumentHandler;
import editing.EditorViewListener;
import editing.StickerOperationAdapter;
import app.adapter.DelegatingHandler;
import app.editor.listeners.EditorListener;
import popup.PopupBinder;
import popup.PopupBuilder;
import app.editor.SeekBarListener;
import app.recycler.adapters.DrawableSticker;
import util.ColorUtils;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.collageview.CollageView;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker.StickerView;

public class EditorView extends FrameLayout {


    public final boolean hideTopIcon;
    public final boolean useColorPicker;

    public StickerView stickerView;
    public TriangleLabelView leftLabel, rightLabel;

    public PixelGridView pixelGridView;
    public PopupBuilder popup;

    public final boolean showLeftLabel;
    public final boolean showRightLabel;
    public long lastTapTime = 0;

    public final ActionClickListener buttonClickListener;
    public final StickerMenuClickListener labelClickListener;
    public final TextToolClickListener actionHandler;
    public final StickerSelectionListener stickerOperationAdapter;
    public int mode;
    public boolean showTopIcon;
    public boolean frozen;
    public boolean active;
    /** Lets the text colour mode reach the outline (mode 2); no attribute sets it. */
    public boolean showCloseButton;


    public final AlignClickListener scrollListener;

    public final boolean showGuides;
    public CollageView collageView;
    public int selectedIndex = -1;
    public boolean enabled;
    public final LayerDragListener viewListener;
    public ItemTouchHelper recyclerHelper;
    public final ActionHolder animationHandler;

    public final MultiTypeDispatcher clickHandler;

    public final DelegatingHandler updateHandler;

    public final int defaultSize = 200;

    public EditorView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // These listeners are created before the inflate and initViews calls further down, because
        // initViews hands stickerOperationAdapter and labelClickListener to child views; creating
        // them later would pass null.
        stickerOperationAdapter = new StickerSelectionListener(this);
        clickHandler = new MultiTypeDispatcher(this, 27);
        labelClickListener = new StickerMenuClickListener(this);
        viewListener = new LayerDragListener(this);
        updateHandler = new DelegatingHandler(this, 29);
        actionHandler = new TextToolClickListener(this);
        mode = 0;
        animationHandler = new ActionHolder(this, 27);
        this.scrollListener = new AlignClickListener(this);
        this.buttonClickListener = new ActionClickListener(this);
        // Starts as null so the finally block skips recycle when obtainStyledAttributes itself
        // throws.
        TypedArray ta = null;
        try {
            // The indices point into AttrIds.editorView: 3 sets the top icon, 2 the left label, 7
            // the right label, 6 hideTopIcon, 1 useColorPicker and 4 showGuides, each false when
            // the attribute is unset.
            ta = context.obtainStyledAttributes(attrs, AttrIds.editorView);
            showTopIcon = ta.getBoolean(3, false);
            showLeftLabel = ta.getBoolean(2, false);
            showRightLabel = ta.getBoolean(7, false);
            ta.getBoolean(5, false);
            hideTopIcon = ta.getBoolean(6, false);
            useColorPicker = ta.getBoolean(1, false);
            showGuides = ta.getBoolean(4, false);
            ta.getBoolean(0, false);
            // The layout is attached to this view, so findViewById in initViews can find its
            // children; this must follow the flag reads because initViews branches on them.
            LayoutInflater.from(context).inflate(R.layout.editor_view_layoutt, this, true);
            initViews();

        } finally {
            if (ta != null) {
                // The finally block returns the TypedArray to the system even if inflation or
                // initViews throws.
                ta.recycle();
            }
        }
    }

    /**
     * The scale runs about the view's centre as 1 + 0.2·sin(2π·3·t) over 1000 ms. At about 83 ms
     * it reaches 1.2, at 250 ms it reaches 0.8, and it ends back at 1 after three swells.
     */
    public static ScaleAnimation createPulseAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(new CycleInterpolator(3));
        scaleAnimation.setDuration(1000L);
        return scaleAnimation;
    }


    /**
     * Keeps the built popup in the popup field, replacing any earlier one. The content-view
     * helpers below throw a NullPointerException if they run before this method has set the field.
     */
    public final void showPopup(int contentLayout, PopupBinder binderListener) {
        PopupBuilder popup = PopupBuilder.create();
        popup.context = getContext();
        popup.contentView = null;
        popup.layoutId = contentLayout;
        popup.animationStyle = R.style.MyPopup;
        popup.onViewListener = binderListener;
        popup.apply();
        this.popup = popup;
        popup.onDismissListener = new ToolPopupDismissListener(EditorView.this, 1);

    }


    /**
     * All five buttons share the single buttonClickListener. contentView must contain every one of
     * these ids, or findViewById returns null and the setOnClickListener call throws.
     */
    public final void bindButtons(View contentView) {
        contentView.findViewById(R.id.btn_text).setOnClickListener(buttonClickListener);
        contentView.findViewById(R.id.btn_b).setOnClickListener(buttonClickListener);
        contentView.findViewById(R.id.btn_close).setOnClickListener(buttonClickListener);
        contentView.findViewById(R.id.btn_text_color).setOnClickListener(buttonClickListener);
        contentView.findViewById(R.id.btn_style).setOnClickListener(buttonClickListener);
    }

    /**
     * Runs only after inflation. A control whose flag is off is hidden and gets no listener, but
     * it is still looked up, so leftLabel and rightLabel are never left unset.
     */
    public final void initViews() {
        TextView topIconView = findViewById(R.id.tv_ie_text);
        if (showTopIcon) {
            topIconView.setOnClickListener(new TopIconClickListener(this));
        } else {
            topIconView.setVisibility(GONE);
        }
        leftLabel = findViewById(R.id.left_label);
        if (showLeftLabel) {
            leftLabel.setOnClickListener(new LeftLabelClickListener(this));
        } else {
            leftLabel.setVisibility(GONE);
        }

        pixelGridView = findViewById(R.id.grid_view17);
        rightLabel = findViewById(R.id.right_label);
        if (showRightLabel) {
            rightLabel.setOnClickListener(labelClickListener);
        } else {
            rightLabel.setVisibility(GONE);
        }

        stickerView = findViewById(R.id.sticker_view);
        stickerView.refreshIcons();
        StickerView stickerMenuView = stickerView;
        EditorListener stickerListener = new EditorListener(this, 28);
        (stickerMenuView.actionIcon = new DrawableSticker(ColorUtils.getDrawable(stickerMenuView.getContext(), 2131231343), 2))
                .listener = stickerListener;
        // After the action icon is swapped, the icons are refreshed again only when the
        // StickerView reports them not ready.
        if (!stickerMenuView.iconsReady) {
            stickerMenuView.refreshIcons();
        }
        stickerView.setOnStickerOperationListener(stickerOperationAdapter);
        stickerView.setOnStickerViewListener(new LayersMenuBinder(this));
        collageView = findViewById(R.id.collage_view);
        // The handler receives this view and the top text view; getNewCardView later reads them
        // back as listener.second and listener.first.
        collageView.setOnCardTouchListener(new DocumentHandler(12, this, (TextView) topIconView, false));
    }


    /**
     * The first argument becomes the seek bar's maximum and the second its position. For example,
     * configureSeekBar(100, 40) shows 40 out of 100. The seek bar is looked up in the current
     * popup's content.
     */
    public final void configureSeekBar(int progress, int value) {
        SeekBar seekBar = popup.getContentView().findViewById(R.id.seekBar);
        seekBar.setMax(progress);
        seekBar.setProgress(value);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 3));
    }


    /**
     * This builder is not stored in the popup field, so showColorPicker and hideColorPicker still
     * act on the popup from the last showPopup call.
     */
    public final void showPopupBelow(View anchorView) {
        PopupBuilder builder = PopupBuilder.create();
        builder.context = getContext();
        builder.contentView = null;
        builder.layoutId = R.layout.color_sheet;
        // The width is 200 dp, converted to pixels through leftLabel, which initViews always
        // assigns even when it is hidden.
        builder.width = leftLabel.dpToPx(200.0F);
        builder.animationStyle = R.style.PopupWithAnimation;
        builder.onViewListener = new MultiRoleListener(this);
        builder.apply();
        if (builder.atAnchorView) {
            builder.atAnchorView = false;
        }
        // build the popup window if apply() did not create it
        if (builder.popupWindow == null) {
            builder.apply();
        }
        builder.anchorView = anchorView;
        builder.offsetX = 0;
        builder.offsetY = 1;
        // Drops the popup 0 px right and 1 px below the anchor, matching the offsets recorded on
        // the builder above.
        builder.popupWindow.showAsDropDown(anchorView, 0, 1);
    }


    /**
     * Switches the popup to its colour section: the colour row is shown and the opacity row
     * hidden, and hideColorPicker does the reverse. The top tools row is hidden in both methods
     * when hideTopIcon is set. Each call attaches a new colour listener.
     */
    public final void showColorPicker() {
        if (hideTopIcon) {
            popup.getContentView().findViewById(R.id.top_tools).setVisibility(GONE);
        }
        popup.getContentView().findViewById(R.id.ll_opacity).setVisibility(GONE);
        popup.getContentView().findViewById(R.id.ll_color).setVisibility(VISIBLE);
        ((ColorSeekBar) (popup.getContentView().findViewById(R.id.colorPicker))).setOnColorChangeListener(new StickerColorListener(this));
    }


    public CollageView getCollageView() {
        return collageView;
    }

    /**
     * Builds a card, adds it to collageView.cards and lays the collage out. It then returns
     * whatever the collage reports as its handling card, not the new instance directly.
     */
    public EditorImageView getNewCardView() {
        EditorImageView cardView;
        cardView = new EditorImageView(getContext(),null,0);
        cardView.fitScreen = false;
        cardView.setTag(false);
        cardView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cardView.setAdjustViewBounds(true);
        cardView.borderPaint = new Paint();
        cardView.borderPaint.setAntiAlias(true);
        cardView.borderPaint.setStyle(Paint.Style.STROKE);
        cardView.borderPaint.setColor(ColorUtils.getColor(cardView.getContext(), R.color.colorPrimary));
        cardView.borderPaint.setStrokeWidth(8.0f);
        // The dash pattern is 10 px drawn and 20 px skipped, on an 8 px stroke.
        cardView.borderPaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
        cardView.setFitScreen(true);
        collageView.cards.add(cardView);
        // reveal the top icon once a card has been added
        if (this.collageView.cardTouchListener != null) {
            // The cast assumes the listener is the DocumentHandler set in initViews; any other
            // listener type throws ClassCastException.
            DocumentHandler listener = (DocumentHandler) this.collageView.cardTouchListener;

            // Only the first card added while the flag is false shows the top text view; later
            // calls skip this block.
            if(!((EditorView)(listener.second)).showTopIcon) {
                ((EditorView)(listener.second)).showTopIcon = true;
                ((TextView) listener.first).setVisibility(VISIBLE);
            }

        }
        collageView.layoutCards();
        // The border is set after layoutCards, on the card the collage is currently handling.
        collageView.handlingCard.setShowBorder(true);
        return collageView.getHandlingCardView();


    }


    public StickerOperationAdapter getOnStickerOperationAdapter() {
        return stickerOperationAdapter;
    }

    public StickerView getStickerView() {
        return stickerView;
    }

    public final void hideColorPicker() {
        if (hideTopIcon) {
            popup.getContentView().findViewById(R.id.top_tools).setVisibility(GONE);
        }
        popup.getContentView().findViewById(R.id.ll_color).setVisibility(GONE);
        popup.getContentView().findViewById(R.id.ll_opacity).setVisibility(VISIBLE);
    }


    public void setEditorViewListener(EditorViewListener listener) {
    }

    /**
     * stickerView is assigned in initViews, so this works once construction has finished.
     */
    public void setFontsDirectory(String assetFontsDir) {
        stickerView.setFontsDirectoryInAssets(assetFontsDir);
    }


}
