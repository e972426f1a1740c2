// Stand-in for the ImagePicker library (com.github.nguyenhoanglam:ImagePicker), which no registry here serves: the
// picker's settings, passed to its activities under the extra "ImagePickerConfig". The fields keep the names the
// app's code sets: colours a, b, c, i, n, q, r ("#RRGGBB"); x: open the camera instead of the picker; y, X, Y, Z, v0:
// display switches; o0: most images that may be chosen; p0, q0, r0: titles (folders, images, done); s0: the message
// shown at the limit; t0: folder name for camera pictures; u0: the app's name; w0: images chosen before; x0: the
// request code the result comes back with.
package com.nguyenhoanglam.imagepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Config implements Parcelable {
    /** The default folder name for camera pictures. */
    public static final String y0 = "Camera";
    /** The extra that carries the chosen images back. */
    public static final String EXTRA_IMAGES = "ImagePickerImages";

    public String a = "#212121";
    public String b = "#000000";
    public String c = "#FFFFFF";
    public String i = "#FFFFFF";
    public String n = "#4CAF50";
    public String q = "#424242";
    public String r = "#1976D2";
    public boolean x;
    public boolean y = true;
    public boolean X = true;
    public boolean Y;
    public boolean Z = true;
    public boolean v0;
    public int o0 = Integer.MAX_VALUE;
    public String p0 = "Folders";
    public String q0 = "Images";
    public String r0 = "Done";
    public String s0 = "You have reached the selection limit";
    public String t0 = y0;
    public String u0 = "Camera";
    public ArrayList<Image> w0 = new ArrayList<>();
    public int x0 = 100;

    public Config() {
    }

    protected Config(Parcel in) {
        a = in.readString();
        b = in.readString();
        c = in.readString();
        i = in.readString();
        n = in.readString();
        q = in.readString();
        r = in.readString();
        boolean[] flags = new boolean[6];
        in.readBooleanArray(flags);
        x = flags[0];
        y = flags[1];
        X = flags[2];
        Y = flags[3];
        Z = flags[4];
        v0 = flags[5];
        o0 = in.readInt();
        p0 = in.readString();
        q0 = in.readString();
        r0 = in.readString();
        s0 = in.readString();
        t0 = in.readString();
        u0 = in.readString();
        w0 = in.createTypedArrayList(Image.CREATOR);
        x0 = in.readInt();
    }

    public static final Creator<Config> CREATOR = new Creator<Config>() {
        @Override
        public Config createFromParcel(Parcel in) {
            return new Config(in);
        }

        @Override
        public Config[] newArray(int size) {
            return new Config[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeString(i);
        dest.writeString(n);
        dest.writeString(q);
        dest.writeString(r);
        dest.writeBooleanArray(new boolean[]{x, y, X, Y, Z, v0});
        dest.writeInt(o0);
        dest.writeString(p0);
        dest.writeString(q0);
        dest.writeString(r0);
        dest.writeString(s0);
        dest.writeString(t0);
        dest.writeString(u0);
        dest.writeTypedList(w0);
        dest.writeInt(x0);
    }
}
