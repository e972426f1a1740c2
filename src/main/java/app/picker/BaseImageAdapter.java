/*
 * Shared base for the picker adapters. It keeps the hosting activity and a LayoutInflater created
 * once from it, which subclasses use to inflate their rows.
 */
package app.picker;

import android.view.LayoutInflater;

import androidx.fragment.app.I_2;
import androidx.recyclerview.widget.U;

import bd.i_2;

public abstract class BaseImageAdapter extends U {
    public final I_2 activity;
    public final LayoutInflater inflater;

    public BaseImageAdapter(I_2 activity) {
        this.activity = activity;
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        i_2.b(inflater, "LayoutInflater.from(context)");
        this.inflater = inflater;
    }
}
