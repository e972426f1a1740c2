/*
 * Responds to a click by building a list dialog over the gallery activity with a title and three
 * items, all read from string resources, and showing it. A tap on any item goes to a
 * GenericDialogClickListener created with mode 3.
 */
package app.home;

import android.view.View;

import app.image.MultiPurposeHolder;
import app.listeners.GenericDialogClickListener;
import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;

public final class GalleryAddClickListener implements View.OnClickListener {
    public final ActivityGallery activity;

    public GalleryAddClickListener(ActivityGallery activityGallery) {
        this.activity = activityGallery;
    }

    @Override
    public void onClick(View view) {
        ActivityGallery activityGallery = this.activity;
        MultiPurposeHolder builder = new MultiPurposeHolder(activityGallery);
        builder.setTitleRes(2132018409);
        builder.setItems(new String[]{activityGallery.getString(2132017300), activityGallery.getString(2132017932), activityGallery.getString(2132018472)}, new GenericDialogClickListener(activityGallery, 3));
        builder.buildDialog().show();
    }
}
