package com.ixnetro.signaturemakerpros.DocumentViewer.Model;

import android.os.Parcel;
import android.os.Parcelable;

import app.files.ParcelCreator;

/**
 * An image of the device listed by the document viewer, with its selection state.
 */
public final class Image implements Parcelable {
    public static final Parcelable.Creator<Image> CREATOR = new ParcelCreator(1);

    public long id;
    public boolean isSelected;
    public boolean isChecked;
    public String name;
    public String path;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The same order that ParcelCreator kind 1 reads back.
        parcel.writeLong(id);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeByte((byte) (isChecked ? 1 : 0));
        parcel.writeString(name);
        parcel.writeString(path);
    }
}
