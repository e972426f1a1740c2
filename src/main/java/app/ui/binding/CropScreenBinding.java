/*
 * Inflates the crop screen layout and checks, one id at a time, that every required view is
 * present, failing with the resource name of the first one missing. The checks walk the root's
 * views, step into the included footer layout to check its views and build a FooterBinding from
 * its frame and root, then return to the root's remaining views. Found views are stored twice:
 * untyped in the Object fields through the eight-argument constructor, and typed in the fields set
 * right after it. A second constructor fills the same Object fields from a constraint-layout
 * widget set and leaves the typed fields null.
 */
package app.ui.binding;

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
import androidx.viewbinding.ViewBindings;
import androidx.work.impl.WorkDatabase;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;

import java.util.ArrayList;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * The Object fields are final, while toolbar and the typed fields can be reassigned; the typed
 * fields stay null unless inflate or a caller sets them.
 */
public final class CropScreenBinding {

    /**
     * Untyped slots whose contents depend on the constructor: frameLayout, for example, holds a
     * FrameLayout after inflate but a CropImageView after the second constructor, so callers must
     * cast to what that constructor received.
     */
    public final Object rootLayout;
    public final Object recyclerView;
    public final Object frameLayout;
    public final Object imageView;
    public final Object footer;
    public final Object progressBar;
    public final Object panelLayout;
    /**
     * Not final, unlike the other Object fields; both constructors store a MaterialToolbar here.
     */
    public Object toolbar;

    /**
     * The crop-and-organize screen's views, typed, as inflate finds them: its root, toolbar, the footer (whose
     * secondary layout is the progress panel), the page list, the progress bar, the tips panel and its close icon.
     */
    public RelativeLayout leftView;
    /**
     * After inflate this holds the same MaterialToolbar as toolbar.
     */
    public MaterialToolbar paint;
    public FooterBinding topView;
    public RecyclerView rightView;
    public ProgressBar startView;
    public RelativeLayout endView;
    public ImageView bottomView;

    /**
     * Stores each argument as given, with no null check or cast; inflate passes the root, frame
     * container, second required root ImageView, footer binding, progress indicator, panel, list
     * and toolbar in that order.
     */
    public CropScreenBinding(
            Object rootLayout,
            Object frameLayout,
            Object imageView,
            Object footer,
            Object progressBar,
            Object panelLayout,
            Object recyclerView,
            Object toolbar) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.footer = footer;
        this.progressBar = progressBar;
        this.panelLayout = panelLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller attaches the returned root
     * itself. It never returns null: the only return follows the last successful check, and every
     * other path ends in a throw.
     */
    public static CropScreenBinding inflate(LayoutInflater inflater) {
        // The cast below requires the layout's root element to be a RelativeLayout; any other root
        // throws ClassCastException.
        View root = inflater.inflate(2131558477, null, false);
        RelativeLayout rootNew = (RelativeLayout) root;
        // id always holds the last root id tried, so when a lookup comes back null the throw after
        // the labelled block names that view: if the app bar is found but the frame container is
        // not, the message carries the frame container's id.
        int id = 2131362069;

        // Any failed root-level check falls out of the nested ifs to the end of this block and on
        // to the throw below it.
        lookup:
        {
            // Like several checks below, this view is only required, not kept: the result is
            // tested and dropped.
            if ((AppBarLayout) ViewBindings.findChildViewById(root, 2131362069) != null) {
                id = 2131362120;
                // findChildViewById searches the root's children by id and returns null when the
                // layout lacks it; views that are kept are held in locals until the binding is
                // built.
                FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(root, 2131362120);
                if (frameContainer != null) {
                    id = 2131362116;
                    if ((NativeBannerSmall) ViewBindings.findChildViewById(root, 2131362116) != null) {
                        id = 2131362877;
                        if ((FloatingActionButton) ViewBindings.findChildViewById(root, 2131362877) != null) {
                            id = 2131363165;
                            if ((ImageView) ViewBindings.findChildViewById(root, 2131363165) != null) {
                                id = 2131363166;
                                ImageView reAutoCrop = (ImageView) ViewBindings.findChildViewById(root, 2131363166);
                                if (reAutoCrop != null) {
                                    id = 2131363185;
                                    if ((ImageView) ViewBindings.findChildViewById(root, 2131363185) != null) {
                                        id = 2131363335;
                                        // The included footer: its own views are searched inside
                                        // footerView, not from the root.
                                        View footerView = ViewBindings.findChildViewById(root, 2131363335);
                                        if (footerView != null) {
                                            // Views of the included footer layout
                                            int footerId = 2131362195;
                                            // footerId does for the footer what id does for the
                                            // root, so a failed footer check reports the footer's
                                            // view, resolved through the footer's resources.
                                            if ((Button) ViewBindings.findChildViewById(footerView, 2131362195) != null) {
                                                footerId = 2131362200;
                                                if ((Button) ViewBindings.findChildViewById(footerView, 2131362200) != null) {
                                                    footerId = 2131362865;
                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(footerView, 2131362865);
                                                    if (frameLayout != null) {
                                                        footerId = 2131363078;
                                                        if ((TextView) ViewBindings.findChildViewById(footerView, 2131363078) != null) {
                                                            footerId = 2131363088;
                                                            if ((ImageView) ViewBindings.findChildViewById(footerView, 2131363088) != null) {
                                                                footerId = 2131363952;
                                                                if ((ProgressBar) ViewBindings.findChildViewById(footerView, 2131363952) != null) {
                                                                    // The footer's own root must be a RelativeLayout; it
                                                                    // is passed to FooterBinding together with the frame
                                                                    // found above.
                                                                    RelativeLayout relativeLayout = (RelativeLayout) footerView;
                                                                    footerId = 2131364748;
                                                                    if ((TextView) ViewBindings.findChildViewById(footerView, 2131364748) != null) {
                                                                        footerId = 2131364750;
                                                                        if ((TextView) ViewBindings.findChildViewById(footerView, 2131364750) != null) {
                                                                            footerId = 2131364751;
                                                                            if ((TextView) ViewBindings.findChildViewById(footerView, 2131364751) != null) {
                                                                                footerId = 2131364762;
                                                                                if ((TextView) ViewBindings.findChildViewById(footerView, 2131364762) != null) {
                                                                                    // Reached only once all ten footer views are found;
                                                                                    // of them, only the frame and the footer root are
                                                                                    // passed on.
                                                                                    FooterBinding footer = new FooterBinding(frameLayout, relativeLayout);
                                                                                    // Back on the root: from here a failure reports
                                                                                    // through id and the outer throw.
                                                                                    id = 2131363371;
                                                                                    // The root checks resume with two LinearLayouts that
                                                                                    // are required but not kept, then the progress
                                                                                    // indicator, panel, list and toolbar, with a final
                                                                                    // TextView required last.
                                                                                    if ((LinearLayout) ViewBindings.findChildViewById(root, 2131363371) != null) {
                                                                                        id = 2131363415;
                                                                                        if ((LinearLayout) ViewBindings.findChildViewById(root, 2131363415) != null) {
                                                                                            id = 2131363950;
                                                                                            ProgressBar progressIndicator = (ProgressBar) ViewBindings.findChildViewById(root, 2131363950);
                                                                                            if (progressIndicator != null) {
                                                                                                id = 2131363974;
                                                                                                RelativeLayout relativeLayout1 = (RelativeLayout) ViewBindings.findChildViewById(root, 2131363974);
                                                                                                if (relativeLayout1 != null) {
                                                                                                    id = 2131364025;
                                                                                                    RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(root, 2131364025);
                                                                                                    if (recycler != null) {
                                                                                                        id = 2131364717;
                                                                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, 2131364717);
                                                                                                        if (toolbar != null) {
                                                                                                            id = 2131364763;
                                                                                                            if ((TextView) ViewBindings.findChildViewById(root, 2131364763) != null) {
                                                                                                                // Every required view exists at this point; the
                                                                                                                // constructor fills the Object fields and the lines
                                                                                                                // after it set the typed fields to the same objects.
                                                                                                                CropScreenBinding binding = new CropScreenBinding(
                                                                                                                        rootNew,
                                                                                                                        frameContainer,
                                                                                                                        reAutoCrop,
                                                                                                                        footer,
                                                                                                                        progressIndicator,
                                                                                                                        relativeLayout1,
                                                                                                                        recycler,
                                                                                                                        toolbar
                                                                                                                );
                                                                                                                // The constructor takes none of these, so each must
                                                                                                                // be set here; one left out stays null.
                                                                                                                binding.leftView = rootNew;
                                                                                                                binding.paint = toolbar;
                                                                                                                binding.topView = footer;
                                                                                                                binding.rightView = recycler;
                                                                                                                binding.startView = progressIndicator;
                                                                                                                binding.endView = relativeLayout1;
                                                                                                                binding.bottomView = reAutoCrop;
                                                                                                                return binding;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                    // Reached when a root view after the footer is
                                                                                    // missing; leaving the block skips the footer throw,
                                                                                    // so the message names id instead of footerId.
                                                                                    break lookup;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // getResourceName turns the numeric id into its
                                            // package:type/entry name for the message.
                                            String missingFooterId = footerView.getResources().getResourceName(footerId);
                                            throw new NullPointerException("Missing required view with ID: ".concat(missingFooterId));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by any failed root check, whether by falling out of the nested ifs or through
        // the break above.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * Fills the same Object fields from a different widget set: the four linear layouts go to
     * imageView, footer, progressBar and panelLayout, the crop view to frameLayout and the
     * animation view to recyclerView. The typed fields are left null, so code reading them needs a
     * binding built by inflate.
     */
    public CropScreenBinding(
            ConstraintLayout root,
            LinearLayout linearLayout1,
            LinearLayout linearLayout2,
            LinearLayout linearLayout3,
            LinearLayout linearLayout4,
            CropImageView cropImageView,
            LottieAnimationView animationView,
            MaterialToolbar toolbar) {
        this.rootLayout = root;
        this.imageView = linearLayout1;
        this.footer = linearLayout2;
        this.progressBar = linearLayout3;
        this.panelLayout = linearLayout4;
        this.frameLayout = cropImageView;
        this.recyclerView = animationView;
        this.toolbar = toolbar;
    }

}
