package com.ixnetro.signaturemakerpros.DocumentViewer.Model;

import android.os.Parcel;
import android.os.Parcelable;

import app.files.ParcelCreator;

import java.util.ArrayList;

/**
 * The favourite files kept as JSON under "favoriteFilesData" in the "officeMaster" preferences: their paths.
 */
public final class FavoriteFilesModel implements Parcelable {
    public static final Parcelable.Creator<FavoriteFilesModel> CREATOR = new ParcelCreator(0);

    public ArrayList<String> files = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(files);
    }
}
