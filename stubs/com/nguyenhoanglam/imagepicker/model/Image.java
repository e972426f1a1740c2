// Stand-in for the ImagePicker library (com.github.nguyenhoanglam:ImagePicker), which no registry here serves: one
// image of the device's media store.
package com.nguyenhoanglam.imagepicker.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {
    public final long id;
    public final String name;
    public final Uri uri;
    public final String path;
    public final long bucketId;
    public final String bucketName;

    public Image(long id, String name, Uri uri, String path, long bucketId, String bucketName) {
        this.id = id;
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.bucketId = bucketId;
        this.bucketName = bucketName;
    }

    protected Image(Parcel in) {
        id = in.readLong();
        name = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
        bucketId = in.readLong();
        bucketName = in.readString();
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
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeLong(bucketId);
        dest.writeString(bucketName);
    }
}
