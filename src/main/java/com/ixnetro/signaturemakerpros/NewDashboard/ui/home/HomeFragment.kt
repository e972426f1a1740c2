/*
 * Builds and runs the home tab of the dashboard. onCreateView inflates the layout and checks that
 * every required child view exists. Only when all of them are present does it wrap them in
 * ViewerLayoutBinding, wire click listeners that pass numeric codes to HomeClickListener, and run
 * the start-up work: the premium-screen check, a Play Core update query, interstitial preloads,
 * forwarding any Uri the host activity was started with to SharedUriHandler, a network receiver
 * and, on Android 13 and later, a notification permission request. Public methods start the PDF
 * tool activities, show a six-option bottom sheet, or open AdForCreditFriendlyClass dialogs whose
 * action starts an activity. Results of activities started for a result come back through
 * onActivityResult to TabResults. onAttach sets mainActivity before onCreateView runs, and
 * onDestroyView clears binding and unregisters the receiver that onCreateView registered.
 */
package com.ixnetro.signaturemakerpros.NewDashboard.ui.home

import app.callbacks.CallbackAdapter
import app.ads.InterstitialManager
import binding.IncludedLayoutBinding
import app.ui.binding.ViewerLayoutBinding
import credit.AdForCreditFriendlyClass
import app.home.listeners.HomeActivityResultListener
import app.home.listeners.HomeClickListener
import app.home.listeners.HomeDialogClickListener
import app.home.listeners.HomeViewModel
import home.SharedUriHandler
import app.home.NetworkChangeReceiver
import app.items.AppSettings
import app.telemetry.MultiplexListener
import views.ViewFinder

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.ixnetro.signaturemakerpros.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider

import com.ixnetro.PremiumNew.PremiumActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.AddPdfPageNumbersActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.Merge.MergePdfActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.PdfOcrActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages.PdfToImagesActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.Protect.ProtectPdfActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.SettingClassActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.SplitPdfPagesActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.UnlockPdfActivity
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.CompressPDFActivity
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate.RotatePDFPagesActivity
import com.ixnetro.signaturemakerpros.Activities.doc2pdf.SignDoc2PdfActivity
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils
import com.ixnetro.signaturemakerpros.NewDashboard.MainActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.i2hammad.admanagekit.admob.NativeBannerMedium

import java.util.Objects
import android.content.pm.PackageManager

class HomeFragment : Fragment() {


    init {
        MutableLiveData<String>()
    }

    /**
     * Holds the view binding. It is non-null only from the end of a successful onCreateView until
     * onDestroyView, and the !! dereferences below rely on running inside that window.
     */
    private var binding: ViewerLayoutBinding? = null
    /**
     * A lateinit field that is set only in onCreateView from binding.labelText. Reading it before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var waterMarke: LinearLayout
    /**
     * Both animation fields stay null until onCreateView loads them. As the code pairs them,
     * entryAnimation gets R.anim.slide_out_bottom and exitAnimation gets R.anim.slide_in_bottom.
     */
    private var entryAnimation: Animation? = null
    private var exitAnimation: Animation? = null
    /**
     * A lateinit field that is set only in onCreateView from binding.pdfView, under the same rule
     * as waterMarke.
     */
    private lateinit var signonDocument: LinearLayout
    @JvmField var mainActivity: MainActivity? = null
    /**
     * Holds the Play Core manager that onCreateView creates. It is null before the first view
     * creation and is replaced each time the view is created again.
     */
    @JvmField var appUpdateManager: AppUpdateManager? = null
    /**
     * A public pair of storage permissions. Nothing inside this class reads it.
     */
    @JvmField val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * This code pairs with startDocumentTool. It must not equal the 85762 used by openSignDoc2Pdf, or
     * the two results could not be told apart.
     */
    private val requestCodePickImage = 230
    /**
     * A single receiver object for the fragment's whole life. Keeping it in a field lets
     * onDestroyView pass the same instance to unregisterReceiver that onCreateView registered.
     */
    private val networkReceiver = NetworkChangeReceiver()
    /**
     * Holds the same two permissions as storagePermissions under another name. Nothing inside this
     * class reads it either.
     */
    @JvmField val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Registered during construction, which meets the AndroidX rule that activity-result launchers
     * be registered before the fragment is created. Registering later, for example inside a click
     * handler, throws IllegalStateException. Its results go to HomeActivityResultListener with
     * code 0.
     */
    @JvmField val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeActivityResultListener(this, 0))

    /**
     * Same registration rule as storagePermissionLauncher. Results go to HomeActivityResultListener with
     * code 1.
     */
    private val notificationLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), HomeActivityResultListener(this, 1))

    /**
     * Starts AddPdfPageNumbersActivity. Both branches start the same intent; the premium branch
     * only returns sooner. The View argument is not read.
     */
    fun AddPdfPageNumber(v: View?) {
        val intent = Intent(context, AddPdfPageNumbersActivity::class.java)
        if (AppSettings.getInstance().isPremium) {
            startActivity(intent)
            return
        }
        startActivity(intent)
    }

    /**
     * Starts MergePdfActivity. Premium users start it at once; everyone else first reads a credit
     * entry and then starts the same intent.
     */
    fun MergePdf(v: View?) {
        val intent = Intent(context, MergePdfActivity::class.java)
        if (AppSettings.getInstance().isPremium) {
            startActivity(intent)
            return
        }
        // Index 15 must exist in CreditUtils.creditList, or this read throws an out-of-range
        // exception before startActivity runs. The model read here is not passed on.
        val creditModel = CreditUtils.creditList[15]
        startActivity(intent)
    }

    /**
     * Starts PdfToImagesActivity. The premium branch and the fall-through start the same intent.
     */
    fun PdftoImages(v: View?) {
        val intent = Intent(context, PdfToImagesActivity::class.java)
        if (AppSettings.getInstance().isPremium) {
            startActivity(intent)
            return
        }
        startActivity(intent)
    }

    /**
     * Starts ProtectPdfActivity, following the same pattern as PdftoImages.
     */
    fun ProtectPdf(v: View?) {
        val intent = Intent(context, ProtectPdfActivity::class.java)
        if (AppSettings.getInstance().isPremium) {
            startActivity(intent)
            return
        }
        startActivity(intent)
    }


    fun startDocumentTool() {
        val intent = Intent()
        intent.type = "*/*"
        val mimeTypes = arrayOf("image/png", "image/jpeg", "image/jpg")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(intent, requestCodePickImage)
    }

    /**
     * Starts PdfOcrActivity directly, with no premium or credit check. The View argument is not
     * read.
     */
    fun goToPdfOcr(v: View?) {
        val i = Intent(context, PdfOcrActivity::class.java)
        startActivity(i)
    }

    /**
     * Starts SettingClassActivity directly. The View argument is not read.
     */
    fun goToSettings(v: View?) {
        val intent = Intent(context, SettingClassActivity::class.java)
        startActivity(intent)
    }


    /**
     * Whatever string is passed travels under the extra key "type", even though the parameter is
     * named imageUri. openFilePickerWithCredits passes its creditType here. The result returns
     * through onActivityResult with 85762.
     */
    fun openSignDoc2Pdf(imageUri: String?) {
        val intent = Intent(context, SignDoc2PdfActivity::class.java)
        intent.putExtra("type", imageUri)
        startActivityForResult(intent, 85762)
    }


    /**
     * Shows a bottom sheet with six option rows, each given a HomeDialogClickListener that holds
     * this fragment, the dialog and an index from 0 to 5 in the order below. The dialog's style
     * and layout are raw resource numbers. Every lookup is force-unwrapped, so a layout lacking
     * any of the six ids throws NullPointerException. Because show() is first called after the
     * third row is wired, a missing later row throws while the sheet is already visible.
     */
    fun startQuickTool() {
        val dialog = BottomSheetDialog(requireContext(), 2132083180)
        dialog.setContentView(2131558540)
        val imageImage = dialog.findViewById<LinearLayout>(2131363307)
        imageImage!!.setOnClickListener(HomeDialogClickListener(this, dialog, 0))
        val wordImage = dialog.findViewById<LinearLayout>(2131363328)
        wordImage!!.setOnClickListener(HomeDialogClickListener(this, dialog, 1))
        val excelImage = dialog.findViewById<LinearLayout>(2131363325)
        excelImage!!.setOnClickListener(HomeDialogClickListener(this, dialog, 2))
        dialog.show()
        val pdfImage = dialog.findViewById<LinearLayout>(2131363341)
        pdfImage!!.setOnClickListener(HomeDialogClickListener(this, dialog, 3))
        dialog.show()
        val ppt_image = dialog.findViewById<LinearLayout>(2131363312)
        ppt_image!!.setOnClickListener(HomeDialogClickListener(this, dialog, 4))
        dialog.show()
        val textImage = dialog.findViewById<LinearLayout>(2131363333)
        textImage!!.setOnClickListener(HomeDialogClickListener(this, dialog, 5))
        dialog.show()
    }

    /**
     * Needs an attached host that is an AppCompatActivity. requireActivity throws
     * IllegalStateException when the fragment is detached, and the cast throws ClassCastException
     * for any other activity type. The lambda runs only when the dialog invokes its action, and
     * only then does intent!! throw if the intent is null. The last constructor argument is null.
     */
    fun startWithCredits(intent: Intent?, creditUtils: CreditModel?) {
        val activity = requireActivity() as AppCompatActivity
        AdForCreditFriendlyClass(
            activity, creditUtils, "Use Feature", "Watch Ad & Use Feature",
            { startActivity(intent!!) },
            null
        ).showDialog()
    }

    /**
     * Uses mainActivity instead of requireActivity. When mainActivity is null, let yields null and
     * the trailing !! throws NullPointerException before any dialog is built. The dialog's action
     * calls openSignDoc2Pdf with creditType, so the value reaches SignDoc2PdfActivity as its
     * "type" extra.
     */
    fun openFilePickerWithCredits(creditType: String?, creditUtils: CreditModel?) {
        mainActivity?.let {
            AdForCreditFriendlyClass(
                it, creditUtils, "Use Feature", "Watch Ad & Use Feature",
                { openSignDoc2Pdf(creditType) },
                null
            )
        }!!.showDialog()
    }

    /**
     * Runs before onCreateView, so mainActivity is already set when the view is built. The
     * unchecked cast means attaching this fragment to any host other than MainActivity throws
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity = context as MainActivity
    }

    /**
     * Builds the view in one pass. Every lookup in the nested chain must succeed before binding is
     * created, and only then do the banner, premium check, update query, ad preloads, listeners,
     * Uri hand-off, receiver registration and permission request run. A single missing view skips
     * all of that and ends in the throw at the bottom.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The provider is scoped to this fragment's viewModelStore. The same HomeViewModel
        // instance is returned across configuration changes until the fragment is destroyed for
        // good.
        val homeViewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[HomeViewModel::class.java]
        // Inflates without attaching to container, because the fragment manager adds the returned
        // view itself. Passing true here would attach it twice.
        val rootView: View = inflater.inflate(2131558690, container, false)
        // Binds the layout's views; the id of the first missing view is reported below
        var i = 2131362031
        val includedView = ViewFinder.findChildView(rootView, 2131362031)
        if (includedView != null) {
            IncludedLayoutBinding.bind(includedView)
            // i is always set to the id about to be looked up, so a null result falls out of the
            // chain with i naming the failed view. For example, if the first lookup succeeds and
            // the second returns null, i still holds the second id when the exception is built.
            i = 2131362036
            val linearLayout1 = ViewFinder.findChildView(rootView, 2131362036) as LinearLayout?
            if (linearLayout1 != null) {
                i = 2131362090
                val linearLayout2 = ViewFinder.findChildView(rootView, 2131362090) as LinearLayout?
                if (linearLayout2 != null) {
                    i = 2131362121
                    val frameLayout = ViewFinder.findChildView(rootView, 2131362121) as FrameLayout?
                    if (frameLayout != null) {
                        i = 2131362390
                        // This ConstraintLayout, like the CardViews, ImageView and TextView that
                        // are only null-checked below, must be present but is not passed to
                        // ViewerLayoutBinding.
                        if (ViewFinder.findChildView(rootView, 2131362390) as ConstraintLayout? != null) {
                            i = 2131362587
                            if (ViewFinder.findChildView(rootView, 2131362587) as CardView? != null) {
                                i = 2131362588
                                val linearLayout3 = ViewFinder.findChildView(rootView, 2131362588) as LinearLayout?
                                if (linearLayout3 != null) {
                                    i = 2131362590
                                    if (ViewFinder.findChildView(rootView, 2131362590) as CardView? != null) {
                                        i = 2131362595
                                        val linearLayout4 = ViewFinder.findChildView(rootView, 2131362595) as LinearLayout?
                                        if (linearLayout4 != null) {
                                            i = 2131362880
                                            val linearLayout5 = ViewFinder.findChildView(rootView, 2131362880) as LinearLayout?
                                            if (linearLayout5 != null) {
                                                i = 2131362882
                                                if (ViewFinder.findChildView(rootView, 2131362882) as CardView? != null) {
                                                    i = 2131362883
                                                    if (ViewFinder.findChildView(rootView, 2131362883) as CardView? != null) {
                                                        i = 2131362985
                                                        if (ViewFinder.findChildView(rootView, 2131362985) as ImageView? != null) {
                                                            i = 2131362986
                                                            val imageView1 = ViewFinder.findChildView(rootView, 2131362986) as ImageView?
                                                            if (imageView1 != null) {
                                                                i = 2131362990
                                                                val imageView2 = ViewFinder.findChildView(rootView, 2131362990) as ImageView?
                                                                if (imageView2 != null) {
                                                                    i = 2131363527
                                                                    if (ViewFinder.findChildView(rootView, 2131363527) as CardView? != null) {
                                                                        i = 2131363535
                                                                        val linearLayout6 = ViewFinder.findChildView(rootView, 2131363535) as LinearLayout?
                                                                        if (linearLayout6 != null) {
                                                                            i = 2131363683
                                                                            val nativeBanner = ViewFinder.findChildView(rootView, 2131363683) as NativeBannerMedium?
                                                                            if (nativeBanner != null) {
                                                                                i = 2131363846
                                                                                if (ViewFinder.findChildView(rootView, 2131363846) as CardView? != null) {
                                                                                    i = 2131363847
                                                                                    if (ViewFinder.findChildView(rootView, 2131363847) as CardView? != null) {
                                                                                        i = 2131364198
                                                                                        val linearLayout7 = ViewFinder.findChildView(rootView, 2131364198) as LinearLayout?
                                                                                        if (linearLayout7 != null) {
                                                                                            i = 2131364317
                                                                                            val linearLayout8 = ViewFinder.findChildView(rootView, 2131364317) as LinearLayout?
                                                                                            if (linearLayout8 != null) {
                                                                                                i = 2131364318
                                                                                                val linearLayout9 = ViewFinder.findChildView(rootView, 2131364318) as LinearLayout?
                                                                                                if (linearLayout9 != null) {
                                                                                                    i = 2131364416
                                                                                                    if (ViewFinder.findChildView(rootView, 2131364416) as CardView? != null) {
                                                                                                    i = 2131364417
                                                                                                    val linearLayout10 = ViewFinder.findChildView(rootView, 2131364417) as LinearLayout?
                                                                                                    if (linearLayout10 != null) {
                                                                                                    i = 2131364581
                                                                                                    if (ViewFinder.findChildView(rootView, 2131364581) as TextView? != null) {
                                                                                                    i = 2131364874
                                                                                                    val linearLayout11 = ViewFinder.findChildView(rootView, 2131364874) as LinearLayout?
                                                                                                    if (linearLayout11 != null) {
                                                                                                    i = 2131364904
                                                                                                    if (ViewFinder.findChildView(rootView, 2131364904) as CardView? != null) {
                                                                                                    i = 2131364905
                                                                                                    val linearLayout12 = ViewFinder.findChildView(rootView, 2131364905) as LinearLayout?
                                                                                                    if (linearLayout12 != null) {
                                                                                                    // Reached only after all lookups succeed. The root
                                                                                                    // must be a RelativeLayout, or this cast throws
                                                                                                    // ClassCastException instead of the missing-view
                                                                                                    // message.
                                                                                                    val rootLayout = rootView as RelativeLayout
                                                                                                    // Arguments go in lookup order: the root followed by
                                                                                                    // sixteen views. Several share a type, so swapping
                                                                                                    // two LinearLayouts still compiles but binds the
                                                                                                    // wrong view to a field.
                                                                                                    this.binding = ViewerLayoutBinding(
                                                                                                        rootLayout,
                                                                                                        linearLayout1,
                                                                                                        linearLayout2,
                                                                                                        frameLayout,
                                                                                                        linearLayout3,
                                                                                                        linearLayout4,
                                                                                                        linearLayout5,
                                                                                                        imageView1,
                                                                                                        imageView2,
                                                                                                        linearLayout6,
                                                                                                        nativeBanner,
                                                                                                        linearLayout7,
                                                                                                        linearLayout8,
                                                                                                        linearLayout9,
                                                                                                        linearLayout10,
                                                                                                        linearLayout11,
                                                                                                        linearLayout12
                                                                                                    )
                                                                                                    // The native banner loads only when mainActivity is
                                                                                                    // set. The noteInput field must hold a
                                                                                                    // NativeBannerMedium, or the cast throws
                                                                                                    // ClassCastException.
                                                                                                    val loadNativeBanner = binding
                                                                                                    this.mainActivity?.let { mainActivity ->
                                                                                                        NativeBannerMedium.c(
                                                                                                            loadNativeBanner!!.noteInput as NativeBannerMedium,
                                                                                                            mainActivity,
                                                                                                            "YOUR_NATIVE_AD_UNIT_ID"
                                                                                                        )
                                                                                                    }

                                                                                                    // Opens the premium screen when the stored "forupdate" count is 0,
                                                                                                    // or a multiple of 10 for non-premium users, then bumps the count
                                                                                                    val intValue =
                                                                                                        PreferenceManager.getDefaultSharedPreferences(requireContext()).getInt("forupdate", 0)
                                                                                                    // && binds tighter than ||, so the test is intValue
                                                                                                    // == 0 || (intValue % 10 == 0 && !isPremium). A
                                                                                                    // stored 0 opens PremiumActivity even for a premium
                                                                                                    // user and stores 1. A non-premium user at 20 opens
                                                                                                    // it and stores 21. The count is written only inside
                                                                                                    // this branch.
                                                                                                    if (intValue == 0 || (intValue % 10 == 0) && !AppSettings.getInstance().isPremium) {
                                                                                                        val goToAdScreen =
                                                                                                            Intent(
                                                                                                                this.context,
                                                                                                                PremiumActivity::class.java
                                                                                                            )
                                                                                                        startActivity(
                                                                                                            goToAdScreen
                                                                                                        )
                                                                                                        // apply writes to disk in the background but updates
                                                                                                        // the in-memory preferences at once, so an immediate
                                                                                                        // read returns intValue + 1.
                                                                                                        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putInt("forupdate", intValue + 1).apply()
                                                                                                    }
                                                                                                    val updateManager =
                                                                                                        AppUpdateManagerFactory.create(requireContext())
                                                                                                    // The manager is stored on the fragment as well as
                                                                                                    // used locally, replacing any manager from an
                                                                                                    // earlier view creation.
                                                                                                    this.appUpdateManager = updateManager
                                                                                                    // The catch covers only exceptions thrown while
                                                                                                    // requesting the task and attaching listeners. A
                                                                                                    // task that later fails is reported to the failure
                                                                                                    // listener, not here.
                                                                                                    try {
                                                                                                        // appUpdateInfo returns a Play Core task whose
                                                                                                        // listeners run when it completes, which can be
                                                                                                        // after onCreateView has returned.
                                                                                                        val appUpdateInfoTask = updateManager!!.appUpdateInfo
                                                                                                        // On success the AppUpdateInfo goes to a
                                                                                                        // CallbackAdapter built with this fragment and code
                                                                                                        // 22. On failure it goes to a MultiplexListener
                                                                                                        // built with code 29.
                                                                                                        val updateInfoCallback = CallbackAdapter(this, 22)
                                                                                                        appUpdateInfoTask
                                                                                                            .addOnSuccessListener(
                                                                                                                { updateInfoCallback.invoke(it) }
                                                                                                            ).addOnFailureListener(
                                                                                                                MultiplexListener(29)
                                                                                                            )
                                                                                                    } catch (e: Exception) {
                                                                                                        e.printStackTrace()
                                                                                                    }
                                                                                                    val companionAds =
                                                                                                        InterstitialManager.companion
                                                                                                    // An interstitial is requested only when
                                                                                                    // InterstitialManager reports none available, so
                                                                                                    // creating the view again does not request another
                                                                                                    // while one is ready.
                                                                                                    if (!companionAds.getInstance()
                                                                                                            .isAdAvailable()
                                                                                                    ) {
                                                                                                        val interstitialManager =
                                                                                                            companionAds.getInstance()
                                                                                                        val requireContext =
                                                                                                            requireContext()
                                                                                                        interstitialManager.loadAd(
                                                                                                            requireContext,
                                                                                                            "YOUR_INTERSTITIAL_AD_UNIT_ID"
                                                                                                        )

                                                                                                    }


                                                                                                    // Each clickable view below gets a HomeClickListener
                                                                                                    // holding this fragment and a numeric code. The
                                                                                                    // codes on this screen are all different, so each
                                                                                                    // view can be told apart by its code.
                                                                                                    binding?.contentLayout?.setOnClickListener(
                                                                                                        HomeClickListener(this,0)
                                                                                                    )

                                                                                                    binding!!.footerLayout.setOnClickListener(
                                                                                                        HomeClickListener(this,11)
                                                                                                    )

                                                                                                    binding!!.containerLayout.setOnClickListener(
                                                                                                        HomeClickListener(this,22)
                                                                                                    )

                                                                                                    binding!!.inputLayout.setOnClickListener(
                                                                                                        HomeClickListener(this,24)
                                                                                                    )

                                                                                                    // Hands a shared or opened file Uri to a background coroutine
                                                                                                    val intent = requireActivity().intent
                                                                                                    // EXTRA_STREAM takes precedence. intent.data is used
                                                                                                    // only when no stream extra is present, so at most
                                                                                                    // one SharedUriHandler starts per view creation.
                                                                                                    // Because the activity's intent is read each time
                                                                                                    // the view is created, recreating the view hands the
                                                                                                    // same Uri over again.
                                                                                                    val sharedUri = intent.getParcelableExtra<Uri>(
                                                                                                        "android.intent.extra.STREAM"
                                                                                                    )
                                                                                                    if (sharedUri != null) {
                                                                                                        // The handler runs on Dispatchers.IO, off the main
                                                                                                        // thread. It receives this fragment, the Uri and a
                                                                                                        // null third argument.
                                                                                                        CoroutineScope(Dispatchers.IO).launch { SharedUriHandler(this@HomeFragment, sharedUri, null).run() }
                                                                                                    } else {
                                                                                                        val uri = intent.data
                                                                                                        if (uri != null) {
                                                                                                            // This is the fallback for intents that carry their
                                                                                                            // Uri in data rather than as a stream extra. Its
                                                                                                            // handling is the same as in the branch above.
                                                                                                            CoroutineScope(Dispatchers.IO).launch { SharedUriHandler(this@HomeFragment, uri, null).run() }
                                                                                                        }
                                                                                                    }
                                                                                                    // Connectivity and airplane-mode changes are system
                                                                                                    // broadcasts. With a context-registered receiver
                                                                                                    // they arrive only while the registration made below
                                                                                                    // is in place.
                                                                                                    val filter = IntentFilter()
                                                                                                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                                                                                                    filter.addAction("android.intent.action.AIRPLANE_MODE")
                                                                                                    // Paired with unregisterReceiver in onDestroyView.
                                                                                                    // Each registration made here needs that matching
                                                                                                    // call, and the same receiver object is used for
                                                                                                    // both.
                                                                                                    this.context?.registerReceiver(
                                                                                                        this.networkReceiver,
                                                                                                        filter
                                                                                                    )
                                                                                                    Objects.toString(
                                                                                                        Environment.getExternalStoragePublicDirectory(
                                                                                                            Environment.DIRECTORY_DCIM
                                                                                                        )
                                                                                                    )
                                                                                                    this.context?.getExternalFilesDir(
                                                                                                        ""
                                                                                                    )
                                                                                                    // Checked a second time after the work above. The
                                                                                                    // second ad unit is requested only if the manager
                                                                                                    // still reports no ad available at this point.
                                                                                                    if (!companionAds.getInstance()
                                                                                                            .isAdAvailable()
                                                                                                    ) {
                                                                                                        val interstitialManager =
                                                                                                            companionAds.getInstance()
                                                                                                        val requireContext3 =
                                                                                                            requireContext()
                                                                                                        interstitialManager.loadAd(
                                                                                                            requireContext3,
                                                                                                            "YOUR_SECOND_INTERSTITIAL_AD_UNIT_ID"
                                                                                                        )

                                                                                                    }

                                                                                                    // closeImage starts hidden, but it still gets click
                                                                                                    // listeners below.
                                                                                                    binding!!.closeImage.setVisibility(View.GONE)

                                                                                                    // A view holds only one click listener, so the
                                                                                                    // code-18 listener set on closeImage further down
                                                                                                    // replaces this one.
                                                                                                    binding!!.closeImage.setOnClickListener(
                                                                                                        HomeClickListener(this,25)
                                                                                                    )

                                                                                                    binding!!.iconImage.setOnClickListener(
                                                                                                        HomeClickListener(this,13)
                                                                                                    )



                                                                                                    // labelText must be a LinearLayout, or this cast
                                                                                                    // throws ClassCastException. This is the only place
                                                                                                    // the lateinit field is set.
                                                                                                    this.waterMarke =
                                                                                                        binding!!.labelText as LinearLayout


                                                                                                    binding!!.toolbar.setOnClickListener(
                                                                                                        HomeClickListener(this,14)
                                                                                                    )

                                                                                                    this.waterMarke.setOnClickListener(
                                                                                                        HomeClickListener(this,15)
                                                                                                    )

                                                                                                    // pdfView must be a LinearLayout for this cast to
                                                                                                    // succeed. signonDocument is set only here.
                                                                                                    this.signonDocument =
                                                                                                        binding!!.pdfView as LinearLayout


                                                                                                    binding!!.actionButton.setOnClickListener(
                                                                                                        HomeClickListener(this,16)
                                                                                                    )

                                                                                                    this.signonDocument.setOnClickListener(
                                                                                                        HomeClickListener(this,17)
                                                                                                    )

                                                                                                    // This replaces the code-25 listener set earlier, so
                                                                                                    // code 18 is the one that stays on closeImage.
                                                                                                    binding?.closeImage?.setOnClickListener(
                                                                                                        HomeClickListener(this,18)
                                                                                                    )

                                                                                                    binding?.mainLayout?.setOnClickListener(
                                                                                                        HomeClickListener(this,19)
                                                                                                    )

                                                                                                    binding!!.headerLayout.setOnClickListener(
                                                                                                        HomeClickListener(this,20)
                                                                                                    )

                                                                                                    binding!!.bodyInput.setOnClickListener(
                                                                                                        HomeClickListener(this,21)
                                                                                                    )

                                                                                                    binding!!.titleInput.setOnClickListener(
                                                                                                        HomeClickListener(this,23)
                                                                                                    )



                                                                                                    // The two animations kept in fields are loaded here
                                                                                                    // on every view creation. The fade animations loaded
                                                                                                    // in between are not stored.
                                                                                                    this.entryAnimation =
                                                                                                        AnimationUtils.loadAnimation(
                                                                                                            this.context,
                                                                                                            R.anim.slide_out_bottom
                                                                                                        )
                                                                                                    AnimationUtils.loadAnimation(
                                                                                                        this.context,
                                                                                                        R.anim.fade_in
                                                                                                    )
                                                                                                    AnimationUtils.loadAnimation(
                                                                                                        this.context,
                                                                                                        R.anim.fade_out
                                                                                                    )
                                                                                                    this.exitAnimation =
                                                                                                        AnimationUtils.loadAnimation(
                                                                                                            this.context,
                                                                                                            R.anim.slide_in_bottom
                                                                                                        )

                                                                                                    // POST_NOTIFICATIONS is a runtime permission only
                                                                                                    // from API 33 (TIRAMISU), so below that the whole
                                                                                                    // check is skipped. launch is called again on each
                                                                                                    // view creation until the permission is granted. The
                                                                                                    // answer goes to HomeActivityResultListener with
                                                                                                    // code 1.
                                                                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                                                                                                        ContextCompat.checkSelfPermission(
                                                                                                            requireActivity(),
                                                                                                            "android.permission.POST_NOTIFICATIONS"
                                                                                                        ) != PackageManager.PERMISSION_GRANTED
                                                                                                    ) {
                                                                                                        notificationLauncher.launch(
                                                                                                            "android.permission.POST_NOTIFICATIONS"
                                                                                                        )
                                                                                                    }
                                                                                                    // Returns the cast root, which is the same object
                                                                                                    // that was inflated as rootView.
                                                                                                    return rootLayout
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached whenever any lookup above returns null. getResourceName turns i into the
        // resource's name for the message, so the error names the first view that was missing.
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(i)))
    }

    /**
     * Clears binding so the destroyed view tree is no longer referenced through it. It then
     * unregisters the receiver that onCreateView registered, using the same object.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        this.context?.unregisterReceiver(this.networkReceiver)
    }

    /**
     * Only forwards to the superclass. Requests made through the two launchers report to their
     * HomeActivityResultListener instances, not here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * Starts CompressPDFActivity. Non-premium users first read creditList[13], which must exist or
     * the read throws before the activity starts.
     */
    fun CompresPdf(view: View?) {
        val intent = Intent(context, CompressPDFActivity::class.java)
        if (AppSettings.getInstance().isPremium) {
            startActivity(intent)
            return
        }
        val creditModel = CreditUtils.creditList[13]
        startActivity(intent)
    }


    /**
     * Starts RotatePDFPagesActivity. Non-premium users first read creditList[12], which must be in
     * range for startActivity to be reached.
     */
    fun rotatePdfPages(view: View?) {
        val intent = Intent(context, RotatePDFPagesActivity::class.java)
        if (AppSettings.getInstance().isPremium) {
            startActivity(intent)
            return
        }
        val creditModel = CreditUtils.creditList[12]
        startActivity(intent)
    }

    /**
     * Starts SplitPdfPagesActivity. Both branches start the same intent, and no credit entry is
     * read.
     */
    fun ExtractPages(view: View?) {
        val intent = Intent(context, SplitPdfPagesActivity::class.java)
        if (AppSettings.getInstance().isPremium) {
            startActivity(intent)
            return
        }
        startActivity(intent)
    }

    /**
     * Starts UnlockPdfActivity. Non-premium users first read creditList[16], so the list needs at
     * least seventeen entries for this path to reach startActivity.
     */
    fun unlockPdf(view: View?) {
        val intent = Intent(context, UnlockPdfActivity::class.java)
        if (AppSettings.getInstance().isPremium) {
            startActivity(intent)
            return
        }
        val creditModel = CreditUtils.creditList[16]
        startActivity(intent)
    }



    /** Results of the activities this tab starts for a result (a picked image, a signed document, all-files access). */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The superclass call runs first. Then TabResults.handle receives this fragment, the raw
        // result and a fixed true. Request codes 230 from startDocumentTool and 85762 from
        // openSignDoc2Pdf both arrive through here.
        app.home.TabResults.handle(this, requestCode, resultCode, data, true)
    }
}
