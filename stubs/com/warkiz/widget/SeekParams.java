// Stand-in for IndicatorSeekBar's SeekParams (com.github.warkiz.widget:indicatorseekbar, not served here): one move of the thumb.
package com.warkiz.widget;

public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    public SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
