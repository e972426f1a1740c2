/*
 * Handles the clicks on the PDF-to-images screen and picks the action by the index given at
 * construction. Index 0 opens the document picker, and 1 shows an interstitial ad with a task.
 * Indexes 2 and 3 choose the export mode, 4 to 6 set the image quality, and any other index acts
 * as a back press.
 */
package app.pdftoimages

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ads.InterstitialManager
import app.listeners.ActivityTask
import app.settings.ExportMode
import app.settings.QualityLevel
import com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages.PdfToImagesActivity
import com.ixnetro.signaturemakerpros.R

class PdfToImagesClickListener(private val activity:PdfToImagesActivity, private val index:Int):View.OnClickListener {
    override fun onClick(v:View) {
        when(index){
            0->{activity.pickerLauncher.launch(activity.getString(R.string.selectDocument))}
            1->InterstitialManager.getInstance().showAd(activity, ActivityTask(activity,12))
            2->{
                // The cast requires this index to be bound to a RelativeLayout; any other view
                // type throws ClassCastException.
                activity.selectRelativeOption(v as RelativeLayout)
                activity.binding.checkExtractImages.visibility=View.INVISIBLE
                activity.binding.checkPageToJpg.visibility=View.VISIBLE
                activity.binding.checkPageToJpg.isChecked=true
                activity.exportFormat = ExportMode.PAGE_TO_JPG
                // The quality options are shown only in page-to-JPG mode and are removed with GONE
                // in extract mode, so they take no space there.
                activity.binding.layoutQualityOptions.visibility=View.VISIBLE
            }
            3->{
                activity.selectRelativeOption(v as RelativeLayout)
                activity.binding.checkPageToJpg.visibility=View.INVISIBLE
                activity.binding.checkExtractImages.visibility=View.VISIBLE
                activity.binding.checkExtractImages.isChecked=true
                activity.exportFormat = ExportMode.EXTRACT_IMAGES
                activity.binding.layoutQualityOptions.visibility=View.GONE
            }
            4->{
                // Icon order differs from quality order: Low tints the second icon, Medium the
                // third and High the first.
                activity.selectOptionLayout(v as LinearLayout)
                activity.tintIcons(activity.binding.secondOptionIcon)
                activity.imageQuality = QualityLevel.Low
            }
            5->{
                activity.selectOptionLayout(v as LinearLayout)
                activity.tintIcons(activity.binding.thirdOptionIcon)
                activity.imageQuality = QualityLevel.Medium
            }
            6->{
                activity.selectOptionLayout(v as LinearLayout)
                activity.tintIcons(activity.binding.firstOptionIcon)
                activity.imageQuality = QualityLevel.High
            }
            else->activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
