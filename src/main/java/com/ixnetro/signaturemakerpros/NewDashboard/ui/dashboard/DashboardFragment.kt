/*
 * Builds the dashboard tab of tool tiles and launches the matching tool screens. onCreateView
 * inflates the layout, looks up each required child view in a fixed order, wraps the views in
 * DashboardBinding, hands the two native ad views to their ad classes and gives each tile a click
 * listener. The public entry methods start tool activities; many read AppSettings isPro, and for
 * non-pro users several take a CreditModel from CreditUtils.creditList at a fixed slot and pass
 * the launch to a PageCache dialog as a lambda. Scan entries go through startBatchScan, which
 * writes the static ImageEffects.selectedIndex before starting BatchDocActivity, so that field is
 * state shared with the scan screen. binding is valid only between onCreateView and onDestroyView,
 * and results of the two for-result launches come back through onActivityResult.
 */
package com.ixnetro.signaturemakerpros.NewDashboard.ui.dashboard

import credit.AdForCreditFriendlyClass as PageCache
import app.dashboard.listeners.DashboardActionClickListener
import app.dashboard.listeners.DashboardOptionClickListener
import app.dashboard.listeners.DashboardPdfClickListener
import app.dashboard.listeners.DashboardViewModel
import app.ui.binding.DashboardBinding
import app.imagefilter.ImageEffects
import app.items.AppSettings
import com.google.android.material.bottomsheet.BottomSheetDialog
import views.ViewFinder as ViewLookup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.ixnetro.signaturemakerpros.R
import com.ixnetro.signaturemakerpros.Activities.ActivityGallery
import com.ixnetro.signaturemakerpros.Activities.CropOrganizePDFActivity
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.AddPdfPageNumbersActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.ImageOcrActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.Merge.MergePdfActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.PdfOcrActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages.PdfToImagesActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.Protect.ProtectPdfActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.SplitPdfPagesActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.UnlockPdfActivity
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.CompressPDFActivity
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate.RotatePDFPagesActivity
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity
import com.ixnetro.signaturemakerpros.Activities.doc2pdf.Pdf2DocActivity
import com.ixnetro.signaturemakerpros.Activities.doc2pdf.SignDoc2PdfActivity
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils
import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity
import com.ixnetro.signaturemakerpros.DocumentViewer.DocumentViewerActivity
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity
import com.i2hammad.admanagekit.admob.NativeBannerMedium
import com.i2hammad.admanagekit.admob.NativeBannerSmall

/**
 * Most public methods take a View they never read, so they have the shape of a click handler; the
 * others take a mode, a type string or a credit and are called from within this class.
 */
class DashboardFragment : Fragment() {

    /**
     * Set once all lookups in onCreateView succeed and cleared in onDestroyView, so every
     * binding!! here assumes a live view; reading it after onDestroyView throws
     * NullPointerException.
     */
    var binding: DashboardBinding? = null
    /**
     * Passed to startActivityForResult by startSignDoc; the result comes back with this code
     * through onActivityResult to TabResults.handle, so it must stay different from
     * imagePickRequestCode.
     */
    val signDocRequestCode = 85762

    /**
     * Request code used only by pickImageFromGallery. It is not the 100 that gotophoto passes to
     * showAdUnlockForRequest; that 100 is a mode selector inside this class and is never sent to
     * another activity.
     */
    val imagePickRequestCode = 230

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes the model to this fragment, so the same instance comes
        // back each time the view is rebuilt while the fragment itself lives.
        val dashboardViewModel = ViewModelProvider(this)[DashboardViewModel::class.java]

        // attachToRoot is false: container only supplies layout parameters, and the fragment
        // manager attaches the returned view itself.
        val root = inflater.inflate(2131558679, container, false)
        // Every required view is looked up in turn; a missing one ends the block and is reported below
        var checkedId = 2131361843
        // A do-while(false) runs its body once; each break@bind jumps past the loop with checkedId
        // still holding the id that failed. For example, if the lookup for 2131361844 returns
        // null, the loop ends there and the exception below names that resource.
        bind@ do {
            // The cast is to a nullable type, so a null result falls through to the elvis and
            // breaks out, while a view of another class throws ClassCastException instead of
            // reaching the report below.
            val llMerge = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131361844
            val llSplitPdf = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362025
            // The result is discarded but the view must still exist; a null here aborts view
            // creation just as a stored view would.
            ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362087
            val llProtectPdf = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362089
            val llUnlockPdf = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362090
            val llAddPageNumber = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362091
            val llExtractPages = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362092
            val llCompress = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362094
            val llWatermark = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362120
            // The only FrameLayout stored in the binding; it is passed to DashboardBinding in this
            // position.
            val flUrlAdLarge = ViewLookup.findChildView(root, checkedId) as FrameLayout? ?: break@bind
            checkedId = 2131362116
            // Typed as NativeBannerSmall, so the layout must hold that exact view class at this id
            // or the cast throws.
            val bannerSmallTop = ViewLookup.findChildView(root, checkedId) as NativeBannerSmall? ?: break@bind
            checkedId = 2131362269
            val etEditPdf = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362270
            val llImageWatermark = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362271
            val etNoAdsPlzz = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362391
            ViewLookup.findChildView(root, checkedId) as TextView? ?: break@bind
            checkedId = 2131362392
            ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362393
            ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362394
            ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362395
            ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362396
            ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362397
            ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362398
            ViewLookup.findChildView(root, checkedId) as TextView? ?: break@bind
            checkedId = 2131362399
            ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362400
            ViewLookup.findChildView(root, checkedId) as TextView? ?: break@bind
            checkedId = 2131362401
            ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362402
            ViewLookup.findChildView(root, checkedId) as TextView? ?: break@bind
            checkedId = 2131362403
            ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362404
            ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362405
            ViewLookup.findChildView(root, checkedId) as TextView? ?: break@bind
            checkedId = 2131362406
            ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362407
            ViewLookup.findChildView(root, checkedId) as TextView? ?: break@bind
            checkedId = 2131362408
            ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362443
            ViewLookup.findChildView(root, checkedId) as TextView? ?: break@bind
            checkedId = 2131362589
            ViewLookup.findChildView(root, checkedId) as TextView? ?: break@bind
            checkedId = 2131362592
            ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362668
            val etSignFromGallery = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131362991
            ViewLookup.findChildView(root, checkedId) as ImageView? ?: break@bind
            checkedId = 2131363069
            val etScanSignature = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131363532
            val etManual = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131363533
            val etCreateNewSign = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131363534
            val etOpenPdf = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131363536
            val etSignDocument = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131363537
            val etSignButtonPlacePdf = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131363683
            // The medium native banner, used at the first ad call after the binding is built.
            val bannerMedium = ViewLookup.findChildView(root, checkedId) as NativeBannerMedium? ?: break@bind
            checkedId = 2131363854
            val etCardScan = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131363856
            val etSignInPpt = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131363857
            val etSignInExcel = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131363923
            val etSignInPdf = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131363972
            val etScanDoc = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131364185
            val etQrCode = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131364190
            val etPdfToImages = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131364196
            val etImagesToPdf = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131364197
            val etCustomWatermark = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131364199
            val etAddPagesPdf = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131364200
            val etExtractPdf = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131364201
            val llOcr = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131364202
            ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131364203
            val llPdfToDoc = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131364204
            val llDocConvertor = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131364205
            val llSignDoc = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131364206
            val llCropPdf = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131364207
            val llOrganizePdf = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131364316
            val llRotatePdf = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131364319
            val llPdfToExcel = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131364320
            val llPdfToPpt = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131364321
            val exSignOnWord = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131364322
            val exScanPdf = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131364323
            val exSignOnExcel = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131364324
            val exSignOnPpt = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131364325
            val exPdfOcr = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131364349
            val exImageOcr = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131364350
            val exLastTool = ViewLookup.findChildView(root, checkedId) as LinearLayout? ?: break@bind
            checkedId = 2131364582
            ViewLookup.findChildView(root, checkedId) as TextView? ?: break@bind
            checkedId = 2131364708
            ViewLookup.findChildView(root, checkedId) as ConstraintLayout? ?: break@bind

            // Unchecked cast: the layout's root element has to be a ConstraintLayout, or this
            // throws ClassCastException after all the lookups have passed.
            val rootLayout = root as ConstraintLayout
            // Arguments are positional and many share the type LinearLayout, so swapping two of
            // them still compiles but attaches a tile's listener to the wrong view; the order must
            // match DashboardBinding's constructor.
            binding = DashboardBinding(
                rootLayout,
                llMerge,
                llSplitPdf,
                llProtectPdf,
                llUnlockPdf,
                llAddPageNumber,
                llExtractPages,
                llCompress,
                llWatermark,
                flUrlAdLarge,
                bannerSmallTop,
                etEditPdf,
                llImageWatermark,
                etNoAdsPlzz,
                etSignFromGallery,
                etScanSignature,
                etManual,
                etCreateNewSign,
                etOpenPdf,
                etSignDocument,
                etSignButtonPlacePdf,
                bannerMedium,
                etCardScan,
                etSignInPpt,
                etSignInExcel,
                etSignInPdf,
                etScanDoc,
                etQrCode,
                etPdfToImages,
                etImagesToPdf,
                etCustomWatermark,
                etAddPagesPdf,
                etExtractPdf,
                llOcr,
                llPdfToDoc,
                llDocConvertor,
                llSignDoc,
                llCropPdf,
                llOrganizePdf,
                llRotatePdf,
                llPdfToExcel,
                llPdfToPpt,
                exSignOnWord,
                exScanPdf,
                exSignOnExcel,
                exSignOnPpt,
                exPdfOcr,
                exImageOcr,
                exLastTool)
            // requireActivity is safe to call during onCreateView because the fragment is attached
            // by then; both ad calls receive the host activity and the same id string.
            NativeBannerMedium.c(binding!!.bannerMedium, requireActivity(), "YOUR_AD_UNIT_ID")
            binding!!.bannerSmallTop.b(requireActivity(), "YOUR_AD_UNIT_ID", false)

            //**********************************************Clicks**********************************//
            binding!!.llProtectPdf.setOnClickListener(DashboardPdfClickListener(this, 13))
            // Two listener classes are used, each built with this fragment and an integer, and
            // each class numbers on its own: 7 goes to llCompress through
            // DashboardPdfClickListener but to etCreateNewSign through
            // DashboardActionClickListener. Which method a number reaches is decided inside the
            // listener class.
            binding!!.etCreateNewSign.setOnClickListener(DashboardActionClickListener(this, 7))
            binding!!.etExtractPdf.setOnClickListener(DashboardActionClickListener(this, 18))
            binding!!.etAddPagesPdf.setOnClickListener(DashboardActionClickListener(this, 29))
            binding!!.llCompress.setOnClickListener(DashboardPdfClickListener(this, 7))
            binding!!.etSignButtonPlacePdf.setOnClickListener(DashboardPdfClickListener(this, 8))
            binding!!.etScanSignature.setOnClickListener(DashboardPdfClickListener(this, 9))
            binding!!.etImagesToPdf.setOnClickListener(DashboardPdfClickListener(this, 10))
            binding!!.etCustomWatermark.setOnClickListener(DashboardPdfClickListener(this, 11))
            binding!!.llSignDoc.setOnClickListener(DashboardPdfClickListener(this, 12))
            binding!!.llCropPdf.setOnClickListener(DashboardPdfClickListener(this, 14))
            binding!!.llPdfToExcel.setOnClickListener(DashboardPdfClickListener(this, 15))
            binding!!.exScanPdf.setOnClickListener(DashboardPdfClickListener(this, 16))
            // DashboardActionClickListener numbers run from 0 through 29 across this block and the
            // lines around it, each tile getting its own number.
            binding!!.llUnlockPdf.setOnClickListener(DashboardActionClickListener(this, 0))
            binding!!.etManual.setOnClickListener(DashboardActionClickListener(this, 1))

            binding!!.etPdfToImages.setOnClickListener(DashboardActionClickListener(this, 2))
            binding!!.exScanPdf.setOnClickListener(DashboardActionClickListener(this, 3))

            binding!!.exPdfOcr.setOnClickListener(DashboardActionClickListener(this, 4))
            binding!!.exLastTool.setOnClickListener(DashboardActionClickListener(this, 5))
            binding!!.exSignOnWord.setOnClickListener(DashboardActionClickListener(this, 6))
            binding!!.llRotatePdf.setOnClickListener(DashboardActionClickListener(this, 8))
            binding!!.exSignOnExcel.setOnClickListener(DashboardActionClickListener(this, 9))
            binding!!.llPdfToPpt.setOnClickListener(DashboardActionClickListener(this, 10))
            binding!!.exImageOcr.setOnClickListener(DashboardActionClickListener(this, 11))
            binding!!.exSignOnPpt.setOnClickListener(DashboardActionClickListener(this, 12))
            binding!!.etSignFromGallery.setOnClickListener(DashboardActionClickListener(this, 13))

            binding!!.etSignInPdf.setOnClickListener(DashboardActionClickListener(this, 14))
            binding!!.etCardScan.setOnClickListener(DashboardActionClickListener(this, 15))
            binding!!.etSignInPpt.setOnClickListener(DashboardActionClickListener(this, 16))
            binding!!.etSignInExcel.setOnClickListener(DashboardActionClickListener(this, 17))

            binding!!.llAddPageNumber.setOnClickListener(DashboardActionClickListener(this, 19))
            binding!!.etSignDocument.setOnClickListener(DashboardActionClickListener(this, 20))
            binding!!.llOcr.setOnClickListener(DashboardActionClickListener(this, 21))
            binding!!.etEditPdf.setOnClickListener(DashboardActionClickListener(this, 22))
            binding!!.etQrCode.setOnClickListener(DashboardActionClickListener(this, 23))
            binding!!.llOrganizePdf.setOnClickListener(DashboardActionClickListener(this, 24))
            binding!!.llSplitPdf.setOnClickListener(DashboardActionClickListener(this, 25))

            binding!!.llImageWatermark.setOnClickListener(DashboardActionClickListener(this, 26))
            binding!!.llMerge.setOnClickListener(DashboardActionClickListener(this, 27))
            binding!!.etScanDoc.setOnClickListener(DashboardActionClickListener(this, 28))

            // DashboardPdfClickListener numbers 0 to 6 are set here; 7 to 16 were set at the start
            // of this block.
            binding!!.etNoAdsPlzz.setOnClickListener(DashboardPdfClickListener(this, 0))
            binding!!.llDocConvertor.setOnClickListener(DashboardPdfClickListener(this, 1))
            binding!!.llExtractPages.setOnClickListener(DashboardPdfClickListener(this, 2))
            binding!!.llPdfToDoc.setOnClickListener(DashboardPdfClickListener(this, 3))
            binding!!.llWatermark.setOnClickListener(DashboardPdfClickListener(this, 4))
            binding!!.etOpenPdf.setOnClickListener(DashboardPdfClickListener(this, 5))

            binding!!.llPdfToDoc.setOnClickListener(DashboardPdfClickListener(this, 6))
            // Reached only when every lookup in the block succeeded; this is the single normal
            // exit of onCreateView.
            return rootLayout
        } while (false)
        // checkedId still holds the id whose lookup returned null. getResourceName gives the
        // package, type and entry name, which is easier to find in the layout than the raw number.
        val resourceName = root.resources.getResourceName(checkedId)
        // Failing in onCreateView makes a layout that lacks a required view crash at once, instead
        // of leaving a binding with a missing view.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so the binding is
        // dropped here to release the old views; the next onCreateView builds a new one.
        binding = null
    }

    fun AddPdfPageNumber(view: View) {
        val intent = Intent(context, AddPdfPageNumbersActivity::class.java)
        // isPro is read from the AppSettings singleton at each tap, so a change in pro status
        // applies from the next tap without rebuilding the view.
        if (AppSettings.getInstance().isPro) {
            startActivity(intent)
        } else {
            startActivity(intent)
        }
    }

    fun CompresPdf(view: View) {
        val intent = Intent(context, CompressPDFActivity::class.java)
        if (AppSettings.getInstance().isPro) {
            startActivity(intent)
        } else {
            startActivity(intent)
        }
    }

    fun ExtractPages(view: View) {
        val intent = Intent(context, SplitPdfPagesActivity::class.java)
        if (AppSettings.getInstance().isPro) {
            startActivity(intent)
        } else {
            startActivity(intent)
        }
    }

    /**
     * Entry for image text recognition: pro users go straight in, and others get the PageCache
     * dialog for credit slot 24.
     */
    fun ImageOcr(view: View) {
        val intent = Intent(context, ImageOcrActivity::class.java)
        if (AppSettings.getInstance().isPro) {
            startActivity(intent)
        } else {
            // creditList is indexed by fixed position and each tool has its own slot (24 here, 25
            // for PDF OCR, 10 for PDF to images), so reordering creditList changes which credit
            // each tool uses; an index past the list's end throws.
            val credit = CreditUtils.creditList[24] as CreditModel
            // The intent is built before the pro check, so the dialog only has to start it; the
            // start is deferred inside the lambda.
            showAdUnlockForIntent(intent, credit)
        }
    }

    fun MergePdf(view: View) {
        val intent = Intent(context, MergePdfActivity::class.java)
        if (AppSettings.getInstance().isPro) {
            startActivity(intent)
        } else {
            startActivity(intent)
        }
    }

    fun OrganizedPdf(view: View) {
        val intent = Intent(context, OrganizePDFActivity::class.java)
        if (AppSettings.getInstance().isPro) {
            startActivity(intent)
        } else {
            startActivity(intent)
        }
    }

    fun ProtectPdf(view: View) {
        val intent = Intent(context, ProtectPdfActivity::class.java)
        if (AppSettings.getInstance().isPro) {
            startActivity(intent)
        } else {
            startActivity(intent)
        }
    }

    fun cropPdfFile(view: View) {
        val intent = Intent(context, CropOrganizePDFActivity::class.java)
        if (AppSettings.getInstance().isPro) {
            startActivity(intent)
        } else {
            startActivity(intent)
        }
    }

    /**
     * Opens DocumentViewerActivity with no isPro check and no credit.
     */
    fun documentReader(view: View) {
        startActivity(Intent(context, DocumentViewerActivity::class.java))
    }

    /**
     * Called without a View, from inside this class. savedCount is set to 8 and then read back as
     * the index, so this path uses slot 8, while gotosignonppt uses slot 37 for the same "ppt"
     * type.
     */
    fun startPptSigning() {
        if (AppSettings.getInstance().isPro) {
            startSignDoc("ppt")
        } else {
            // savedCount is a static field of CreditUtils, so after this call it holds the slot of
            // the last tool chosen here.
            CreditUtils.savedCount = 8
            val credit = CreditUtils.creditList[CreditUtils.savedCount] as CreditModel
            showAdUnlockForSignDoc("ppt", credit)
        }
    }

    /**
     * Entry for PDF text recognition; non-pro users get the dialog for credit slot 25 with the
     * intent already built.
     */
    fun goToPdfOcr(view: View) {
        val intent = Intent(
            context,
            PdfOcrActivity::class.java
        )
        if (AppSettings.getInstance().isPro) {
            startActivity(intent)
        } else {
            val credit = CreditUtils.creditList[25] as CreditModel
            showAdUnlockForIntent(intent, credit)
        }
    }

    /**
     * Card scan with no isPro check or credit; it uses scan mode 4, the same mode as goToCardScan1
     * and gotoscanPassport.
     */
    fun goToCardScan(view: View) {
        ImageEffects.selectedIndex = 4
        startBatchScan(4)
    }

    /**
     * Card scan behind the pro check: mode 4 with credit slot 29. gotoscanPassport uses the same
     * mode 4 but slot 30, so the two tools differ here only in the credit they use.
     */
    fun goToCardScan1(view: View) {
        if (AppSettings.getInstance().isPro) {
            ImageEffects.selectedIndex = 4
            startBatchScan(4)
        } else {
            CreditUtils.savedCount = 29
            val credit = CreditUtils.creditList[29] as CreditModel
            // The mode, not an intent, goes to the dialog; its lambda later calls
            // startBatchScan(4), which writes selectedIndex again.
            showAdUnlockForRequest(4, credit)
        }
    }

    /**
     * Batch pages scan: mode 3, credit slot 28. The scan entries map mode to slot as 1 to 26, 2 to
     * 27, 3 to 28, 4 to 29 or 30, and 6 to 31.
     */
    fun goToBatchPages(view: View) {
        if (AppSettings.getInstance().isPro) {
            ImageEffects.selectedIndex = 3
            startBatchScan(3)
        } else {
            CreditUtils.savedCount = 28
            val credit = CreditUtils.creditList[28] as CreditModel
            showAdUnlockForRequest(3, credit)
        }
    }

    /**
     * QR code scan reuses the batch scanner with mode 6 and credit slot 31.
     */
    fun gotoQrcode(view: View) {
        if (AppSettings.getInstance().isPro) {
            ImageEffects.selectedIndex = 6
            startBatchScan(6)
        } else {
            CreditUtils.savedCount = 31
            val credit = CreditUtils.creditList[31] as CreditModel
            showAdUnlockForRequest(6, credit)
        }
    }

    /**
     * Opens ScanManualSignatureActivity, the signature scan screen, as opposed to the document
     * scans that go through startBatchScan.
     */
    fun gotoscan(view: View) {
        val intent = Intent(context, ScanManualSignatureActivity::class.java)
        if (AppSettings.getInstance().isPro) {
            startActivity(intent)
        } else {
            startActivity(intent)
        }
    }

    /**
     * Single page scan: mode 2, credit slot 27.
     */
    fun gotoscansinglepage(view: View) {
        if (AppSettings.getInstance().isPro) {
            ImageEffects.selectedIndex = 2
            startBatchScan(2)
        } else {
            CreditUtils.savedCount = 27
            val credit = CreditUtils.creditList[27] as CreditModel
            showAdUnlockForRequest(2, credit)
        }
    }

    /**
     * Book scan: mode 1, credit slot 26.
     */
    fun gotoscanbook(view: View) {
        if (AppSettings.getInstance().isPro) {
            ImageEffects.selectedIndex = 1
            startBatchScan(1)
        } else {
            CreditUtils.savedCount = 26
            val credit = CreditUtils.creditList[26] as CreditModel
            showAdUnlockForRequest(1, credit)
        }
    }

    /**
     * Passport scan: mode 4, credit slot 30.
     */
    fun gotoscanPassport(view: View) {
        if (AppSettings.getInstance().isPro) {
            ImageEffects.selectedIndex = 4
            startBatchScan(4)
        } else {
            CreditUtils.savedCount = 30
            val credit = CreditUtils.creditList[30] as CreditModel
            showAdUnlockForRequest(4, credit)
        }
    }

    /**
     * Opens the gallery at position 0 through the "gallery_pos_key" extra, with no isPro check or
     * credit.
     */
    fun gotogallery(view: View) {
        val intent = Intent(context, ActivityGallery::class.java)
        intent.putExtra("gallery_pos_key", 0)
        startActivity(intent)
    }

    /**
     * For non-pro users the value 100 goes to showAdUnlockForRequest, whose lambda treats exactly
     * 100 as "pick an image" and any other value as a scan mode; a scan mode of 100 would
     * therefore open the image picker instead.
     */
    fun gotophoto(view: View) {
        if (AppSettings.getInstance().isPro) {
            pickImageFromGallery()
        } else {
            // Credit slot 22 covers signing from a gallery photo.
            val credit = CreditUtils.creditList[22] as CreditModel
            showAdUnlockForRequest(100, credit)
        }
    }

    /**
     * PDF to images; non-pro users go through the dialog with credit slot 10.
     */
    fun PdftoImages(view: View) {
        val intent = Intent(
            context, PdfToImagesActivity::class.java
        )
        if (AppSettings.getInstance().isPro) {
            startActivity(intent)
        } else {
            val credit = CreditUtils.creditList[10] as CreditModel
            showAdUnlockForIntent(intent, credit)
        }
    }

    /**
     * Pdf2DocActivity serves three conversions, chosen only by the key_from and key_to extras:
     * "docx" here with slot 32, "xlsx" with slot 33 and "ppt" with slot 34. The extras are set
     * before the pro check, so both paths start the same intent.
     */
    fun gotopdftoword(view: View) {
        val intent = Intent(
            context, Pdf2DocActivity::class.java
        )
        intent.putExtra("key_from", "pdf")
        intent.putExtra("key_to", "docx")
        if (AppSettings.getInstance().isPro) {
            startActivity(intent)
        } else {
            val credit = CreditUtils.creditList[32] as CreditModel
            showAdUnlockForIntent(intent, credit)
        }
    }

    /**
     * Same target activity as gotopdftoword; only key_to ("xlsx") and credit slot 33 differ.
     */
    fun pdftoexcel(view: View) {
        val intent = Intent(
            context, Pdf2DocActivity::class.java
        )
        intent.putExtra("key_from", "pdf")
        intent.putExtra("key_to", "xlsx")
        if (AppSettings.getInstance().isPro) {
            startActivity(intent)
        } else {
            val credit = CreditUtils.creditList[33] as CreditModel
            showAdUnlockForIntent(intent, credit)
        }
    }

    /**
     * Same target activity as gotopdftoword; only key_to ("ppt") and credit slot 34 differ.
     */
    fun pdftoppt(view: View) {
        val intent = Intent(
            context, Pdf2DocActivity::class.java
        )
        intent.putExtra("key_from", "pdf")
        intent.putExtra("key_to", "ppt")
        if (AppSettings.getInstance().isPro) {
            startActivity(intent)
        } else {
            val credit = CreditUtils.creditList[34] as CreditModel
            showAdUnlockForIntent(intent, credit)
        }
    }

    /**
     * Opens ManualSignatureActivity, the screen for drawing a signature by hand.
     */
    fun gotoManual(view: View) {
        val intent = Intent(
            context, ManualSignatureActivity::class.java
        )
        if (AppSettings.getInstance().isPro) {
            startActivity(intent)
        } else {
            startActivity(intent)
        }
    }

    fun imagewatermark(view: View) {
        val intent = Intent(
            context,
            ImageWatermarkActivity::class.java
        )
        if (AppSettings.getInstance().isPro) {
            startActivity(intent)
        } else {
            startActivity(intent)
        }
    }

    fun rotatePdfPages(view: View) {
        val intent = Intent(context, RotatePDFPagesActivity::class.java)
        if (AppSettings.getInstance().isPro) {
            startActivity(intent)
        } else {
            startActivity(intent)
        }
    }

    fun unlockPdf(view: View) {
        val intent = Intent(context, UnlockPdfActivity::class.java)
        if (AppSettings.getInstance().isPro) {
            startActivity(intent)
        } else {
            startActivity(intent)
        }
    }

    /**
     * Shows a bottom sheet of six edit options; each option gets a DashboardOptionClickListener
     * with the dialog and an index from 0 to 5, in the order option_edit_existing,
     * option_edit_new, option_create_pdf, option_recent_pdf, option_open_pdf,
     * option_open_file_manager.
     */
    fun gotoeditpdf(view: View) {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_edit_pdf)

        // findViewById works before show because setContentView has already inflated the sheet;
        // the !! makes a missing option id throw NullPointerException.
        val layoutOption1 = bottomSheetDialog.findViewById<LinearLayout>(R.id.option_edit_existing)!!

        layoutOption1.setOnClickListener(DashboardOptionClickListener(this, bottomSheetDialog, 0))

        val layoutOption2 = bottomSheetDialog.findViewById<LinearLayout>(R.id.option_edit_new)!!

        layoutOption2.setOnClickListener(DashboardOptionClickListener(this, bottomSheetDialog, 1))
        val layoutOption3 = bottomSheetDialog.findViewById<LinearLayout>(R.id.option_create_pdf)!!

        layoutOption3.setOnClickListener(DashboardOptionClickListener(this, bottomSheetDialog, 2))
        bottomSheetDialog.show()

        val layoutOption4 = bottomSheetDialog.findViewById<LinearLayout>(R.id.option_recent_pdf)!!

        layoutOption4.setOnClickListener(DashboardOptionClickListener(this, bottomSheetDialog, 3))
        bottomSheetDialog.show()

        val layoutOption5 = bottomSheetDialog.findViewById<LinearLayout>(R.id.option_open_pdf)!!

        layoutOption5.setOnClickListener(DashboardOptionClickListener(this, bottomSheetDialog, 4))

        val layoutOption6 =
            bottomSheetDialog.findViewById<LinearLayout>(R.id.option_open_file_manager)!!

        layoutOption6.setOnClickListener(DashboardOptionClickListener(this, bottomSheetDialog, 5))
        bottomSheetDialog.show()
    }

    /**
     * Document signing passes a type string to startSignDoc: "xxl" here with credit slot 36, "ppt"
     * with 37 and "doc" with 35; the string goes into the intent unchanged.
     */
    fun gotosignonexcel(view: View) {
        if (AppSettings.getInstance().isPro) {
            startSignDoc("xxl")
        } else {
            CreditUtils.savedCount = 36
            val credit = CreditUtils.creditList[36] as CreditModel
            showAdUnlockForSignDoc("xxl", credit)
        }
    }

    /**
     * Signing a PowerPoint file from a tile: type "ppt" and credit slot 37.
     */
    fun gotosignonppt(view: View) {
        if (AppSettings.getInstance().isPro) {
            startSignDoc("ppt")
        } else {
            CreditUtils.savedCount = 37
            val credit = CreditUtils.creditList[37] as CreditModel
            showAdUnlockForSignDoc("ppt", credit)
        }
    }

    /**
     * Signing a Word file from a tile: type "doc" and credit slot 35.
     */
    fun gotosignonword(view: View) {
        if (AppSettings.getInstance().isPro) {
            startSignDoc("doc")
        } else {
            CreditUtils.savedCount = 35
            val credit = CreditUtils.creditList[35] as CreditModel
            showAdUnlockForSignDoc("doc", credit)
        }
    }

    /**
     * The mode reaches BatchDocActivity through the static ImageEffects.selectedIndex rather than
     * an intent extra, so it must be written before startActivity, and the last write before the
     * screen reads it wins.
     */
    fun startBatchScan(imagePickMode: Int) {
        ImageEffects.selectedIndex = imagePickMode
        startActivity(Intent(context, BatchDocActivity::class.java))
    }

    /**
     * Writes 19 to the same static selectedIndex that the scan entries use before opening
     * PDFViewActivity, so that field also carries the viewer's mode.
     */
    fun openPdfViewer() {
        val videoIntent = Intent(context, PDFViewActivity::class.java)
        ImageEffects.selectedIndex = 19
        if (AppSettings.getInstance().isPro) {
            startActivity(videoIntent)
        } else {
            startActivity(videoIntent)
        }
    }

    /**
     * The type is the wildcard, and EXTRA_MIME_TYPES narrows the choice to PNG and JPEG images;
     * ACTION_GET_CONTENT returns a content reference to onActivityResult under
     * imagePickRequestCode.
     */
    fun pickImageFromGallery() {
        val intent = Intent()
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/png", "image/jpeg", "image/jpg"))
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(intent, imagePickRequestCode)
    }

    /**
     * The "type" extra holds the caller's string ("ppt", "xxl" or "doc"), and the result returns
     * under signDocRequestCode.
     */
    fun startSignDoc(type: String) {
        val pdfIntent = Intent(context, SignDoc2PdfActivity::class.java)
        pdfIntent.putExtra("type", type)
        startActivityForResult(pdfIntent, signDocRequestCode)
    }

    /**
     * The lambda is what PageCache is given to run for the feature; it picks between the image
     * picker (mode 100) and startBatchScan for any other mode. requireActivity is cast to
     * AppCompatActivity, so a host of another class throws ClassCastException.
     */
    fun showAdUnlockForRequest(imagePickMode: Int, credit: CreditModel) {
        val paywallDialogBuilder = PageCache(
            requireActivity() as AppCompatActivity,
            credit,
            "Use Feature",
            "Watch Ad & Use Feature",
            { if (imagePickMode == 100) pickImageFromGallery() else startBatchScan(imagePickMode) },
            null
        )
        paywallDialogBuilder.show()
    }

    /**
     * Used by tools that are launched by a ready-made intent; the lambda captures that intent,
     * extras included, and starts it unchanged.
     */
    fun showAdUnlockForIntent(intent: Intent, credit: CreditModel) {
        val paywallDialogBuilder = PageCache(
            requireActivity() as AppCompatActivity,
            credit,
            "Use Feature",
            "Watch Ad & Use Feature",
            { startActivity(intent) },
            null
        )
        paywallDialogBuilder.show()
    }

    /**
     * Unlike the two methods above, this uses the nullable activity property, so a detached
     * fragment fails the cast with a NullPointerException instead of the IllegalStateException
     * from requireActivity.
     */
    fun showAdUnlockForSignDoc(type: String, credit: CreditModel) {
        val paywallDialogBuilder = PageCache(
            activity as AppCompatActivity,
            credit,
            "Use Feature",
            "Watch Ad & Use Feature",
            { startSignDoc(type) },
            null
        )
        paywallDialogBuilder.show()
    }

    /** Results of the activities this tab starts for a result (a picked image, a signed document, all-files access). */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The super call comes first, then every request code, both 85762 and 230 included, goes
        // to TabResults.handle with this fragment and the raw data; the final false is passed on
        // as it is.
        super.onActivityResult(requestCode, resultCode, data)
        app.home.TabResults.handle(this, requestCode, resultCode, data, false)
    }
}
