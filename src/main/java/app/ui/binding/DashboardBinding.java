package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.i2hammad.admanagekit.admob.NativeBannerMedium;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;

/** The views of one layout, looked up once by its bind code, in the order the bind code passes them. */
public final class DashboardBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout llMerge;
    public final LinearLayout llSplitPdf;
    public final LinearLayout llProtectPdf;
    public final LinearLayout llUnlockPdf;
    public final LinearLayout llAddPageNumber;
    public final LinearLayout llExtractPages;
    public final LinearLayout llCompress;
    public final LinearLayout llWatermark;
    public final FrameLayout flUrlAdLarge;
    public final NativeBannerSmall bannerSmallTop;
    public final LinearLayout etEditPdf;
    public final LinearLayout llImageWatermark;
    public final LinearLayout etNoAdsPlzz;
    public final LinearLayout etSignFromGallery;
    public final LinearLayout etScanSignature;
    public final LinearLayout etManual;
    public final LinearLayout etCreateNewSign;
    public final LinearLayout etOpenPdf;
    public final LinearLayout etSignDocument;
    public final LinearLayout etSignButtonPlacePdf;
    public final NativeBannerMedium bannerMedium;
    public final LinearLayout etCardScan;
    public final LinearLayout etSignInPpt;
    public final LinearLayout etSignInExcel;
    public final LinearLayout etSignInPdf;
    public final LinearLayout etScanDoc;
    public final LinearLayout etQrCode;
    public final LinearLayout etPdfToImages;
    public final LinearLayout etImagesToPdf;
    public final LinearLayout etCustomWatermark;
    public final LinearLayout etAddPagesPdf;
    public final LinearLayout etExtractPdf;
    public final LinearLayout llOcr;
    public final LinearLayout llPdfToDoc;
    public final LinearLayout llDocConvertor;
    public final LinearLayout llSignDoc;
    public final LinearLayout llCropPdf;
    public final LinearLayout llOrganizePdf;
    public final LinearLayout llRotatePdf;
    public final LinearLayout llPdfToExcel;
    public final LinearLayout llPdfToPpt;
    public final LinearLayout exSignOnWord;
    public final LinearLayout exScanPdf;
    public final LinearLayout exSignOnExcel;
    public final LinearLayout exSignOnPpt;
    public final LinearLayout exPdfOcr;
    public final LinearLayout exImageOcr;
    public final LinearLayout exLastTool;

    public DashboardBinding(ConstraintLayout rootView, LinearLayout llMerge, LinearLayout llSplitPdf, LinearLayout llProtectPdf, LinearLayout llUnlockPdf, LinearLayout llAddPageNumber, LinearLayout llExtractPages, LinearLayout llCompress, LinearLayout llWatermark, FrameLayout flUrlAdLarge, NativeBannerSmall bannerSmallTop, LinearLayout etEditPdf, LinearLayout llImageWatermark, LinearLayout etNoAdsPlzz, LinearLayout etSignFromGallery, LinearLayout etScanSignature, LinearLayout etManual, LinearLayout etCreateNewSign, LinearLayout etOpenPdf, LinearLayout etSignDocument, LinearLayout etSignButtonPlacePdf, NativeBannerMedium bannerMedium, LinearLayout etCardScan, LinearLayout etSignInPpt, LinearLayout etSignInExcel, LinearLayout etSignInPdf, LinearLayout etScanDoc, LinearLayout etQrCode, LinearLayout etPdfToImages, LinearLayout etImagesToPdf, LinearLayout etCustomWatermark, LinearLayout etAddPagesPdf, LinearLayout etExtractPdf, LinearLayout llOcr, LinearLayout llPdfToDoc, LinearLayout llDocConvertor, LinearLayout llSignDoc, LinearLayout llCropPdf, LinearLayout llOrganizePdf, LinearLayout llRotatePdf, LinearLayout llPdfToExcel, LinearLayout llPdfToPpt, LinearLayout exSignOnWord, LinearLayout exScanPdf, LinearLayout exSignOnExcel, LinearLayout exSignOnPpt, LinearLayout exPdfOcr, LinearLayout exImageOcr, LinearLayout exLastTool) {
        this.rootView = rootView;
        this.llMerge = llMerge;
        this.llSplitPdf = llSplitPdf;
        this.llProtectPdf = llProtectPdf;
        this.llUnlockPdf = llUnlockPdf;
        this.llAddPageNumber = llAddPageNumber;
        this.llExtractPages = llExtractPages;
        this.llCompress = llCompress;
        this.llWatermark = llWatermark;
        this.flUrlAdLarge = flUrlAdLarge;
        this.bannerSmallTop = bannerSmallTop;
        this.etEditPdf = etEditPdf;
        this.llImageWatermark = llImageWatermark;
        this.etNoAdsPlzz = etNoAdsPlzz;
        this.etSignFromGallery = etSignFromGallery;
        this.etScanSignature = etScanSignature;
        this.etManual = etManual;
        this.etCreateNewSign = etCreateNewSign;
        this.etOpenPdf = etOpenPdf;
        this.etSignDocument = etSignDocument;
        this.etSignButtonPlacePdf = etSignButtonPlacePdf;
        this.bannerMedium = bannerMedium;
        this.etCardScan = etCardScan;
        this.etSignInPpt = etSignInPpt;
        this.etSignInExcel = etSignInExcel;
        this.etSignInPdf = etSignInPdf;
        this.etScanDoc = etScanDoc;
        this.etQrCode = etQrCode;
        this.etPdfToImages = etPdfToImages;
        this.etImagesToPdf = etImagesToPdf;
        this.etCustomWatermark = etCustomWatermark;
        this.etAddPagesPdf = etAddPagesPdf;
        this.etExtractPdf = etExtractPdf;
        this.llOcr = llOcr;
        this.llPdfToDoc = llPdfToDoc;
        this.llDocConvertor = llDocConvertor;
        this.llSignDoc = llSignDoc;
        this.llCropPdf = llCropPdf;
        this.llOrganizePdf = llOrganizePdf;
        this.llRotatePdf = llRotatePdf;
        this.llPdfToExcel = llPdfToExcel;
        this.llPdfToPpt = llPdfToPpt;
        this.exSignOnWord = exSignOnWord;
        this.exScanPdf = exScanPdf;
        this.exSignOnExcel = exSignOnExcel;
        this.exSignOnPpt = exSignOnPpt;
        this.exPdfOcr = exPdfOcr;
        this.exImageOcr = exImageOcr;
        this.exLastTool = exLastTool;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
