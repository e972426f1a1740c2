/*
 * Shows a titled SeekBar whose title, bounds and start value come from the argument Bundle that
 * newInstance fills, and sends every slider change to the host activity. onAttach casts the host
 * to SeekBar.OnSeekBarChangeListener. onCreateView throws if that listener was never set, so the
 * host must implement the interface and onAttach must come first. The delete icon gets an
 * ActionClickListener in mode 2.
 */
package app.core.watermark;

import kotlin.jvm.internal.Intrinsics;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.actions.ActionClickListener;

import com.ixnetro.signaturemakerpros.R;

public final class SeekBarFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * A slider panel titled title that starts at progress, on the panel's own range (1 to 100); the photo watermark
     * editor opens one for the rotation, the transparency and the size.
     */
    public static SeekBarFragment newInstance(int progress, String title) {
        SeekBarFragment fragment = new SeekBarFragment();
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putInt("minProgress", 1);
        arguments.putInt("maxProgress", 100);
        arguments.putInt("currentProgress", progress);
        fragment.setArguments(arguments);
        return fragment;
    }
    public Context context;
    public SeekBar.OnSeekBarChangeListener listener;
    public String title;
    /**
     * These defaults remain only when no argument Bundle is set. If a Bundle is set but lacks a
     * key, getInt returns 0 for that value instead.
     */
    public int minProgress = 1;
    public int maxProgress = 100;
    public int currentProgress = 10;

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
        this.listener = (SeekBar.OnSeekBarChangeListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("title");
            minProgress = arguments.getInt("minProgress");
            maxProgress = arguments.getInt("maxProgress");
            currentProgress = arguments.getInt("currentProgress");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.seek_holder, container, false);
        TextView titleLabel = (TextView) view.findViewById(R.id.title);
        titleLabel.setText(title);
        SeekBar seekBar = (SeekBar) view.findViewById(R.id.percentage);
        // SeekBar.setMin exists only from API 26. On older devices the minimum stays 0, so the
        // slider can report 0 even though newInstance passes 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekBar.setMin(minProgress);
        }
        seekBar.setMax(maxProgress);
        // setProgress clamps its value to the current range, so the maximum is set first; with max
        // 100, a start value of 150 becomes 100.
        seekBar.setProgress(currentProgress);
        SeekBar.OnSeekBarChangeListener changeListener = this.listener;
        if (changeListener != null) {
            // One host listener serves every slider panel, so the callbacks tell the panels apart
            // only by the SeekBar instance they receive.
            seekBar.setOnSeekBarChangeListener(changeListener);
            ((ImageView) view.findViewById(R.id.delete)).setOnClickListener(new ActionClickListener(this, 2));
            return view;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("onSeekBarChangeListener");
            throw null;
        }
    }
}
