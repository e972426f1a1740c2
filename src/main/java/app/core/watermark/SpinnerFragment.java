/*
 * Builds a panel holding a delete icon and a Spinner, preselects position 9 and sends the
 * Spinner's item selections to the host activity. The lookup chain finds each required child by id
 * in turn; the first one missing ends in a NullPointerException that names that id's resource.
 * onAttach must run first, because it casts the host to AdapterView.OnItemSelectedListener and
 * onCreateView throws if that listener is unset. MultiTypeDispatcher holds the delete view and the
 * Spinner, and the Spinner is read back through its target field.
 */
package app.core.watermark;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.support.MultiTypeDispatcher;
import app.ui.actions.ActionClickListener;

import com.ixnetro.signaturemakerpros.R;

public final class SpinnerFragment extends Fragment {
    public MultiTypeDispatcher binding;
    public Context context;
    public AdapterView.OnItemSelectedListener listener;
    /**
     * Position 9 is zero-based, so this preselects the Spinner's tenth entry.
     */
    public final int defaultPosition = 9;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
        this.listener = (AdapterView.OnItemSelectedListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String param1 = arguments.getString("param1");
            String param2 = arguments.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, so layout parameters on the root of spinner_item are not
        // resolved against container.
        View view = inflater.inflate(R.layout.spinner_item, null, false);
        // id is reassigned before each lookup so that, when a lookup fails, the exception at the
        // end names the exact view that was missing.
        int id = R.id.delete;
        ImageView deleteView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (deleteView != null) {
            id = R.id.dropIcon;
            ImageView dropIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (dropIcon != null) {
                id = R.id.title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    id = R.id.uri;
                    TextView uriView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (uriView != null) {
                        // The cast throws ClassCastException if the root of spinner_item is not a
                        // LinearLayout.
                        LinearLayout layout = (LinearLayout) view;
                        id = R.id.useDefault;
                        Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, id);
                        if (spinner != null) {
                            // Only the delete view and the Spinner go into the binding; the
                            // dropIcon, title and uri lookups serve as presence checks.
                            MultiTypeDispatcher binding2 = new MultiTypeDispatcher(deleteView, spinner);
                            this.binding = binding2;
                            deleteView.setOnClickListener(new ActionClickListener(this, 7));
                            MultiTypeDispatcher multiPhotoBinding = this.binding;
                            // binding was assigned just above, so this check and the one after it
                            // always pass here.
                            if (multiPhotoBinding != null) {
                                ((Spinner) multiPhotoBinding.target).setSelection(defaultPosition);
                                MultiTypeDispatcher multiPhotoBinding2 = this.binding;
                                if (multiPhotoBinding2 != null) {
                                    Spinner spinnerView = (Spinner) multiPhotoBinding2.target;
                                    AdapterView.OnItemSelectedListener spinnerListener = this.listener;
                                    if (spinnerListener != null) {
                                        spinnerView.setOnItemSelectedListener(spinnerListener);
                                        return view;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("onItemSelectedListener");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child is missing. getResourceName turns the id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
