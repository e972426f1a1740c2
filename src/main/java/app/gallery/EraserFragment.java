package app.gallery;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import app.callbacks.EditorCallback;
import app.imagefilter.ImageEffects;

import com.raed.rasmview.Brush;
import com.ixnetro.signaturemakerpros.R;

/**
 * The eraser panel of the drawing screens: hard or soft eraser, and its opacity, maximum size and
 * size; every change rebuilds the eraser through the host's refreshBrush.
 */
public class EraserFragment extends Fragment {
    public EditorCallback callback;
    /** The hard eraser button. */
    public ImageView primaryButton;
    /** The soft eraser button. */
    public ImageView secondaryButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement EditorCallback.
        this.callback = (EditorCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_eraser, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        primaryButton = view.findViewById(R.id.hard_eraser_button);
        secondaryButton = view.findViewById(R.id.soft_eraser_button);
        primaryButton.setSelected(ImageEffects.defaultEraserTool == Brush.HardEraser);
        secondaryButton.setSelected(ImageEffects.defaultEraserTool == Brush.SoftEraser);
        primaryButton.setOnClickListener(new HardEraserClickListener(this));
        secondaryButton.setOnClickListener(new SoftEraserClickListener(this));
        SeekBar opacity = view.findViewById(R.id.eraser_opacity_seek_bar);
        SeekBar maxSize = view.findViewById(R.id.eraser_max_size_seek_bar);
        SeekBar size = view.findViewById(R.id.eraser_size_seek_bar);
        // Progress is set before the listeners, so the starting values do not rebuild the eraser.
        opacity.setProgress(ImageEffects.opacity);
        maxSize.setProgress((int) ImageEffects.brushMaxSize);
        size.setProgress((int) ImageEffects.brushSize);
        opacity.setOnSeekBarChangeListener(new BrushSizeListener(this, 0));
        maxSize.setOnSeekBarChangeListener(new BrushSizeListener(this, 1));
        size.setOnSeekBarChangeListener(new BrushSizeListener(this, 2));
    }
}
