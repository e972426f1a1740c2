// Left out of the build: case 28 of androidx.lifecycle.B_2, moved here verbatim. It is TapTargetView's layout
// step (target bounds, icon tint, outer circle radius, expand animation), a library internal; no app code builds it.
package androidx.lifecycle;

import app.crop2.LayoutMeasureListener;
import app.crop2.OverlayView;

final class B_2LibraryCopies {
    public final void run() {
        switch (this.a) {
            case 28: {
                final int[] array = new int[2];
                final LayoutMeasureListener layoutMeasureListener = (LayoutMeasureListener)this.b;
                final View targetView = layoutMeasureListener.boundingView;
                final OverlayView overlay = layoutMeasureListener.overlay;
                final Rect targetBounds = overlay.targetBounds;
                final Rect bounds = layoutMeasureListener.target.bounds;
                if (bounds != null) {
                    // Target bounds are screen coordinates; subtracting the overlay's screen
                    // position moves them into overlay coordinates.
                    targetBounds.set(bounds);
                    overlay.getLocationOnScreen(array);
                    overlay.targetBounds.offset(-array[0], -array[1]);
                    if (targetView != null) {
                        final WindowManager windowManager = (WindowManager)layoutMeasureListener.context.getSystemService("window");
                        final DisplayMetrics displayMetrics = new DisplayMetrics();
                        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                        final Rect rect = new Rect();
                        targetView.getWindowVisibleDisplayFrame(rect);
                        final int[] array2 = new int[2];
                        targetView.getLocationInWindow(array2);
                        if (layoutMeasureListener.alignTop) {
                            rect.top = array2[1];
                        }
                        if (layoutMeasureListener.alignBottom) {
                            rect.bottom = array2[1] + targetView.getHeight();
                        }
                        // With clamping, the boundaries are kept between 0 and the display height.
                        if (layoutMeasureListener.clampToScreen) {
                            overlay.topBoundary = Math.max(0, rect.top);
                            overlay.bottomBoundary = Math.min(rect.bottom, displayMetrics.heightPixels);
                        }
                        else {
                            overlay.topBoundary = rect.top;
                            overlay.bottomBoundary = rect.bottom;
                        }
                    }
                    final Drawable icon = overlay.target.icon;
                    if (overlay.tintIcon && icon != null) {
                        // The tinted bitmap is built once and reused; the color filter is removed
                        // afterwards so the shared icon is left unchanged.
                        if (overlay.tintedIcon == null) {
                            overlay.tintedIcon = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                            final Canvas canvas = new Canvas(overlay.tintedIcon);
                            icon.setColorFilter(new PorterDuffColorFilter(overlay.circlePaint.getColor(), PorterDuff.Mode.SRC_ATOP));
                            icon.draw(canvas);
                            icon.setColorFilter(null);
                        }
                    }
                    else {
                        overlay.tintedIcon = null;
                    }
                    overlay.requestFocus();
                    overlay.textBounds = overlay.getTextBounds();
                    final int[] outerCircleCenterPoint = overlay.getOuterCircleCenterPoint();
                    overlay.outerCircleCenter = outerCircleCenterPoint;
                    final int centerPointX = outerCircleCenterPoint[0];
                    final int centerPointY = outerCircleCenterPoint[1];
                    final Rect textBounds = overlay.textBounds;
                    final Rect currentBounds = overlay.targetBounds;
                    final int centerX = currentBounds.centerX();
                    final int centerY = currentBounds.centerY();
                    // The target area is grown by 10 percent of its radius, so radius 40 gives a
                    // square of half-width 44 around the target center.
                    final int inset = (int)(overlay.targetRadius * 1.1f);
                    final Rect rect2 = new Rect(centerX, centerY, centerX, centerY);
                    rect2.inset(-inset, -inset);
                    // The outer circle must reach both the text and the grown target area from its
                    // center, plus padding.
                    overlay.outerCircleRadius = Math.max(OverlayView.maxDistance(textBounds, centerPointX, centerPointY), OverlayView.maxDistance(rect2, centerPointX, centerPointY)) + overlay.radiusPadding;
                    // The expand animation starts only on the first layout pass.
                    if (!overlay.shown) {
                        overlay.dismissed = false;
                        overlay.expandAnimation.start();
                        overlay.shown = true;
                    }
                    return;
                }
                // Reached only when the target has no bounds yet.
                throw new IllegalStateException("Requesting bounds that are not set! Make sure your target is ready");
            }
        }
    }
}
