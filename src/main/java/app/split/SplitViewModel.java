package app.split;

import androidx.lifecycle.I_2;
import androidx.lifecycle.b0_2;

import app.solrimex.SplitMode;

public final class SplitViewModel extends b0_2 {
    public final I_2 modeSource;
    public final I_2 rangeSource;
    public final I_2 stateSource;
    public final I_2 mode;
    public final I_2 ranges;
    public final I_2 state;

    public SplitViewModel() {
        I_2 modeData = new I_2();
        // The mode starts as RangeMode, while ranges and state start with no value.
        modeData.k(SplitMode.RangeMode);

        this.modeSource = modeData;
        this.rangeSource = new I_2();
        this.stateSource = new I_2();

        // The public fields refer to the same objects as the source fields.
        this.mode = modeSource;
        this.ranges = rangeSource;
        this.state = stateSource;
    }
}
