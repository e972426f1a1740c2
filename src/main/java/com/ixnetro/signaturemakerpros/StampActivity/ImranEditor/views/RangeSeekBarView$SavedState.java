/*
 * Carries one int, savedValue, through a Parcel after the base View state, with CREATOR supplied
 * by SavedStateCreator.
 */
package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class RangeSeekBarView$SavedState extends View.BaseSavedState {

    public static final Parcelable.Creator<RangeSeekBarView$SavedState> CREATOR = new SavedStateCreator();
    public int savedValue;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The base state is written first, so any reader must take the superclass data before the
        // int.
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.savedValue);
    }

    public RangeSeekBarView$SavedState(Parcel parcel) {
        super(parcel);
    }
}
