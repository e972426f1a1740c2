// Left out of the build (listed in build/left-out.txt). Constructors moved verbatim out of app/ui/binding/CropScreenBinding.java
// that are library internals merged into that class, not app code: the (Context) one reads Material's date picker
// CalendarStyle (day, selected day, today, year and range-fill item styles from the theme's materialCalendarStyle),
// the other is WorkManager's Configuration/Processor/WorkDatabase holder (WorkerWrapper.Builder). No app code calls them.
package app.ui.binding.librarycopies;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;
import java.util.ArrayList;
import me.pqpo.smartcropperlib.view.CropImageView;

final class CropScreenBinding {
    /**
     * Reads a style found through a theme attribute and turns resource ids at fixed indices into
     * field values. Index 7 instead supplies a color list for the Paint stored in toolbar.
     */
    public CropScreenBinding(Context context) {
        TypedArray array = context.obtainStyledAttributes(Vd.d_2.v(context, 2130969724,
                com.google.android.material.datepicker.q_2.class.getCanonicalName()).data, M6.a_2.v);
        // 0 is what getResourceId returns when the attribute at that index is not set.
        rootLayout = Ld.a_2.h(array.getResourceId(4, 0), context);
        recyclerView = Ld.a_2.h(array.getResourceId(2, 0), context);
        frameLayout = Ld.a_2.h(array.getResourceId(3, 0), context);
        imageView = Ld.a_2.h(array.getResourceId(5, 0), context);
        // Taken from the TypedArray before recycle, while the array is still valid.
        ColorStateList list = Vd.l_2.j(context, array, 7);
        footer = Ld.a_2.h(array.getResourceId(9, 0), context);
        progressBar = Ld.a_2.h(array.getResourceId(8, 0), context);
        panelLayout = Ld.a_2.h(array.getResourceId(10, 0), context);
        Paint paint = new Paint();
        toolbar = paint;
        // Uses the list's default color, the one that applies when no state matches.
        paint.setColor(list.getDefaultColor());
        // A recycled TypedArray must not be read again, so every read comes before this call.
        array.recycle();
    }

    /**
     * Stores work components under view-named fields: config in footer, executor in imageView,
     * processor in frameLayout, database in progressBar, spec in panelLayout and items in
     * recyclerView.
     */
    public CropScreenBinding(
            Context context,
            androidx.work.a_2 config,
            k2.n_2 executor,
            c2.f_2 processor,
            WorkDatabase database,
            k2.q_2 spec,
            ArrayList items) {
        toolbar = new Z4.l_2(17);
        // Keeps the application context, not the one passed in, so holding this object does not
        // hold on to an Activity.
        rootLayout = context.getApplicationContext();
        this.imageView = executor;
        this.frameLayout = processor;
        footer = config;
        this.progressBar = database;
        this.panelLayout = spec;
        this.recyclerView = items;
    }
}
