// Stand-in for the esafirm image picker (com.github.esafirm:android-image-picker), which no registry here serves: one
// image of the device's media store; uriHolder keeps its content Uri once built.
package com.esafirm.imagepicker.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {
    public final long id;
    public final String name;
    public final String path;
    public Uri uriHolder;

    public Image(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    protected Image(Parcel in) {
        id = in.readLong();
        name = in.readString();
        path = in.readString();
        uriHolder = in.readParcelable(Uri.class.getClassLoader());
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeParcelable(uriHolder, flags);
    }
}
