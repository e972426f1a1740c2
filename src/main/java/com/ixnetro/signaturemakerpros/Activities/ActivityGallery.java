/*
 * Builds the signature gallery screen: it inflates the layout, checks that every required child
 * view exists, and shows a tabbed ViewPager of signature pages with a search box above it. The
 * inflated root and its native banner are kept together in a DataHolder, which later code reads
 * back through its first and second fields. The pager is created before the tabs, search listeners
 * and page-change forwarder are attached, and the starting page is applied last. updateCurrentPage
 * copies the selected fragment's galleryType into currentPage. Both onPause and onDestroy clear
 * the static ImageEffects.galleryHolder.
 */
package com.ixnetro.signaturemakerpros.Activities;

import app.documents.ui.SignaturePagerAdapter;

import app.scanner.PageChangeForwarder;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import app.gallery.GallerySearchListener;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.imagefilter.ImageEffects;
import app.data.DataHolder;
import app.data.SharedDelegate;
import app.gallery.GalleryFragment;
import app.home.GalleryAddClickListener;
import app.image.DateFormats;
import androidx.viewbinding.ViewBindings;

import com.ixnetro.signaturemakerpros.R;
import com.google.android.material.tabs.TabLayout;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;

import androidx.activity.EdgeToEdge;

import java.util.Objects;

public class ActivityGallery extends AppCompatActivity {
    public Button actionButton ;
    public int currentPage ;
    public static final int INITIAL_INDEX = 0;
    public TabLayout tabLayout;
    public int startPosition ;
    public SearchView searchView;
    public int lastSelectedPage = -1;
    public DataHolder binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        // The layout is inflated without a parent, so its root is cast to RelativeLayout later and
        // must really be one.
        View rootView = getLayoutInflater().inflate(2131558455, null, false);
        // Every view the layout must contain, checked in layout order
        int[] requiredIds = {
                R.id.word_count, R.id.title, 2131362069, 2131362239, R.id.btnAddSignature,
                R.id.Paid_Card, R.id.btn_remove, 2131363684, 2131363741, R.id.test_card,
                2131364034, R.id.search, R.id.btnShare, R.id.go_premium, R.id.tab_layout,
                R.id.view_pager
        };
        // The first missing ID throws an exception carrying its resource name, so the activity
        // fails before any cast or setContentView runs.
        for (int id : requiredIds) {
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                String resourceName = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        // The root layout becomes first and the banner becomes second; the inset call and the
        // banner setup below read them back in that order.
        binding = new DataHolder(4, rootLayout,
                (NativeBannerSmall) ViewBindings.findChildViewById(rootView, 2131363684));
        setContentView(rootLayout);
        DateFormats.applyWindowInsets((RelativeLayout) binding.first, getWindow());

        ((NativeBannerSmall) binding.second).b(ActivityGallery.this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", true);
        // The page index comes from the "gallery_pos_key" extra and defaults to 0 when the extra
        // is absent.
        startPosition = getIntent().getIntExtra("gallery_pos_key", 0);
        CardView viewCard = findViewById(R.id.btnShare);
        CardView btnAddSignatureLayout = findViewById(R.id.btnAddSignature);
        TextView card_title  =findViewById(R.id.title);
        TextView word_count  =findViewById(R.id.word_count);
        LinearLayout  Paid_Card =findViewById(R.id.Paid_Card);
        LinearLayout  go_premium = findViewById(R.id.go_premium);
        LinearLayout native_ad = findViewById(2131363741);
        native_ad.setVisibility(View.GONE);
        actionButton = findViewById(R.id.btn_remove);
        TextView test_card = findViewById(R.id.test_card);
        actionButton.setOnClickListener(new GalleryAddClickListener(ActivityGallery.this));
        String rootPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).toString();
        getApplicationContext().getExternalFilesDir("");
        tabLayout = findViewById(R.id.tab_layout);
        final ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new SignaturePagerAdapter(this,getSupportFragmentManager()));
        // The tabs take their count and titles from the adapter set on the line before, so the
        // adapter must be in place first.
        tabLayout.setupWithViewPager(viewPager);
        searchView=findViewById(R.id.search);
        // The same listener class handles both focus changes and closing, told apart by the
        // integer passed in.
        searchView.setOnQueryTextFocusChangeListener(new GallerySearchListener(this,1));
        searchView.setOnCloseListener(new GallerySearchListener(this, 10));
        searchView.findViewById(R.id.search_mag_icon).setBackgroundResource(R.drawable.card_bg_white_round);

        try {
            // getTabAt returns null when the tab doesn't exist, so requireNonNull throws and the
            // catch below ignores it.
            Objects.requireNonNull(tabLayout.getTabAt(0)).select();
        } catch (Exception e) {
            // the first tab may be missing
        }
        // The delegate gets both this activity and the pager, so typed queries can reach whichever
        // page is showing.
        SharedDelegate queryListener = new SharedDelegate();
        queryListener.secondary = ActivityGallery.this;
        queryListener.primary = viewPager;
        searchView.setOnQueryTextListener(queryListener);

        viewPager.addOnPageChangeListener(new PageChangeForwarder(this, viewPager, 1));

        // Runs after the page-change listener is attached, so a move to a page other than the
        // current one is reported to it; with startPosition 0 no page change happens.
        viewPager.setCurrentItem(startPosition);
    }


    /**
     * lastSelectedPage starts at -1, so the first call always runs. A repeated position returns at
     * once. If the fragment isn't added or isn't a GalleryFragment, currentPage keeps its old
     * value, but the position is still recorded, so calling again for that position won't retry.
     */
    public final void updateCurrentPage(ViewPager viewPager, int position) {
        if (position == lastSelectedPage) {
            return;
        }
        lastSelectedPage = position;
        //noinspection ConstantConditions
        Fragment fragment = (Fragment) viewPager.getAdapter().instantiateItem(viewPager, position);
        if (fragment.isAdded() && fragment instanceof GalleryFragment) {
            currentPage =((GalleryFragment) fragment).galleryType;
        }
    }
    @Override
    public final void onPause() {
        super.onPause();
        // Clearing the static holder here as well as in onDestroy means it is already empty as
        // soon as the screen leaves the foreground.
        ImageEffects.galleryHolder = null;
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ImageEffects.galleryHolder = null;
    }


}
