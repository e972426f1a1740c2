package app.split;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.solrimex.SplitMode;

public final class SplitViewModel extends ViewModel {
    public final MutableLiveData<SplitMode> modeSource;
    public final MutableLiveData<Object> rangeSource;
    public final MutableLiveData<Object> stateSource;
    public final MutableLiveData<SplitMode> splitMode;
    public final MutableLiveData<Object> ranges;
    public final MutableLiveData<Object> state;
    /** Whether the page-range options (title and range choices) show: true in RangeMode. */
    public final MutableLiveData<Boolean> showRangeOptions = new MutableLiveData<>(true);
    /** Whether the page-selection option shows: true in ExtractMode. */
    public final MutableLiveData<Boolean> showSelectionOptions = new MutableLiveData<>(false);

    public SplitViewModel() {
        MutableLiveData<SplitMode> modeData = new MutableLiveData<>();
        // The mode starts as RangeMode, while ranges and state start with no value.
        modeData.setValue(SplitMode.RangeMode);

        this.modeSource = modeData;
        this.rangeSource = new MutableLiveData<>();
        this.stateSource = new MutableLiveData<>();

        // The public fields refer to the same objects as the source fields.
        this.splitMode = modeSource;
        this.ranges = rangeSource;
        this.state = stateSource;
    }

    /** Switches between cutting by ranges and picking pages, and shows the options that mode has. */
    public void setRangeMode(SplitMode mode) {
        modeSource.setValue(mode);
        showRangeOptions.setValue(mode == SplitMode.RangeMode);
        showSelectionOptions.setValue(mode == SplitMode.ExtractMode);
    }
}
