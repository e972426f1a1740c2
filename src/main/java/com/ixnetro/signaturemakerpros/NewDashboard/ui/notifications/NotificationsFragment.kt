/*
 * Builds the signatures tab screen: it inflates the layout, checks that every required child view
 * exists, and keeps the ones it uses in a SignaturesTabBinding. A ViewPager backed by
 * SignaturePagerAdapter supplies the pages, and the TabLayout mirrors them. Typing in the search
 * field filters the current page when that page is a GalleryFragment. The tab strip is hidden
 * while the search field has focus. updatePageSelection records the current page and copies that
 * page's gallery type into selectedIndex. The binding is only valid between onCreateView and
 * onDestroyView.
 */
package com.ixnetro.signaturemakerpros.NewDashboard.ui.notifications

import common.SignaturesTabBinding
import app.documents.ui.SignaturePagerAdapter
import app.gallery.GalleryFragment
import handlers.SignaturesTabViewModel
import handlers.ClickHandler
import app.files.handlers.MultiTaskCallback
import app.scanner.PageChangeForwarder
import views.ViewFinder as ViewLookup

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.i2hammad.admanagekit.admob.NativeBannerSmall

import java.util.Objects

class NotificationsFragment : Fragment() {
    @JvmField
    var binding: SignaturesTabBinding? = null
    @JvmField
    var tabLayout: TabLayout? = null
    @JvmField
    var searchView: SearchView? = null
    @JvmField
    var actionButton: Button? = null
    /** Hidden while the search field has focus, shown again when the search closes. */
    @JvmField
    var hiddenDuringSearchView: View? = null
    /**
     * Holds the gallery type of the last added GalleryFragment seen by updatePageSelection, and
     * stays 0 until one is seen.
     */
    @JvmField
    var selectedIndex = 0
    /**
     * Starts at -1, which no pager index equals, so the first updatePageSelection call always
     * runs.
     */
    @JvmField
    var currentPage = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[SignaturesTabViewModel::class]
        val view = inflater.inflate(2131558692, container, false)

        // Looks up a required child view; fails naming the first one that is missing
        fun <T : View> required(id: Int): T =
            ViewLookup.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // The results of these lookups are unused, but each one still fails at once if its view is
        // missing from the layout.
        required<TextView>(2131361809)
        required<TextView>(2131361846)
        required<AppBarLayout>(2131362069)
        required<LinearLayout>(2131362239)
        required<CardView>(2131362591)
        required<LinearLayout>(2131362593)
        val button = required<Button>(2131363368)
        val nativeBanner = required<NativeBannerSmall>(2131363684)
        val infoLayout = required<LinearLayout>(2131363741)
        required<TextView>(2131363744)
        required<RecyclerView>(2131364034)
        val foundSearchView = required<SearchView>(2131364217)
        required<CardView>(2131364327)
        required<LinearLayout>(2131364329)
        val foundTabLayout = required<TabLayout>(2131364496)
        val foundPager = required<ViewPager>(2131364889)
        // Throws ClassCastException if the layout root is not a RelativeLayout.
        val root = view as RelativeLayout

        val newBinding = SignaturesTabBinding()
        newBinding.actionButton = button
        newBinding.adBanner = nativeBanner
        newBinding.infoLayout = infoLayout
        newBinding.searchView = foundSearchView
        newBinding.tabLayout = foundTabLayout
        newBinding.pager = foundPager
        binding = newBinding

        // The banner is set up only while the fragment is attached to an activity, and is left
        // alone otherwise.
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            (binding!!.adBanner as NativeBannerSmall).b(
                fragmentActivity,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                false
            )
        }
        (binding!!.infoLayout as LinearLayout).setVisibility(View.GONE)
        actionButton = binding!!.actionButton as Button
        actionButton!!.setOnClickListener(
            ClickHandler(
                this,
                0
            )
        )
        Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM
        ).toString()
        requireContext().applicationContext.getExternalFilesDir("")
        tabLayout = binding!!.tabLayout as TabLayout
        val viewPager = binding!!.pager as ViewPager
        // The child fragment manager makes this fragment, not the activity, the owner of the
        // pages.
        viewPager.setAdapter(SignaturePagerAdapter(getContext(), getChildFragmentManager()))
        // The tabs are built from the adapter's pages and stay in step with swipes.
        tabLayout!!.setupWithViewPager(viewPager)
        searchView = binding!!.searchView as SearchView
        hiddenDuringSearchView = tabLayout
        searchView!!.setOnQueryTextFocusChangeListener { _, hasFocus -> if (hasFocus) hiddenDuringSearchView?.visibility = View.GONE }
        searchView!!.setOnCloseListener(MultiTaskCallback(this, 1))
        searchView!!.findViewById<View>(2131364225)
            .setBackgroundResource(2131232121)
        // Selecting the first tab is best effort: with no tabs, requireNonNull throws and the
        // exception is swallowed.
        try {
            val tabAt = tabLayout!!.getTabAt(0)
            Objects.requireNonNull(tabAt)
            tabAt!!.select()
        } catch (e: Exception) {
        }
        // The query filters the signatures on the page shown.
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // instantiateItem returns the fragment already shown at the current index. A page
                // that is not a GalleryFragment ignores the query, and a null query is searched as
                // an empty string.
                val page = viewPager.adapter?.instantiateItem(viewPager, viewPager.currentItem)
                (page as? GalleryFragment)?.search(newText ?: "")
                return true
            }
        })
        viewPager.addOnPageChangeListener(PageChangeForwarder(this, viewPager))
        viewPager.setCurrentItem(0)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops it from holding destroyed views. Any binding!! access after
        // this throws until the next onCreateView.
        binding = null
    }

    fun updatePageSelection(viewPager: ViewPager, i: Int) {
        // A repeated call for the same page, such as 2 followed by 2, does nothing the second
        // time.
        if (i == currentPage) {
            return
        }
        currentPage = i
        val pagerAdapter = viewPager.adapter
        // Throws if the pager has no adapter or if the page is not a Fragment.
        val obj = pagerAdapter!!.instantiateItem(viewPager, i)
        val fragment = obj as Fragment
        // A page that is not yet added, or is of another type, leaves the previous selectedIndex
        // in place.
        if (fragment.isAdded && fragment is GalleryFragment) {
            selectedIndex = fragment.galleryType
        }
    }
}
