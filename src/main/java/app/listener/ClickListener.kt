/*
 * Routes clicks for many screens through one View.OnClickListener, picking the behaviour from the
 * integer kind and casting the untyped first and second slots to whatever that behaviour needs.
 * The caller must pair each kind with objects of the matching types, or the click fails with a
 * ClassCastException. Most kinds forward the click to a listener held by an adapter, activity or
 * sheet; others build popup menus, share intents and a share dialog, toggle multi-select state, or
 * save and apply a language choice. The only state shared between instances is the companion's
 * SplitInstallManager, which is created on the first language change and reused afterwards.
 */
package app.listener

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.text.InputType
import android.text.Layout
import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.OnItemActionListener
import app.entries.OptionEntry
import app.options.OptionAdapter
import app.brush.ActionDispatcher
import credit.AdForCreditFriendlyClass as PageCache
import app.dialogs.DialogResultListener
import app.ixverel.PageThumbnailAdapter.PageViewHolder as RenderTarget
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.xiaopo.flying.sticker.BitmapStickerIcon
import com.xiaopo.flying.sticker.TextSticker
import com.xiaopo.flying.sticker.ZoomIconEvent
import app.items.AppSettings as AdsConfig
import app.data.repo.Page
import app.files.ModelFile as DocumentItem
import app.home.CardViewHolder
import app.home.ImageViewHolder
import app.home.SpinnerSelectionListener
import app.home.ScanManualSpinnerListener
import com.xiaopo.flying.sticker.DeleteIconEvent
import app.language.Language
import app.listeners.DialogDismissClickListener as DialogDismissListener
import app.locale.AppLocale
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import app.media.cache.MenuItemActionListener
import app.doc2pdf.MultiActionClickListener
import app.pdf.tools.OrganizePdfTask
import app.pdf.tools.ThumbnailViewHolder
import app.recycler.adapters.DocumentListAdapter
import app.signature.ui.MultiTypeAdapter
import app.split.RangeSelectorView
import app.ui.BatchPageAdapter
import app.ui.PageMenuClickListener
import app.ui.PhotoPageViewHolder
import app.ui.PopupDismissListener
import com.ixnetro.signaturemakerpros.R
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity
import com.ixnetro.signaturemakerpros.Activities.CropOrganizePDFActivity
import com.ixnetro.signaturemakerpros.Activities.HomeActivity
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.LanguageUpdate.LanguagesActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.SlideMainActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.PageRangeView
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity
import com.ixnetro.signaturemakerpros.Activities.ViewActivity
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity
import adapters.PictureSizeAdapter
import com.otaliastudios.cameraview.size.Size
import com.ixnetro.signaturemakerpros.Utils.MyApplication
import com.ixnetro.signaturemakerpros.stamp.StampSaveViewActivity
import stamp.StampAdapter
import stamp.StampAsset

import java.io.File
import java.util.ArrayList
import java.util.Locale

class ClickListener : View.OnClickListener {
/**
 * Chooses the branch in onClick; the when has no else branch, so any value outside 0 to 23 makes
 * the click do nothing.
 */
val kind: Int
val first: Any?
val second: Any?

constructor(kind: Int, first: Any?, second: Any?) {
this.kind = kind
this.first = first
this.second = second
}

/**
 * Shortcut for kind 1 that stores the adapter in second and the sheet in first, the reverse of the
 * argument order, to match the casts in branch 1.
 */
constructor(adapter: FileListAdapter, sheet: SignaturePickerSheet) {
this.kind = 1
this.second = adapter
this.first = sheet
}

override fun onClick(view: View) {
when (kind) {
// Tells the sheet's selection listener that the choice changed before closing the bottom sheet
// dialog passed in second.
0 -> {
val sheet = this.first as SignaturePickerSheet
val dialog = this.second as com.google.android.material.bottomsheet.BottomSheetDialog
val selectionListener = sheet.onSignatureSelection
selectionListener.onSelectionChanged()
dialog.dismiss()
return
}
// Same notify-then-close order as kind 0, but uses the adapter's listener and dismisses the sheet
// itself.
1 -> {
val adapter = this.second as FileListAdapter
val sheet = this.first as SignaturePickerSheet
adapter.selectionListener.onSelectionChanged()
sheet.dismiss()
return
}
2 -> {
val bitmapPath = this.first as String
val adapter = this.second as FileListAdapter
// The path "Empty", in any letter case, means no image. BitmapFactory.decodeFile returns null for
// a missing or undecodable file, so onSignatureSelected only ever receives a decoded bitmap.
if (bitmapPath.lowercase(Locale.getDefault()) != "Empty".lowercase(Locale.getDefault())) {
BitmapFactory.decodeFile(bitmapPath)?.let { bitmap -> adapter.selectionListener.onSignatureSelected(bitmap) }
}
return
}
3 -> {
// A null bitmap makes this click a no-op, so the listener never receives null.
val selectedBitmap = this.first as Bitmap?
val adapter = this.second as FileListAdapter
selectedBitmap?.let { adapter.selectionListener.onSignatureSelected(it) }
return
}
4 -> {
val adapter = this.first as OptionAdapter
// The entry may be null and is passed on unchanged.
val entry = this.second as OptionEntry?
adapter.clickListener.onItemClick(entry)
return
}
5 -> {
val adapter = this.first as StampAdapter
val stamp = this.second as StampAsset
adapter.clickListener.onItemClick(stamp)
return
}
6 -> {
val path = this.first as String?
val activity = this.second as StampSaveViewActivity
// With a null path nothing is shared and no chooser appears.
if (path != null) {
val file = File(path)
// The authority is the package name plus ".provider", so it must match a FileProvider declared
// with that authority, and the file must lie under one of its configured paths. Otherwise
// getUriForFile throws IllegalArgumentException.
val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
val shareIntent = Intent(Intent.ACTION_SEND).apply {
type = "image/*"
putExtra(Intent.EXTRA_STREAM, uri)
}
activity.startActivity(Intent.createChooser(shareIntent, "Share image via"))
}
return
}
7 -> {
val adapter = this.first as BatchPageAdapter
val page = this.second as Page
// The popup is anchored to the clicked view, and the menu listener gets the adapter and the page
// that this listener was built with.
val popup = PopupMenu(adapter.activity, view)
popup.menuInflater.inflate(R.menu.page_grid_menu, popup.menu)
popup.setOnMenuItemClickListener(MenuItemActionListener(adapter, page, 1))
popup.setOnDismissListener(PopupDismissListener())
popup.show()
return
}
8 -> {
val adapter = this.first as MultiTypeAdapter
val holder = this.second as PhotoPageViewHolder
// The position is read at click time rather than bind time, so it reflects later moves; it can be
// RecyclerView.NO_POSITION if the holder is no longer bound.
val pos = holder.bindingAdapterPosition
val popup = PopupMenu(view.context, view)
popup.menuInflater.inflate(R.menu.menu_page_item, popup.menu)
popup.setOnMenuItemClickListener(PageMenuClickListener(adapter, pos, view))
popup.show()
return
}
9 -> {
val adapter = this.first as PictureSizeAdapter
val camSize = this.second as Pair<Size, Size>
// The clicked row must carry an Int tag. Storing it and then calling notifyDataSetChanged rebinds
// every row, so the highlight moves to the new choice.
adapter.selectedTag = view.tag as Int
(adapter.activity as DocumentScanActivity).applyPictureSize(camSize)
adapter.notifyDataSetChanged()
return
}
10 -> {
val adapter = this.first as DocumentListAdapter
val holder = this.second as RecyclerView.ViewHolder
(adapter.secondary as OnItemActionListener).onItemClick(
holder.bindingAdapterPosition, (adapter.items as ArrayList<*>)[holder.bindingAdapterPosition] as DocumentItem)
return
}
11 -> {
val snackbar = this.first as com.google.android.material.snackbar.Snackbar
val action = this.second as View.OnClickListener
// The wrapped action runs before the snackbar is dismissed, so the action still sees the snackbar
// on screen.
action.onClick(view)
snackbar.dismiss()
return
}
12 -> {
val b = this.first as PageCache
val dialogInterface = this.second as Dialog
(b.callback as DialogResultListener).onDialogResult(false)
dialogInterface.dismiss()
return
}
13 -> {
val adapter = this.first as MultiTypeAdapter
val holder = this.second as CardViewHolder
// Restyles the tapped card and closes the bottom sheet stored in the adapter's items before the
// sticker is built from the card's text.
holder.titleView.setTextColor(Color.WHITE)
holder.cardView.setCardBackgroundColor(
holder.itemView.context.resources.getColor(R.color.color_4B494D))
(adapter.items as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()

// Get the activity reference
val activity = adapter.source as AutoSignatureActivity

// Get text and typeface from the view holder
val text = holder.titleView.text.toString()
val typeface = holder.titleView.typeface

// Create a text sticker from the selected font
val sticker = TextSticker(activity).apply {
// The text sticker copies the card's text and typeface, so the sticker looks like the font sample
// that was tapped, and it takes its colour from the activity's current textColor.
setText(text)
setTypeface(typeface)
setTextColor(activity.textColor)
setTextAlign(Layout.Alignment.ALIGN_CENTER)
// Called after the text, typeface and alignment are set, so the size is computed from the final
// content.
resizeText()
}

// Create icons for the sticker
val deleteIcon = BitmapStickerIcon(
ContextCompat.getDrawable(activity, R.drawable.ic_sticker_cancel), 0).apply {
iconEvent = DeleteIconEvent()
}

val flipIcon = BitmapStickerIcon(
ContextCompat.getDrawable(activity, R.drawable.ic_sticker_move), 3).apply {
iconEvent = ZoomIconEvent()
}

val zoomIcon = BitmapStickerIcon(
ContextCompat.getDrawable(activity, R.drawable.ic_sticker_edit), 1).apply {
iconEvent = ZoomIconEvent()
}

// Set sticker icons in the sticker view
activity.stickerView.setIcons(listOf(deleteIcon, flipIcon, zoomIcon))

// Add the sticker to the sticker view
activity.stickerView.addSticker(sticker)
// Rebinds all cards so the restyled selection is drawn.
adapter.notifyDataSetChanged()

return
}

// Toggles selection for the tapped image. Positions are deleted rather than set to false, so the
// array only holds selected entries and size() is the selection count. Example: with {2, 5}
// selected, tapping 5 leaves {2} and the toolbar gets 1.
14 -> {
val holder = this.first as ImageViewHolder
val adapter = this.second as DocumentListAdapter
val pos = holder.bindingAdapterPosition
val checkedItemPositions = adapter.secondary as SparseBooleanArray

if (checkedItemPositions[pos]) {
checkedItemPositions.delete(pos)
} else {
checkedItemPositions.put(pos, true)
}

adapter.notifyItemChanged(pos)
(adapter.items as CropOrganizePDFActivity).updateToolbar(checkedItemPositions.size())
}

15 -> {
val dialog = this.first as Dialog
val activity = this.second as androidx.activity.ComponentActivity
// Closes the dialog first and then triggers normal back handling on the activity.
dialog.dismiss()
activity.onBackPressedDispatcher.onBackPressed()
}

// Builds a share dialog: a spinner with three share targets, a file name field prefilled from the
// activity, and Go and Cancel buttons.
16 -> {
val b = this.first as ManualSignatureActivity
val c = this.second as TextView
val builder = MaterialAlertDialogBuilder(b)
val txtPass = EditText(b).apply { inputType = InputType.TYPE_CLASS_TEXT }
val shareOptions = arrayOf(
b.getString(R.string.external_apps),
b.getString(R.string.whatsapp),
b.getString(R.string.my_apps2)
)

val viewInflated = LayoutInflater.from(b)
.inflate(R.layout.share_type_custom, null).apply {
// The inflated layout becomes the dialog's content, so the views found below belong to the dialog
// that builder.create() returns.
builder.setView(this)
}

val spinner = viewInflated.findViewById<Spinner>(R.id.sp_signatureType)
val et = viewInflated.findViewById<EditText>(R.id.et_fileName)
et.setText(b.savedFileName)
builder.background = ColorDrawable(Color.TRANSPARENT)

// Ad handling
if (!AdsConfig.getInstance().adsRemoved) {
val cm = b.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
val activeNetwork = cm.activeNetworkInfo
if (activeNetwork != null && activeNetwork.isConnected) {
viewInflated.findViewById<LinearLayout>(R.id.native_ad_container).visibility = View.GONE
} else {
viewInflated.findViewById<View>(R.id.native_ad_container)
.visibility = View.GONE
}
} else {
viewInflated.findViewById<View>(R.id.native_ad_container).visibility = View.GONE
}

val adapter = ArrayAdapter(b, android.R.layout.simple_spinner_item, shareOptions)
adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
spinner.adapter = adapter

// Spinner choices go to SpinnerSelectionListener with the activity, so the selected target is
// handled outside this class.
spinner.onItemSelectedListener = SpinnerSelectionListener(b, 1)

val btnGo = viewInflated.findViewById<TextView>(R.id.demo)
val btnCancel = viewInflated.findViewById<TextView>(R.id.cancel)

// Created only after the view and background are set on the builder, because create() uses the
// builder's state at that moment.
val dialog = builder.create()

// Go hands the name field, activity, text view and dialog to MultiActionClickListener under kind
// 4; Cancel only dismisses.
btnGo.setOnClickListener(
MultiActionClickListener(4, et, b, c, dialog)
)
btnCancel.setOnClickListener(DialogDismissListener(dialog, 5))
dialog.show()
}

// Same dialog as kind 16 for ScanManualSignatureActivity, differing in the file name property, the
// spinner listener, Go kind 5 and Cancel kind 8.
17 -> {
val b = this.first as ScanManualSignatureActivity
val c = this.second as TextView

val builder = MaterialAlertDialogBuilder(b)
val txtPass = EditText(b).apply {
inputType = InputType.TYPE_CLASS_TEXT
}

val shareOptions = arrayOf(
b.getString(R.string.external_apps),
b.getString(R.string.whatsapp),
b.getString(R.string.my_apps2)
)

val viewInflated = LayoutInflater.from(b)
.inflate(R.layout.share_type_custom, null).apply {
builder.setView(this)
}

val spinner = viewInflated.findViewById<Spinner>(R.id.sp_signatureType)
val et = viewInflated.findViewById<EditText>(R.id.et_fileName)
et.setText(b.saveFileName)

builder.background = ColorDrawable(Color.TRANSPARENT)

// Ad handling
if (!AdsConfig.getInstance().adsRemoved) {
val cm = b.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
val activeNetwork = cm.activeNetworkInfo
if (activeNetwork != null && activeNetwork.isConnected) {
viewInflated.findViewById<LinearLayout>(R.id.native_ad_container).visibility = View.GONE
} else {
viewInflated.findViewById<View>(R.id.native_ad_container).visibility = View.GONE
}
} else {
viewInflated.findViewById<View>(R.id.native_ad_container).visibility = View.GONE
}

val adapter = ArrayAdapter(b, android.R.layout.simple_spinner_item, shareOptions)
adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
spinner.adapter = adapter
spinner.onItemSelectedListener = ScanManualSpinnerListener(b, 1)

val btnGo = viewInflated.findViewById<TextView>(R.id.demo)
val btnCancel = viewInflated.findViewById<TextView>(R.id.cancel)

val dialog = builder.create()

btnGo.setOnClickListener(
MultiActionClickListener(5, et, b, c, dialog)
)
btnCancel.setOnClickListener(DialogDismissListener(dialog, 8))

dialog.show()
}

18 -> {
val activity = this.first as ViewActivity
val file = this.second as File
activity.shareFile(file)
return
}
19 -> {
val activity = this.first as LanguagesActivity
val languages = this.second as List<*>
val editor = PreferenceManager.getDefaultSharedPreferences(activity).edit()
// The chosen code is set here first because every later step reads it from AppLocale.
AppLocale.languageCode = (languages[activity.selectedPosition] as Language).languageCode
// The choice is saved under four keys: the code twice ("language_preference" and
// "selectedLanguage"), the list index and the display name.
editor.putString("language_preference", AppLocale.languageCode).apply()
editor.putInt("language_preference_pos", activity.selectedPosition).apply()
editor.putString("selected_language", (languages[activity.selectedPosition] as Language).languageName).apply()
Log.e("TAG", "onCreate this is document ".plus((languages[activity.selectedPosition] as Language).languageName))
PreferenceManager.getDefaultSharedPreferences(activity).edit()
.putString("selectedLanguage", AppLocale.languageCode).apply()
// Onboarding opens only when the screen was not reached from settings.
if (!activity.fromSettingProperty) {
activity.startActivity(Intent(activity, SlideMainActivity::class.java))
}

// Apply the selected language to the whole app
val application = MyApplication.instance
if (application != null) {
val languageCode = AppLocale.languageCode
SplitCompat.install(application)
// Creates the SplitInstallManager once under the class lock, so concurrent clicks never build two;
// later clicks reuse the stored one.
val managerHolder = synchronized(ClickListener::class.java) {
if (splitInstallManager == null) {
val applicationContext = application.applicationContext
splitInstallManager = SplitInstallManagerFactory.create(applicationContext ?: application)
}
splitInstallManager!!
}
val manager = managerHolder
val locales = ArrayList<Locale>()
locales.add(Locale.forLanguageTag(languageCode))
// Asks Play to fetch the resources for the chosen language later; this call does not wait for the
// download.
manager.deferredLanguageInstall(locales)
val resources = application.resources
val configuration = resources.configuration
val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
// apply() updates the in-memory preferences at once, so this reads back the code just stored; "en"
// is used only when the key is missing.
val storedLanguage = sharedPreferences.getString("language_preference", "en")
val storedLocale = Locale(storedLanguage!!)
// Updates the resource configuration only when the current locale differs from the stored one.
if (!configuration.locale.equals(storedLocale)) {
configuration.setLocale(storedLocale)
resources.updateConfiguration(configuration, null)
}
val localeList = androidx.core.os.LocaleListCompat.forLanguageTags(languageCode)
// AppCompat applies these locales to the whole app, which can recreate running activities.
androidx.appcompat.app.AppCompatDelegate.setApplicationLocales(localeList)
}
// Always closes the language screen, whether or not the locale was applied.
activity.finish()


return
}
20 -> {
val rangeView = this.first as PageRangeView
val cell = this.second as RangeSelectorView
val pageRangesContainer = rangeView.pageRangesContainer
// Deleting the last remaining range is refused, so at least one row always stays.
if (pageRangesContainer.childCount != 1) {
pageRangesContainer.removeView(cell)

val childCount = pageRangesContainer.childCount
val totalPages = rangeView.totalPages
// Renumbers the remaining rows and passes each the page total again. Example: removing the second
// of three rows gives "Range 1" and "Range 2" with remove buttons visible; removing one more
// leaves "Range 1" with its remove button hidden. Children that are not RangeSelectorView are
// skipped but still count toward the numbers.
for (i in 0 until childCount) {
val childView = pageRangesContainer.getChildAt(i)
val rangeSelectorView = childView as? RangeSelectorView
rangeSelectorView?.setTitleRange("Range ".plus(i + 1))
rangeSelectorView?.setTotalPages(totalPages)
if (pageRangesContainer.childCount == 1) {
rangeSelectorView?.buttonRemove?.visibility = View.GONE
} else {
rangeSelectorView?.buttonRemove?.visibility = View.VISIBLE
}
}
// The listener runs only after renumbering, so it sees the ranges as they now stand.
rangeView.listener?.onPageRangesChanged(rangeView.pageRanges)
}
return
}
21 -> {
val holder = this.first as RenderTarget
val dispatcher = this.second as ActionDispatcher
val checkBox = holder.checkBox
// The whole item is clickable, so the checkbox is toggled here and the dispatcher gets the new
// state with the item's current position.
val isChecked = !checkBox.isChecked
checkBox.isChecked = isChecked
dispatcher.onItemChecked(isChecked, holder.bindingAdapterPosition)
return
}
22 -> {
val task = this.first as OrganizePdfTask
val activity = this.second as OrganizePDFActivity
// Cancels the task and then resets the screen to its starting progress state: result views hidden,
// progress views shown, 0% and an empty status. Each view must already be set, because the !!
// operators throw on null.
task.cancel(true)
activity.mProgressView!!.visibility = View.GONE
activity.resultImage!!.visibility = View.GONE
activity.btnOpenPdfFile!!.visibility = View.GONE
activity.resultLayout!!.visibility = View.GONE
activity.progressBar!!.visibility = View.VISIBLE
activity.progressText!!.visibility = View.VISIBLE
activity.progressLayout!!.visibility = View.VISIBLE
activity.progressBar!!.progress = 0
activity.progressText!!.text = "0%"
activity.statusText!!.text = ""
return
}
23 -> {
val holder = this.first as ThumbnailViewHolder
val adapter = this.second as DocumentListAdapter
val pos = holder.bindingAdapterPosition
val selectedItems = adapter.secondary as SparseBooleanArray
// Same toggle rule as kind 14: a selected position is deleted and an unselected one is set to
// true, and the toolbar gets the new count from adapter.context.
if (selectedItems[pos]) {
selectedItems.delete(pos)
} else {
selectedItems.put(pos, true)
}
adapter.notifyItemChanged(pos)
(adapter.context as OrganizePDFActivity).updateToolbar(selectedItems.size())
return
}
}
}

companion object {
/** The Play language installer, created once for the app (kind 19). */
var splitInstallManager: SplitInstallManager? = null
}
}
