package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.otaliastudios.cameraview.CameraView;

/**
 * Plain holder for the home screen views. It does no lookup or null check, so every field is
 * exactly what the caller passed, null included.
 */
public final class HomeScreenBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final TextView textView1;
    public final TextView textView2;
    public final ImageView imageView7;
    public final LinearLayout linearLayout1;
    public final CameraView cameraPreview;
    public final ImageView imageView8;
    public final TextView textView3;
    public final ImageView imageView9;
    public final LinearLayout linearLayout2;
    public final ImageView imageView10;
    public final ImageView imageView11;
    public final RelativeLayout relativeLayout1;
    public final ImageView imageView12;
    public final ImageView imageView13;
    public final ImageView imageView14;
    public final ImageView imageView15;
    public final ImageView imageView16;
    public final TextView textView4;
    public final Button actionButton;
    /**
     * Typed as plain View, so any kind of view can be passed here.
     */
    public final View view;
    public final ImageView imageView17;
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;
    public final CardView cardView1;
    public final LinearLayout linearLayout3;
    public final CardView cardView2;
    public final LinearLayout linearLayout4;
    public final CardView cardView3;
    public final LinearLayout linearLayout5;
    public final CardView cardView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final RelativeLayout relativeLayout2;
    public final LinearLayout linearLayout6;
    public final ImageView imageView18;
    public final FrameLayout frameLayout;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TabLayout tabLayout;
    public final ProgressBar progressBar;
    public final TextView textView16;
    public final ImageView imageView19;

    /**
     * All 56 parameters are positional, and long runs share a type, such as imageView12 to
     * imageView16 or textView10 to textView15. Swapping two of the same type still compiles but
     * binds the wrong view, so callers must follow this order exactly.
     */
    public HomeScreenBinding(
            ConstraintLayout rootLayout,
            ImageView imageView1,
            ImageView imageView2,
            ImageView imageView3,
            ImageView imageView4,
            ImageView imageView5,
            ImageView imageView6,
            TextView textView1,
            TextView textView2,
            ImageView imageView7,
            LinearLayout linearLayout1,
            CameraView cameraPreview,
            ImageView imageView8,
            TextView textView3,
            ImageView imageView9,
            LinearLayout linearLayout2,
            ImageView imageView10,
            ImageView imageView11,
            RelativeLayout relativeLayout1,
            ImageView imageView12,
            ImageView imageView13,
            ImageView imageView14,
            ImageView imageView15,
            ImageView imageView16,
            TextView textView4,
            Button actionButton,
            View view,
            ImageView imageView17,
            RecyclerView recyclerView1,
            RecyclerView recyclerView2,
            CardView cardView1,
            LinearLayout linearLayout3,
            CardView cardView2,
            LinearLayout linearLayout4,
            CardView cardView3,
            LinearLayout linearLayout5,
            CardView cardView4,
            TextView textView5,
            TextView textView6,
            TextView textView7,
            TextView textView8,
            TextView textView9,
            RelativeLayout relativeLayout2,
            LinearLayout linearLayout6,
            ImageView imageView18,
            FrameLayout frameLayout,
            TextView textView10,
            TextView textView11,
            TextView textView12,
            TextView textView13,
            TextView textView14,
            TextView textView15,
            TabLayout tabLayout,
            ProgressBar progressBar,
            TextView textView16,
            ImageView imageView19
    ) {
        // Each field is final and assigned once here, in declaration order. A new field needs a
        // parameter at the matching position and an assignment here, or the class will not
        // compile.
        this.rootLayout = rootLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.imageView7 = imageView7;
        this.linearLayout1 = linearLayout1;
        this.cameraPreview = cameraPreview;
        this.imageView8 = imageView8;
        this.textView3 = textView3;
        this.imageView9 = imageView9;
        this.linearLayout2 = linearLayout2;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.relativeLayout1 = relativeLayout1;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.imageView16 = imageView16;
        this.textView4 = textView4;
        this.actionButton = actionButton;
        this.view = view;
        this.imageView17 = imageView17;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.cardView1 = cardView1;
        this.linearLayout3 = linearLayout3;
        this.cardView2 = cardView2;
        this.linearLayout4 = linearLayout4;
        this.cardView3 = cardView3;
        this.linearLayout5 = linearLayout5;
        this.cardView4 = cardView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.relativeLayout2 = relativeLayout2;
        this.linearLayout6 = linearLayout6;
        this.imageView18 = imageView18;
        this.frameLayout = frameLayout;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.tabLayout = tabLayout;
        this.progressBar = progressBar;
        this.textView16 = textView16;
        this.imageView19 = imageView19;
    }
}
