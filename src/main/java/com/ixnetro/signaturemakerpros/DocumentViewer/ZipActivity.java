/*
 * Builds a screen for one file: it inflates a layout, confirms every required child view exists,
 * and keeps the root, toolbar and title view together in binding. onCreate then sets explode
 * transitions, insets and bar colours, fills the toolbar's share icon with a horizontal gradient,
 * and wires the back button to an ActionClickListener. Pull-to-refresh is routed to a
 * CallbackDispatcher, and the background task starts only after filePath holds its final value.
 * performBackPressed gives outside code a route to the default back handling.
 */
package com.ixnetro.signaturemakerpros.DocumentViewer;

import app.image.DateFormats;

import app.doc2pdf.ScreenBackgroundTask;

import app.adapter.MultiTypeHandler;

import app.database.schema.TaggedHolder;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.transition.Explode;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixnetro.DocumentViewer.AppButton;
import com.ixnetro.DocumentViewer.AppGradientTextView;
import com.ixnetro.DocumentViewer.AppToolBar;
import com.ixnetro.DocumentViewer.RoundCornerLayout;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;

import androidx.activity.EdgeToEdge;

import androidx.appcompat.content.res.AppCompatResources;

import drawable.PaddedDrawableRunnable;

import app.callbacks.CallbackDispatcher;

import app.ui.actions.ActionClickListener;


import permission.BaseStorageActivity;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the "filename" and "path" extras, styles the toolbar, and passes the path to
 * ScreenBackgroundTask.
 */
public class ZipActivity extends BaseStorageActivity {
    public static final int DEFAULT_VALUE;

    /**
     * Stays empty unless the intent carries a path, in which case the background task receives the
     * empty string.
     */
    public String filePath = "";
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the inflated root as first, the toolbar as second and a MultiTypeHandler wrapping the
     * title view as third; onCreate casts each back to its view type.
     */
    public TaggedHolder binding;

    static {
        DEFAULT_VALUE = 0;
    }

    // Lets other classes run the default back navigation of this activity.
    public static void performBackPressed(ZipActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        // Inflated with no parent, so the root gets its layout params only when setContentView
        // attaches it.
        View rootView = getLayoutInflater().inflate(2131558524, null, false);
        RoundCornerLayout rootLayout = (RoundCornerLayout) rootView;
        AppToolBar toolBarView = (AppToolBar) views.ViewFinder.findChildViewById(rootView, 2131362064);
        // Each required view is looked up by ID, and a missing one fails at once with its resource
        // name in the message.
        if (toolBarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131362064)));
        }
        View header = views.ViewFinder.findChildViewById(rootView, 2131362918);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131362918)));
        }
        // These two header children are only checked for presence; no reference to them is kept.
        if ((LinearLayout) views.ViewFinder.findChildViewById(header, 2131362537) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(header.getResources().getResourceName(2131362537)));
        }
        if ((ImageView) views.ViewFinder.findChildViewById(header, 2131362919) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(header.getResources().getResourceName(2131362919)));
        }
        RelativeLayout headerLayout = (RelativeLayout) header;
        AppGradientTextView titleView = (AppGradientTextView) views.ViewFinder.findChildViewById(header, 2131362923);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(header.getResources().getResourceName(2131362923)));
        }
        if ((LinearLayout) views.ViewFinder.findChildViewById(header, 2131363424) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(header.getResources().getResourceName(2131363424)));
        }
        binding = new TaggedHolder(8, rootLayout, toolBarView, new MultiTypeHandler(titleView, 11));

        MyApplication myApplication = MyApplication.instance;
        // The same 100 ms accelerating explode animates both entering and leaving this screen.
        Explode explode = new Explode();
        explode.setDuration(100L);
        explode.setInterpolator(new AccelerateInterpolator());
        getWindow().setExitTransition(explode);
        getWindow().setEnterTransition(explode);
        setContentView((RoundCornerLayout) binding.first);
        DateFormats.applyWindowInsets((RoundCornerLayout) binding.first, getWindow());
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Light status bar with a stable, full-screen layout.
        decorView.setSystemUiVisibility(9472);
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.native_small_btn));
        adaptFitsSystemWindows(getWindow().getDecorView());
        ((AppGradientTextView) ((MultiTypeHandler) binding.third).target).setTextAppearance(this, R.style.AppTextAppearance_large_headline);
        AppGradientTextView appGradientTextView = (AppGradientTextView) ((MultiTypeHandler) binding.third).target;
        appGradientTextView.setTypeface(appGradientTextView.getTypeface());
        AppToolBar toolbar = (AppToolBar) binding.second;
        int iconSize = getResources().getDimensionPixelSize(R.dimen._10ssp);
        int startColor = getResources().getColor(R.color.disc_color1);
        int endColor = getResources().getColor(R.color.disc_color2);
        ActionClickListener actionClickListener = new ActionClickListener(this, 21);
        // Throws at once if the toolbar has no action button, rather than failing later inside the
        // posted runnable.
        AppButton actionButton = toolbar.actionButton;
        Intrinsics.checkNotNull(actionButton);
        Resources resources = getResources();
        Drawable iconDrawable = AppCompatResources.getDrawable(this, R.drawable.msg_share_1);
        Bitmap createDrawableFromDrawable;
        // A BitmapDrawable's bitmap is used directly; any other drawable, such as a vector, is
        // drawn onto a new ARGB bitmap at its intrinsic size.
        if (iconDrawable instanceof BitmapDrawable) {
            createDrawableFromDrawable = ((BitmapDrawable) iconDrawable).getBitmap();
        } else {
            createDrawableFromDrawable = Bitmap.createBitmap(iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createDrawableFromDrawable);
            iconDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            iconDrawable.draw(canvas);
        }
        Intrinsics.checkNotNullExpressionValue(createDrawableFromDrawable, "createDrawableFromDrawable(...)");
        int width = createDrawableFromDrawable.getWidth();
        int height = createDrawableFromDrawable.getHeight();
        // The icon is copied onto a blank bitmap of the same size so the gradient drawn next can
        // be clipped to the icon's pixels.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(output, "createBitmap(...)");
        Canvas canvas2 = new Canvas(output);
        // Float.MIN_VALUE is the smallest positive float, so these coordinates act as 0.
        canvas2.drawBitmap(createDrawableFromDrawable, Float.MIN_VALUE, Float.MIN_VALUE, null);
        Paint paint = new Paint();
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        // The gradient runs left to right from disc_color1 at x 0 to disc_color2 at x = width,
        // with a constant y, so colour varies only horizontally; CLAMP holds the end colours past
        // those points.
        paint.setShader(new LinearGradient(Float.MIN_VALUE, Float.MIN_VALUE, width, Float.MIN_VALUE, startColor, endColor, tileMode));
        // SRC_IN keeps the gradient only where the icon already has pixels and takes the icon's
        // alpha, so the result is the icon's shape filled with the gradient.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas2.drawRect(Float.MIN_VALUE, Float.MIN_VALUE, width, height, paint);
        BitmapDrawable bitmapCombined = new BitmapDrawable(resources, output);
        // Posting hands the gradient icon and iconSize from the _10ssp dimension to the runnable
        // on the button's queue instead of running it during onCreate.
        actionButton.post(new PaddedDrawableRunnable(iconSize, bitmapCombined, actionButton));
        View btnBackNav2 = toolbar.getBtnBackNav();
        Intrinsics.checkNotNull(btnBackNav2);
        // The back button is shown and given the listener created above.
        btnBackNav2.setVisibility(View.VISIBLE);
        View btnBackNav3 = toolbar.getBtnBackNav();
        Intrinsics.checkNotNull(btnBackNav3);
        btnBackNav3.setOnClickListener(actionClickListener);
        // The status bar takes the gradient's end colour, matching the icon's right edge.
        getWindow().setStatusBarColor(getResources().getColor(R.color.disc_color2));
        new WeakReference(this);
        // Each extra is read only when present, so a missing filename keeps the toolbar's current
        // title and a missing path leaves filePath empty.
        if (getIntent() != null) {
            Intent intent = getIntent();
            if (intent.hasExtra("filename")) {
                ((AppToolBar) binding.second).setToolbarTitle(getIntent().getStringExtra("filename"));
            }
            if (intent.hasExtra("path")) {
                this.filePath = getIntent().getStringExtra("path");
            }
        }
        this.swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout1);
        this.swipeRefreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 20));
        // Started last so it receives the path read from the intent above.
        new ScreenBackgroundTask(this, this.filePath).execute(new Void[0]);
    }

    /**
     * Exposes super.onBackPressed to the static performBackPressed, which cannot use super itself.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
