package sheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;

import app.callbacks.CallbackAdapter;
import app.editor.FunctionObserver;
import app.ui.sheet.StampMakerViewModelStoreSupplier;
import app.ui.sheet.StampTextClickListener;
import app.viewmodel.PolygonViewModel;
import kotlin.jvm.internal.Reflection;

/**
 * Bottom sheet where the user types a stamp text. stampIndex is the text element being edited, or
 * -1 (or any index past the end) to add a new text; the field shows the text in the stamp maker's view model
 * (CallbackAdapter 16 observes it). Done applies it (StampTextClickListener 1), Cancel drops it (0).
 */
public final class StampTextSheetFragment extends BottomSheetDialogFragment {
    public int stampIndex;
    public StampMakerActivity stampMakerActivity;
    public AppCompatEditText textInput;
    /** The stamp maker's PolygonViewModel, shared with the activity. */
    public final ViewModelLazy<PolygonViewModel> viewModel;

    public StampTextSheetFragment(int stampIndex, StampMakerActivity stampMakerActivity) {
        this.stampIndex = stampIndex;
        this.stampMakerActivity = stampMakerActivity;
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PolygonViewModel.class),
                new StampMakerViewModelStoreSupplier(this, 0),
                new StampMakerViewModelStoreSupplier(this, 2),
                new StampMakerViewModelStoreSupplier(this, 1));
        Bundle args = new Bundle();
        args.putInt("stampIndex", stampIndex);
        setArguments(args);
    }

    /**
     * The fragment manager rebuilds the sheet with this after a rotation or a process restore;
     * onAttach then takes the index back from the arguments and the stamp maker from the new host.
     */
    public StampTextSheetFragment() {
        this(-1, null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.stampIndex = requireArguments().getInt("stampIndex");
        this.stampMakerActivity = (StampMakerActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sheet_stamp_text, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textInput = view.findViewById(R.id.stamp_text_input);
        viewModel.getValue().text.observe(getViewLifecycleOwner(), new FunctionObserver(new CallbackAdapter(this, 16), 4));
        view.findViewById(R.id.stamp_text_cancel).setOnClickListener(new StampTextClickListener(this, 0));
        view.findViewById(R.id.stamp_text_done).setOnClickListener(new StampTextClickListener(this, 1));
    }
}
