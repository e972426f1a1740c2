/*
 * Provides one click listener class whose mode field picks the action. Mode 0 forwards a file to a
 * FileAdapter listener. Mode 1 moves the selection in a LanguageAdapter. Mode 2 passes a string to
 * a DocumentListAdapter's StampLoader. Mode 3 starts a subscription purchase. Every other mode
 * opens an image crop dialog. Each branch casts data and target to the types it expects, so the
 * constructor used must match the mode.
 */
package app.media.cache

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallbackAdapter
import app.language.LanguageAdapter
import app.language.LanguageViewHolder
import app.home.CropApplyListener
import app.home.ImageViewHolder
import app.home.SetCropImageCoroutine
import app.imagefilter.ImageEffects
import app.items.AppSettings
import app.items.ItemList
import app.recycler.adapters.DocumentListAdapter
import app.scanner.ui.DialogDismissListener
import app.signature.ui.MultiTypeAdapter
import com.ixnetro.PremiumNew.PremiumActivity
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import watermark.StampLoader
import java.io.File
import kotlin.jvm.internal.Ref
import com.ixnetro.signaturemakerpros.R

class PremiumClickHandler : View.OnClickListener {
    /**
     * Set to 3 by the list constructor and to 4 by the crop constructor, or passed in directly by
     * the general constructor. Any value other than 0 to 3 takes the crop branch.
     */
    val mode: Int
    val value: Int
    val data: Any?
    val target: Any?

    override fun onClick(view: View) {
        when (this.mode) {
            0 -> {
                val holder: FileAdapter = data as FileAdapter
                val file: File? = target as File?
                holder.itemListener.invoke(file, value)
            }

            1 -> { // LanguageAdapter
                val adapter: LanguageAdapter = data as LanguageAdapter
                val viewHolder: LanguageViewHolder = target as LanguageViewHolder
                val lastSelectedPosition: Int = adapter.selectedPosition
                // The old position is saved before the update so that both the previously selected
                // row and the new one are rebound and redraw their selected state.
                adapter.selectedPosition = viewHolder.bindingAdapterPosition
                adapter.notifyItemChanged(lastSelectedPosition)
                adapter.notifyItemChanged(adapter.selectedPosition)
                (adapter.callback as CallbackAdapter).invoke(value)
            }

            2 -> {
                val adapter2: DocumentListAdapter = data as DocumentListAdapter
                val str: String? = target as String?
                (adapter2.secondary as StampLoader).invoke(str, value)
            }

            3 -> {
                val list: kotlin.collections.List<*> = data as kotlin.collections.List<*>
                val multiTypeAdapter: MultiTypeAdapter = target as MultiTypeAdapter
                val premiumActivity: PremiumActivity = multiTypeAdapter.items as PremiumActivity
                // value 1 means the monthly product and value 2 the yearly one; any other value
                // does nothing.
                when (value) {
                    1 -> {
                        if (list.size > 0) {
                            val item: ItemList = list[0] as ItemList
                            val sku = item.items[0] as String
                            val arrayList: kotlin.collections.List<*> = ImageEffects.recentItems
                        } else {
                            // With an empty list, the purchase goes through AppSettings with the
                            // default product id, and the status it returns is shown in a Snackbar
                            // on the clicked view.
                            val appSettings = AppSettings.getInstance()
                            val defaultProductId = ImageEffects.monthlyProductId
                            val paymentStatus = appSettings.subscribe(premiumActivity, defaultProductId)
                            Snackbar.make(view, paymentStatus, 0).show()
                        }
                    }

                    2 -> {
                        if (list.size > 0) {
                            val item2: ItemList = list[0] as ItemList

                            val sku2 = item2.items[0] as String

                            val arrayList2: kotlin.collections.List<*> = ImageEffects.recentItems
                        } else {
                            val appSettings2 = AppSettings.getInstance()
                            val defaultProductId2 = ImageEffects.yearlyProductId
                            val paymentStatus2 = appSettings2.subscribe(premiumActivity, defaultProductId2)
                            Snackbar.make(view, paymentStatus2, 0).show()
                        }
                    }
                }
            }

            else -> {
                val adapter3: DocumentListAdapter = data as DocumentListAdapter
                val holder2: ImageViewHolder? = target as ImageViewHolder?
                val cropImageDialog = Dialog(adapter3.items as Activity)
                // Feature 1 is Window.FEATURE_NO_TITLE; the dialog is not cancelable, so only its
                // buttons close it.
                cropImageDialog.requestWindowFeature(1)
                cropImageDialog.setCancelable(false)
                cropImageDialog.setContentView(R.layout.layout_imagecrop)
                // The ObjectRef lets the coroutine and CropApplyListener share the same crop view,
                // which is looked up once here.
                val cropViewRef: Ref.ObjectRef<View> = Ref.ObjectRef()
                cropViewRef.element = cropImageDialog.findViewById(R.id.setcrop)
                // The image is loaded into the crop view on the main dispatcher in a new scope
                // that is not tied to any lifecycle.
                CoroutineScope(Dispatchers.Main).launch {
                    SetCropImageCoroutine(cropViewRef, adapter3, value, null).invokeSuspend(Unit)
                }
                val findViewById =
                    cropImageDialog.findViewById<View>(R.id.btn_imagecropCancel) as Button
                val findViewById2 =
                    cropImageDialog.findViewById<View>(R.id.btn_imagecropSave) as Button
                findViewById2.setOnClickListener(DialogDismissListener(cropImageDialog, 3))
                findViewById.setOnClickListener(
                    CropApplyListener(
                        cropViewRef, holder2, adapter3, value, cropImageDialog
                    )
                )
                // The dialog is shown right away, possibly before the launched coroutine has set
                // the image.
                cropImageDialog.show()
            }
        }
    }

    constructor(value: Int, data: kotlin.collections.List<*>?, target: MultiTypeAdapter?) {
        this.mode = 3
        this.value = value
        this.data = data
        this.target = target
    }

    constructor(data: DocumentListAdapter?, value: Int, target: ImageViewHolder?) {
        this.mode = 4
        this.data = data
        this.value = value
        this.target = target
    }

    /**
     * The mode is taken as given, so it must agree with the adapter and target types that the
     * mode's branch casts to.
     */
    constructor(adapter: RecyclerView.Adapter<*>?, target: Any?, value: Int, mode: Int) {
        this.mode = mode
        this.data = adapter
        this.target = target
        this.value = value
    }
}
