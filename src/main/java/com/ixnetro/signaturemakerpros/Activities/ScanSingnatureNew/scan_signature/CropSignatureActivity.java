/*
 * Shows a signature image in a crop view and routes the screen's taps to action listeners.
 * onCreate binds the inflated layout, fits it to the window insets and stores the intent's data
 * URI and the shared processed bitmap. It then attaches one listener to each tappable control and
 * starts a main-thread coroutine that sets up the crop view with this activity.
 * setDefaultCropPoints places a centred rectangle on that crop view, so it needs the binding that
 * onCreate assigns.
 */
package com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature;

import app.listeners.CropActionClickListener;


import app.ui.binding.ToolbarCardBaseBinding;

import app.ui.binding.ToolbarCardBinding;

import app.image.DateFormats;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.imagefilter.ImageEffects;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import androidx.activity.EdgeToEdge;

import me.pqpo.smartcropperlib.view.CropImageView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import crop.BaseActivity;


import app.listeners.InitCropViewCoroutineKt;

import callbacks.ResultConsumer;

import kotlin.jvm.internal.Intrinsics;

public final class CropSignatureActivity extends BaseActivity {
    /**
     * Action index for the top card; the other listeners use the literals 1, 2 and 3 in its place.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned once in onCreate; setDefaultCropPoints reads it, so calling that earlier fails its
     * null check.
     */
    public ToolbarCardBaseBinding binding;

    public Uri imageUri;

    /**
     * Read from the static ImageEffects.processedBitmap at creation, not decoded from imageUri.
     */
    public Bitmap signatureBitmap;

    public CropSignatureActivity() {
        // The OpenCV native library is optional here; a failed load is ignored
        try {
            org.opencv.android.OpenCVLoader.initDebug();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(2131558440);
        View layout = getWindow().getDecorView().findViewById(16908290);
        ViewGroup layout2 = (ViewGroup) layout;

        // Bind the inflated content view (what the data binding mapper does for this layout)
        // A single root child is bound directly. Any other count, including zero, passes all
        // children as an array to the other binding path, which has no binding for this layout.
        int childCount = layout2.getChildCount();
        int count = childCount + 0;
        ToolbarCardBaseBinding result;
        if (count == 1) {
            View view = layout2.getChildAt(childCount - 1);
            result = new ToolbarCardBinding(view);
        } else {
            View[] views = new View[count];

            for(int index = 0; index < count; ++index) {
                views[index] = layout2.getChildAt(index + 0);
            }

            result = null;
        }

        ToolbarCardBaseBinding binding = (ToolbarCardBaseBinding)result;
        this.binding = binding;
        // When the content root did not hold exactly one child, result is null and this check
        // throws, ending onCreate before any listener is set.
        Intrinsics.checkNotNull(binding);
        DateFormats.applyInsets(binding.getRoot(), this.getWindow());

        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, 2132082989);
        // Stored as given; null when the launching intent carried no data.
        this.imageUri = this.getIntent().getData();
        float density = this.getResources().getDisplayMetrics().density;
        ToolbarCardBaseBinding currentBinding = this.binding;
        View headerView = null;
        View topView;
        if (currentBinding != null) {
            topView = currentBinding.topCard;
        } else {
            topView = null;
        }

        Intrinsics.checkNotNull(topView);
        // The cards and controls all share one listener class and differ only by index: top 0,
        // bottom 1, navigation 2, header 3.
        topView.setOnClickListener(new CropActionClickListener(this, DEFAULT_INDEX));
        currentBinding = this.binding;
        View bottomView;
        if (currentBinding != null) {
            bottomView = currentBinding.bottomCard;
        } else {
            bottomView = null;
        }
        // Both cards must exist in the layout, whereas the toolbar and header below are skipped
        // when absent.
        Intrinsics.checkNotNull(bottomView);
        bottomView.setOnClickListener(new CropActionClickListener(this, 1));
        this.signatureBitmap = ImageEffects.processedBitmap;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // A new scope on the main dispatcher, so the crop-view setup runs after onCreate returns
        // and any layout work done there happens on the UI thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> InitCropViewCoroutineKt.executeInitCropViewCoroutine(this, continuation));
        currentBinding = this.binding;
        Toolbar navigationToolbar;
        if (currentBinding != null) {
            navigationToolbar = currentBinding.toolbar;
        } else {
            navigationToolbar = null;
        }

        if (navigationToolbar != null) {
            navigationToolbar.setNavigationOnClickListener(new CropActionClickListener(this, 2));
        }

        currentBinding = this.binding;
        Toolbar menuToolbar;
        if (currentBinding != null) {
            menuToolbar = currentBinding.toolbar;
        } else {
            menuToolbar = null;
        }

        if (menuToolbar != null) {
            // Menu item taps go to a ResultConsumer built with this activity and code 5 rather
            // than to a CropActionClickListener.
            menuToolbar.setOnMenuItemClickListener(new ResultConsumer(this, 5));
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            headerView = currentBinding.headerCard;
        }

        if (headerView != null) {
            headerView.setOnClickListener(new CropActionClickListener(this, 3));
        }

    }

    /**
     * Static helper taking the activity explicitly; throws if the bitmap is null or the activity's
     * crop view is not bound.
     */
    public static final void setDefaultCropPoints(CropSignatureActivity activity, Bitmap bitmap) {
        Intrinsics.checkNotNull(bitmap);
        // Default crop rectangle centred in the bitmap
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int centerX = width / 2;
        int centerY = height / 2;
        // For a 1000 x 710 bitmap, dx = 1000 / 3.2 = 312 and dy = 710 / 7.1 = 100, giving left
        // 188, top 255, right 812 and bottom 455 about centre (500, 355).
        int dx = (int) ((float) width / 3.2F);
        int dy = (int) ((float) height / 7.1F);
        int left = centerX - dx;
        int top = centerY - dy;
        int right = centerX + dx;
        int bottom = centerY + dy;
        Point point1 = new Point(left, top);
        Point point2 = new Point(right, top);
        Point point3 = new Point(right, bottom);
        Point point4 = new Point(left, bottom);
        // Corners go clockwise from top-left; the crop view receives them in this order.
        Point[] paddedCropPoint = new Point[]{point1, point2, point3, point4};
        CropImageView cropView;
        ToolbarCardBaseBinding currentBinding = activity.binding;
        if (currentBinding != null) {
            cropView = currentBinding.cropView;
        } else {
            cropView = null;
        }

        Intrinsics.checkNotNull(cropView);
        cropView.setCropPoints(paddedCropPoint);
    }
}
