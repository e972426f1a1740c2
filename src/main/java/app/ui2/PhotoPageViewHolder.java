package app.ui2;

import app.listener.ClickListener;
import app.signature.ui.MultiTypeAdapter;

import android.view.View;

import androidx.recyclerview.widget.u0_2;

import bd.i_2;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class PhotoPageViewHolder extends u0_2 {

    public final PhotoView photoView;

    public PhotoPageViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        // Both views must be in the inflated layout.
        View findViewById = view.findViewById(2131362982);
        i_2.e(findViewById, "findViewById(...)");
        this.photoView = (PhotoView) findViewById;
        View findViewById2 = view.findViewById(2131362738);
        i_2.e(findViewById2, "findViewById(...)");
        ((FloatingActionButton) findViewById2).setOnClickListener(
                new ClickListener(8, multiTypeAdapter, this));
    }
}
