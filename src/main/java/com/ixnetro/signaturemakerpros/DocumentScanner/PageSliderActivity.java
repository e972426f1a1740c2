/*
 * Builds a page-viewing screen by inflating a layout, checking that every expected child view
 * exists, and wrapping the kept ones in a CropScreenBinding that becomes the content view. It then
 * reads the document id and page number from the launching intent, hides the action bar, colours
 * the system bars and wires the toolbar's navigation click. Last, it starts a PageSliderObserveJob
 * coroutine on the IO dispatcher and hands it this activity, so the job can use the fields
 * assigned earlier in onCreate. If any checked view is absent, onCreate throws instead of showing
 * the screen.
 */
package com.ixnetro.signaturemakerpros.DocumentScanner;

import app.ui.actions.ActionClickListener;

import app.ui.binding.CropScreenBinding;

import app.scanner.ui.PageSliderObserveJob;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import androidx.activity.EdgeToEdge;

import app.image.DateFormats;

import views.ViewFinder;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PageSliderActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set only in onCreate once all views are found; getBinding returns null before that.
     */
    public CropScreenBinding binding;
    /**
     * Defaults to 1 until onCreate reads key_document_id, and stays 1 if the intent lacks that
     * extra.
     */
    public int documentId = 1;
    /**
     * Follows the same default-of-1 rule, read from key_page_number.
     */
    public int pageNumber = 1;
    /**
     * Points at the same ViewPager2 id that the binding step checks, so it is non-null once
     * onCreate finishes.
     */
    public ViewPager2 viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Inflated without a parent, and setContentView attaches it later; the root must be a
        // RelativeLayout because it is cast to one.
        View view = getLayoutInflater().inflate(2131558478, null, false);
        // Id of the view being looked up; reported if that view is missing
        int id = 2131362061;
        // Each lookup below sets id first, then breaks out of this block on null, and the code
        // after the block reports exactly that id; for example, a missing toolbar leaves id at
        // 2131364704, and its resource name goes into the exception.
        bindViews:
        {
            // Views that are only checked for presence and not passed to the binding still make
            // onCreate fail if absent.
            if ((AppBarLayout) ViewFinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = 2131362266;
            MaterialCardView cardView = (MaterialCardView) ViewFinder.findChildViewById(view, id);
            if (cardView == null) {
                break bindViews;
            }
            id = 2131362390;
            if ((ConstraintLayout) ViewFinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = 2131362411;
            LinearLayout firstLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (firstLayout == null) {
                break bindViews;
            }
            id = 2131362413;
            LinearLayout secondLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (secondLayout == null) {
                break bindViews;
            }
            id = 2131362419;
            LinearLayout thirdLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (thirdLayout == null) {
                break bindViews;
            }
            id = 2131362422;
            LinearLayout fourthLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (fourthLayout == null) {
                break bindViews;
            }
            id = 2131362427;
            LinearLayout fifthLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (fifthLayout == null) {
                break bindViews;
            }
            id = 2131363007;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = 2131363008;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = 2131363017;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = 2131363018;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = 2131363019;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = 2131364550;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = 2131364551;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = 2131364558;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = 2131364559;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = 2131364562;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = 2131364704;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, id);
            if (toolbar == null) {
                break bindViews;
            }
            id = 2131364878;
            if ((ViewPager2) ViewFinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            // Only the root, the card, five linear layouts and the toolbar are kept, and later
            // lines read the binding's rootLayout and toolbar.
            this.binding = new CropScreenBinding((RelativeLayout) view, cardView, firstLayout, secondLayout,
                    thirdLayout, fourthLayout, fifthLayout, toolbar);
            DateFormats.applyWindowInsets((RelativeLayout) getBinding().rootLayout, getWindow());
            setContentView((RelativeLayout) getBinding().rootLayout);
            this.documentId = getIntent().getIntExtra("key_document_id", 1);
            this.pageNumber = getIntent().getIntExtra("key_page_number", 1);
            // getSupportActionBar returns null when the theme provides no action bar, hence the
            // check.
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
            // Activity.findViewById searches the content view, so this works only after
            // setContentView above.
            this.viewPager = (ViewPager2) findViewById(2131364878);
            int color = getResources().getColor(2131099833);
            getWindow().setStatusBarColor(getResources().getColor(2131099702));
            getWindow().setNavigationBarColor(color);
            ((MaterialToolbar) getBinding().toolbar).setNavigationOnClickListener(new ActionClickListener(this, 14));
            // Reading the holder's field makes sure its class is initialised before launching
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // The scope is built here and never stored, so nothing in this activity cancels the
            // job when it is destroyed. The job receives this activity and is launched after every
            // field it could read has been assigned.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageSliderObserveJob(this, null));
            return;
        }
        // Reached only through a break, with id still holding the lookup that returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns null if onCreate has not yet bound the views or stopped at a missing one.
     */
    public final CropScreenBinding getBinding() {
        return this.binding;
    }
}
