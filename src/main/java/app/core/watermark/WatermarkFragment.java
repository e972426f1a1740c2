/*
 * A panel for choosing between a text and an image watermark and entering its text. onCreate reads
 * the starting type and text from the arguments. onCreateView then inflates WatermarkBinding,
 * checks the matching radio button, fills the text box and installs a TextChangeWatcher in mode 4
 * and WatermarkClickListener modes 0, 1 and 2. onAttach must come before any click, since the
 * click listener reads callback and context from this fragment and throws if they are unset.
 */
package app.core.watermark;

import kotlin.jvm.internal.Intrinsics;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import app.data.WatermarkBinding;
import app.callbacks.WatermarkTypeListener;
import ui.text.TextChangeWatcher;

public final class WatermarkFragment extends Fragment {
    public Context context;

    public WatermarkFragment() {

    }


    public static final int DEFAULT_REQUEST = 0;
    /**
     * Only "Text" and "Image" check a radio button; any other value, or null, leaves both
     * unchecked.
     */
    public String textType;
    public String text;
    public WatermarkBinding binding;
    public WatermarkTypeListener callback;


    /**
     * Throws instead of returning null if called before onCreateView has inflated the binding.
     */
    public final WatermarkBinding getBinding() {
        WatermarkBinding watermarkBinding = this.binding;
        if (watermarkBinding != null) {
            return watermarkBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Throws ClassCastException unless the host activity implements WatermarkTypeListener.
        this.callback = (WatermarkTypeListener) context;
        this.context = context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.textType = arguments.getString("type");
            this.text = arguments.getString("text");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        WatermarkBinding inflate = WatermarkBinding.inflate(inflater);
        this.binding = inflate;
        String watermarkType = this.textType;
        // areEqual accepts a null textType, which matches neither branch.
        if (Intrinsics.areEqual(watermarkType, "Text")) {
            ((RadioButton) getBinding().textRadio).setChecked(true);
        } else if (Intrinsics.areEqual(watermarkType, "Image")) {
            ((RadioButton) getBinding().imageRadio).setChecked(true);
        }

        ((EditText) getBinding().textInput).setText(this.text);
        ((EditText) getBinding().textInput).addTextChangedListener(new TextChangeWatcher(this, 4));
        ((RadioButton) getBinding().textRadio).setOnClickListener(new WatermarkClickListener(this, 0));
        ((RadioButton) getBinding().imageRadio).setOnClickListener(new WatermarkClickListener(this, 1));
        ((ImageView) getBinding().clearButton).setOnClickListener(new WatermarkClickListener(this, 2));

        // Returns the binding's root, so the views shown are the same ones getBinding hands to the
        // listeners.
        return getBinding().root;
    }

    public WatermarkFragment(int ignored) {}
}
