/*
 * Rebuilds RangeSeekBarView$SavedState from a Parcel. The constructor reads its own part first,
 * then one int goes into savedValue, so reads must follow the order of the writes.
 */
package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        RangeSeekBarView$SavedState state  = new RangeSeekBarView$SavedState(parcel);

        state.savedValue = parcel.readInt();
        return state;
    }

    @Override
    public final Object[] newArray(int size) {
        return new RangeSeekBarView$SavedState[size];
    }

}
