/*
 * Drives the brush options panel for a RasmView canvas held by the host activity. When the view is
 * created it highlights the icon of the tool in ImageEffects.currentTool, seeds the three size
 * sliders from the ImageEffects size fields, and wires the four sliders, the five tool rows and
 * the save button to their listeners. Each tool listener gets the same BrushesRepository and
 * RasmContext, plus the five icons ordered with its own tool's icon first, so updateToolIcons can
 * highlight it. The host must implement EditorCallback, and the activity field must be set before
 * onViewCreated reads colors through it.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raed.rasmview.RasmContext;
import com.ixnetro.signaturemakerpros.R;
import com.raed.rasmview.RasmView;
import app.callbacks.EditorCallback;
import app.imagefilter.ImageEffects;
import com.raed.rasmview.BrushesRepository;
import com.raed.rasmview.Brush;

public class BrushOptionsFragment extends Fragment {
    public Activity activity;


    /**
     * Highlights the first icon as the selected tool and dims the other four, setting both the
     * selected state and an active or inactive tint; each tool listener passes its own icon first,
     * so the argument order decides which tool lights up.
     */
    public static void updateToolIcons(
            ImageView firstToolIcon,
            ImageView secondToolIcon,
            ImageView thirdToolIcon,
            ImageView fourthToolIcon,
            ImageView fifthToolIcon,
            Context context) {
        // Update first button
        firstToolIcon.setSelected(true);
        firstToolIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.icon_active)));

        // Update second button
        secondToolIcon.setSelected(false);
        secondToolIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.icon_inactive)));

        // Update third button
        thirdToolIcon.setSelected(false);
        thirdToolIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.icon_inactive)));

        // Update fourth button
        fourthToolIcon.setSelected(false);
        fourthToolIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.icon_inactive)));

        // Update fifth button
        fifthToolIcon.setSelected(false);
        fifthToolIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.icon_inactive)));
    }


    public EditorCallback callback;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host implements EditorCallback;
        // PencilToolListener calls selectTool through this reference.
        this.callback = (EditorCallback) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.frag_brush_controls_scrollable, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView textView = (TextView) view.findViewById(R.id.brush_size_title);
        TextView textView2 = (TextView) view.findViewById(R.id.size_progress);
        SeekBar seekBar = (SeekBar) view.findViewById(R.id.brush_opacity_seekBar);
        // One repository, built from this fragment's resources, is shared by the three size
        // sliders and the five tool listeners below.
        BrushesRepository multiTypeDispatcher = new BrushesRepository(getResources());
        // The canvas lives in the host activity's layout, not in this fragment's view; if the
        // activity has no R.id.rasm_view, findViewById returns null and getRasmContext throws.
        RasmContext rasmContext = ((RasmView) getActivity().findViewById(R.id.rasm_view)).getRasmContext();
        View penTool = (LinearLayout) view.findViewById(R.id.pen);
        ImageView penToolIcon = (ImageView) view.findViewById(R.id.pen_tool_icon);
        View pencilTool = (LinearLayout) view.findViewById(R.id.pencil);
        ImageView pencilToolIcon = (ImageView) view.findViewById(R.id.pencil_tool_icon);
        View calligraphyTool = (LinearLayout) view.findViewById(R.id.calligraphy);
        ImageView calligraphyToolIcon = (ImageView) view.findViewById(R.id.calligraphy_tool_icon);
        View markerTool = (LinearLayout) view.findViewById(R.id.marker);
        ImageView markerToolIcon = (ImageView) view.findViewById(R.id.marker_tool_icon);
        View airBrushTool = (LinearLayout) view.findViewById(R.id.air_brush);
        ImageView airBrushToolIcon = (ImageView) view.findViewById(R.id.air_brush_tool_icon);
        Brush toolType = ImageEffects.currentTool;

        // Only the current tool's icon is switched on here; the others keep their state from the
        // layout, and a currentTool matching none of the five, such as null, leaves every icon
        // unhighlighted.
        if (toolType == Brush.Marker) {
            markerToolIcon.setSelected(true);
            markerToolIcon.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.icon_active)));
        } else if (toolType == Brush.Calligraphy) {
            calligraphyToolIcon.setSelected(true);
            calligraphyToolIcon.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.icon_active)));
        } else if (toolType == Brush.Pencil) {
            pencilToolIcon.setSelected(true);
            pencilToolIcon.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.icon_active)));
        } else if (toolType == Brush.AirBrush) {
            airBrushToolIcon.setSelected(true);
            airBrushToolIcon.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.icon_active)));
        } else if (toolType == Brush.Pen) {
            penToolIcon.setSelected(true);
            penToolIcon.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.icon_active)));
        }
        SeekBar eraserThicknessSeekBar = (SeekBar) view.findViewById(R.id.eraserThicknessSeekBar);
        SeekBar brushMaxizeSeekBar = (SeekBar) view.findViewById(R.id.brushMaxizeSeekBar);
        SeekBar brushThicknessSeekBar = (SeekBar) view.findViewById(R.id.brushThicknessSeekBar);
        ImageView imageView = (ImageView) view.findViewById(R.id.saveButton);

        // Sliders start from the shared ImageEffects values, and setProgress runs before the
        // listeners are attached, so this seeding does not fire them.
        eraserThicknessSeekBar.setProgress((int) ImageEffects.eraserSize);
        // The trailing 0, 1 and 2 tell one shared listener class which slider it serves; index 3
        // further down goes to the opacity slider.
        eraserThicknessSeekBar.setOnSeekBarChangeListener(new BrushOptionsSeekBarListener(this, multiTypeDispatcher, rasmContext, 0));
        brushMaxizeSeekBar.setProgress((int) ImageEffects.brushMaxSize);
        brushMaxizeSeekBar.setOnSeekBarChangeListener(new BrushOptionsSeekBarListener(this, multiTypeDispatcher, rasmContext, 1));

        brushThicknessSeekBar.setProgress((int) ImageEffects.brushSize);
        brushThicknessSeekBar.setOnSeekBarChangeListener(new BrushOptionsSeekBarListener(this, multiTypeDispatcher, rasmContext, 2));

        calligraphyTool.setOnClickListener(new CalligraphyClickListener(rasmContext, multiTypeDispatcher, calligraphyToolIcon, airBrushToolIcon, markerToolIcon, pencilToolIcon, penToolIcon, this));

        airBrushTool.setOnClickListener(new AirBrushClickListener(rasmContext, multiTypeDispatcher, airBrushToolIcon, pencilToolIcon, calligraphyToolIcon, markerToolIcon, penToolIcon, this));
        markerTool.setOnClickListener(new MarkerClickListener(rasmContext, multiTypeDispatcher, markerToolIcon, calligraphyToolIcon, pencilToolIcon, airBrushToolIcon, penToolIcon, this));
        penTool.setOnClickListener(new PenClickListener(rasmContext, multiTypeDispatcher, penToolIcon, calligraphyToolIcon, pencilToolIcon, airBrushToolIcon, markerToolIcon, this));
        pencilTool.setOnClickListener(new PencilToolListener(rasmContext, multiTypeDispatcher, pencilToolIcon, calligraphyToolIcon, penToolIcon, markerToolIcon, airBrushToolIcon, this));
        imageView.setOnClickListener(new SaveClickListener(this));

        textView2.setText("1");
        // SeekBar.setMin exists only from API 26, so on older devices the minimum stays 0 and the
        // size title keeps its layout text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekBar.setMin(1);
            textView.setText("Brush Size:  1%");
        }

        // Restore the saved value and mirror it in the SeekBar and its label.
        int l = com.bumptech.glide.d_2.getInt(getActivity(), 5, getString(R.string.settings_preference_key));
        // As with the size sliders, the listener is attached only after setProgress, which is why
        // the label is set by hand on the next line.
        seekBar.setProgress(l);
        textView2.setText(l + "");
        // Unlike the size sliders, this listener gets the two label views instead of the
        // repository and canvas context.
        BrushOptionsSeekBarListener opacityListener = new BrushOptionsSeekBarListener(this, textView2, textView, 3);
        seekBar.setOnSeekBarChangeListener(opacityListener);

    }

    /**
     * Deprecated overload that stores the host activity; tint colors in onViewCreated and in the
     * click listeners depend on this field being non-null.
     */
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

}
