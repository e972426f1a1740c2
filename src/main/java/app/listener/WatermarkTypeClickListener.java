/*
 * Handles clicks on the watermark fragment's two radio buttons. Mode 0 reports WatermarkType.Text
 * and any other mode reports WatermarkType.Image. Each passes the fragment's current edit text to
 * the host's setWatermarkType.
 */
package app.listener;

import android.view.View;
import android.widget.EditText;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity;

import watermark.type.WatermarkType;
import app.callbacks.WatermarkTypeListener;

import kotlin.jvm.internal.Intrinsics;

public final class WatermarkTypeClickListener implements View.OnClickListener {
   /**
    * 0 for the text button; any other value selects the image path.
    */
   public final int mode;

   public final WatermarkTextFragment fragment;

   public WatermarkTypeClickListener(WatermarkTextFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         WatermarkTextFragment owner = this.fragment;
         WatermarkTypeListener listener = owner.typeChangeListener;
         if (listener != null) {
            // The text is read at click time, so the host receives whatever the user has typed
            // since the fragment was created.
            String text = ((EditText)owner.getBinding().editText).getText().toString();
            ((ImageWatermarkActivity)listener).setWatermarkType(WatermarkType.Text, text);
         } else {
            // Reached when onAttach has not yet set the listener; the thrown exception ends the
            // click.
            Intrinsics.throwUninitializedPropertyAccessException("onWatermarkTypeChangeListener");
            throw null;
         }
         return;
      default:
         WatermarkTextFragment target = this.fragment;
         WatermarkTypeListener typeListener = target.typeChangeListener;
         if (typeListener != null) {
            String text = ((EditText)target.getBinding().editText).getText().toString();
            ((ImageWatermarkActivity)typeListener).setWatermarkType(WatermarkType.Image, text);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("onWatermarkTypeChangeListener");
            throw null;
         }
      }
   }
}
