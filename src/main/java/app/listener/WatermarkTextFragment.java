/*
 * Lets the user pick a text or image watermark and edit the watermark text. Arguments "type" and
 * "text", read in onCreate, preselect a radio button and pre-fill the field when the view is
 * built. onAttach casts the host context to WatermarkTypeListener, so the host must implement it.
 * Radio clicks go through WatermarkTypeClickListener, which reports the choice and the current
 * text to that listener; text edits go to a TextChangeWatcher.
 */
package app.listener;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import app.data.WatermarkTextBinding;
import app.callbacks.WatermarkTypeListener;
import ui.text.TextChangeWatcher;
import kotlin.jvm.internal.Intrinsics;

public final class WatermarkTextFragment extends Fragment {
   /**
    * Throws UninitializedPropertyAccessException if called before onCreateView has assigned the
    * binding, for example from onCreate.
    */
   public final WatermarkTextBinding getBinding() {
      WatermarkTextBinding current = this.binding;
      if (current != null) {
         return current;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   public WatermarkTypeListener typeChangeListener;

   public WatermarkTextBinding binding;

   /**
    * Only "Text" or "Image" preselects a button; null or any other value leaves both unchecked.
    */
   public String watermarkType;

   public String watermarkText;

   @Override
   public void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      // A host that does not implement WatermarkTypeListener fails here with ClassCastException.
      this.typeChangeListener = (WatermarkTypeListener)context;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      BaseBundle arguments = this.getArguments();
      // Without arguments both fields stay null, so neither button is checked and setText(null)
      // shows an empty field.
      if (arguments != null) {
         this.watermarkType = arguments.getString("type");
         this.watermarkText = arguments.getString("text");
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.binding = WatermarkTextBinding.inflate(inflater);
      // The saved type and text are applied before the watchers and click listeners are attached,
      // so setting them does not fire those callbacks.
      String type = this.watermarkType;
      if (Intrinsics.areEqual(type, "Text")) {
         ((RadioButton)this.getBinding().radioText).setChecked(true);
      } else if (Intrinsics.areEqual(type, "Image")) {
         ((RadioButton)this.getBinding().radioImage).setChecked(true);
      }

      ((EditText)this.getBinding().editText).setText((CharSequence)this.watermarkText);
      ((EditText)this.getBinding().editText).addTextChangedListener(new TextChangeWatcher(this, 3));
      ((RadioButton)this.getBinding().radioText).setOnClickListener(new WatermarkTypeClickListener(this, 0));
      ((RadioButton)this.getBinding().radioImage).setOnClickListener(new WatermarkTypeClickListener(this, 1));
      return this.getBinding().root;
   }

   /**
    * Only delegates; the listener is assigned in the Context overload instead.
    */
   @Override
   public void onAttach(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      super.onAttach(activity);
   }
}
