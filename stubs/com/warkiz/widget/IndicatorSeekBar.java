// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar, not served here): a seek bar that reports
// its moves to an OnSeekChangeListener.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
        setOnSeekBarChangeListener(listener == null ? null : new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                SeekParams params = new SeekParams(IndicatorSeekBar.this);
                params.progress = progress;
                params.progressFloat = progress;
                params.fromUser = fromUser;
                IndicatorSeekBar.this.listener.onSeeking(params);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                IndicatorSeekBar.this.listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                IndicatorSeekBar.this.listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    public void setMax(float max) {
        setMax(Math.round(max));
    }
}
