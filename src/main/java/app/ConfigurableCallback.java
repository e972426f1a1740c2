/*
 * Adapts several callback interfaces with one object, and only onResult and onComplete read kind.
 * Window insets become view padding and a Throwable passed to accept is logged, while the other
 * callbacks do nothing visible beyond reading static fields and a null check.
 */
package app;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity;
import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.permissionx.guolindev.callback.RequestCallback;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves many callback interfaces. Kind decides the behaviour only in methods that
 * switch on it, and the other methods behave the same for every kind. The library internals once
 * merged here are in ConfigurableCallbackLibraryCopies.
 */
public final class ConfigurableCallback implements RequestCallback, OnCompleteListener, OnApplyWindowInsetsListener, Consumer, OnFailureListener {
   // Selects which behaviour the shared callback methods perform.
   public final int kind;

   /**
    * kind is final, so an instance keeps one behaviour for life; values other than 5 in onResult
    * or 10 in onComplete take the default branch.
    */
   public ConfigurableCallback(int kind) {
      this.kind = kind;
   }

   private final void handleTask(Task task) {}

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      // Takes the insets for type mask 519 and sets them as padding, replacing the view's previous
      // padding; the insets are returned unchanged.
      Insets padding = insets.getInsets(519);
      view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
      return insets;
   }



   @Override
   public void accept(Object obj) {
      // A non-Throwable argument fails this cast with ClassCastException.
      Throwable error = (Throwable)obj;
      int requestCode = ImageWatermarkActivity.requestCode;
      // Falls back to toString when the message is null, as for an exception built without one, so
      // Log.e always gets text.
      String message = error.getMessage() != null ? error.getMessage() : error.toString();
      Intrinsics.checkNotNull(message);
      Log.e("TAG", message);
   }




   @Override
   public void onResult(boolean finished, List granted, List denied) {
      // Kind 5 does nothing; any other kind only reads TakePicturesActivity.defaultFlag.
      switch (kind) {
          case 5 -> {
          }
          default -> {
              int requestCode = TakePicturesActivity.defaultFlag;
          }
      }
   }

   @Override
   public void onComplete(Task task) {
      switch (kind) {
          case 10 -> {
              MyApplication application = MyApplication.instance;
              // Throws if the task is null; the task is otherwise unused.
              Intrinsics.checkNotNullParameter(task, "it");
          }
          default -> {
          }
      }
   }

   @Override
   public void onFailure(Exception exception) {
   }


}
