/*
 * Implements one Function1 whose behavior is fixed by the integer kind given at construction, with
 * first and second holding captured values and p supplying the runtime input. Kinds 0, 6 and 7
 * insert rows through an SQLiteConnection and return row ids; kind 1 pushes a callback result into
 * LiveData; kinds 2 to 5 update document-page and stamp-maker screens; kind 8 and every other
 * value toggle undo and redo buttons. Each branch casts its inputs to the types it expects, so a
 * caller must pair a kind with matching arguments or a ClassCastException is thrown.
 */
package app.database.schema

import androidx.lifecycle.MutableLiveData
import androidx.room.util.getLastInsertedRowId
import androidx.sqlite.SQLiteConnection
import app.callbacks.CallbackAdapter
import com.raed.rasmview.RasmState
import app.scanner.ui.TabSelectionHandler
import app.ui.BatchPageAdapter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity
import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity
import app.data.repo.DocumentDao
import app.data.repo.DocumentEntity
import app.data.repo.DocumentWithPages
import app.data.repo.Page
import app.data.repo.PageHelper
import stamp.StampAsset
import stamp.StampImage
import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale

/**
 * Shared callback that runs one of several captured actions, chosen by [kind].
 */
class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    /**
     * The when is an expression, so each branch's last expression is what invoke returns, which is
     * Unit for the branches that only change state.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val stampsList = first as TaggedHolder
            val requestCode = second as List<*>?
            val dbCode = p as SQLiteConnection
            val activity = stampsList.second as InsertStatementBinder
            // A null list returns an empty list before any statement is prepared, so nothing
            // touches the connection.
            if (requestCode == null) {
                emptyList<Long>()
            } else {
                // Inserts every non-null entity and collects its row id; null entries yield -1.
                buildList<Long> {
                    // One statement is prepared and reused for every element, and use closes it
                    // even when a bind or step throws partway through the list.
                    dbCode.prepare("INSERT OR ABORT INTO `word_table` (`id`,`signaturetext`,`color`,`typeface`,`fontsize`,`backgroundcolor`,`fontstyle`,`fontname`,`signature_path`,`sign_type`,`UUID`) VALUES (?,?,?,?,?,?,?,?,?,?,?)")
                        .use { statement ->
                            for (item in requestCode) {
                                if (item != null) {
                                    activity.bind(statement, item)
                                    statement.step()
                                    // Resetting after each step lets the same statement be bound
                                    // and run again for the next element.
                                    statement.reset()
                                    // For input [a, null, b] the result is [idA, -1, idB], so
                                    // output positions line up with input positions.
                                    add(getLastInsertedRowId(dbCode))
                                } else {
                                    add(-1L)
                                }
                            }
                        }
                }
            }
        }
        1 -> {
            val adAdapter = first as MutableLiveData<Any?>
            val axisPoint = second as CallbackAdapter
            // The adapter is invoked with p and its result replaces the LiveData value; setValue
            // must be called on the main thread.
            adAdapter.setValue(axisPoint.invoke(p))
            Unit
        }
        2 -> {
            val delegate = first as BatchDocActivity
            val intentData = second as Ref.ObjectRef<*>
            val callback = p as DocumentWithPages
            val code = BatchDocActivity.REQUEST_NONE
            // The ref's element is read at call time and must then hold a non-null Long, or the
            // cast fails.
            val adapter = BatchPageAdapter(delegate, callback.pages as ArrayList<Page>, intentData.element as Long)
            // The activity's selection and the adapter are given the same pages list object.
            delegate.selectedItems = callback.pages as ArrayList<Any>
            delegate.binding.recyclerView.adapter = adapter
            Unit
        }
        3 -> {
            val activity = first as StampMakerActivity
            val callback = second as TextView
            val clazz = p as Typeface
            // The typeface goes to both the stamp view and the TextView, keeping the drawn stamp
            // and its preview label in step.
            activity.stampView.setTextFont(clazz)
            callback.typeface = clazz
            Unit
        }
        4 -> {
            val activity = first as StampMakerActivity
            val dialog = second as BottomSheetDialog
            val bitmap = p as StampAsset
            val requestCode = StampMakerActivity.REQUEST_CODE
            // The logo is forced to 100x100 regardless of its aspect ratio.
            val scaledLogo = Bitmap.createScaledBitmap(bitmap.bitmap, 100, 100, false)
            val stampView = activity.stampView
            // Integer division picks the center, so a width of 301 gives x = 150.
            val center = PointF((stampView.width / 2).toFloat(), (stampView.height / 2).toFloat())
            // The label uses the current count plus one, so with two stamps already drawn the new
            // one is named "3 - Image/Logo ".
            val stamp = StampImage(
                center,
                "${stampView.stampsToDraw.size + 1} - Image/Logo ",
                Color.GRAY,
                200f,
                200f,
                0f,
                scaledLogo,
                255f,
            )
            stampView.stampsToDraw.add(stamp)
            // The new stamp is last in the list, so this index selects it.
            stampView.selectedIndex = stampView.stampsToDraw.size - 1
            (stampView.listener as StampMakerActivity).updateSelectionUi()
            stampView.invalidate()
            dialog.dismiss()
            Unit
        }
        5 -> {
            val activity = first as StampMakerActivity
            val tabLayout = second as TabLayout
            val stamps = p as List<StampAsset>
            activity.stampsByCategory = stamps
            // distinct keeps first-seen order, so categories ["seal","logo","seal"] produce tabs
            // "Seal" then "Logo".
            val categories = stamps.map { it.category }.distinct()
            tabLayout.removeAllTabs()
            for (category in categories) {
                val tab = tabLayout.newTab()
                // Locale.ROOT keeps the capital letter the same on every device locale.
                val title = category.replaceFirstChar { it.uppercase(Locale.ROOT) }
                tab.setText(title)
                // Only the first tab added is selected, because tabCount is zero only on that
                // call.
                tabLayout.addTab(tab, tabLayout.tabCount == 0)
            }
            // The handler is registered after the tabs are built, so it does not get the selection
            // made by addTab, but it does get the explicit selectTab below.
            val handler = TabSelectionHandler(activity, 2)
            tabLayout.addOnTabSelectedListener(handler)
            // With no categories getTabAt(0) would be null, so selection is skipped.
            if (categories.isNotEmpty()) {
                tabLayout.selectTab(tabLayout.getTabAt(0), true)
            }
            Unit
        }
        6 -> {
            // The helper's insertAndReturnId result is returned directly as this branch's value.
            val bindLabel = (first as DocumentDao).helper
            val connection = second as DocumentEntity
            val number = p as SQLiteConnection
            (bindLabel as InsertStatementBinder).insertAndReturnId(number, connection)
        }
        7 -> {
            val name = (first as PageHelper).state
            val message = second as Page
            val error = p as SQLiteConnection
            (name as InsertStatementBinder).insertAndReturnId(error, message)
        }
        8 -> {
            val state = first as RasmState
            val message = second as ManualSignatureActivity
            val error = p as RasmState
            val requestCode = ManualSignatureActivity.DEFAULT_MODE
            // GONE rather than INVISIBLE removes a button from layout when its action is
            // unavailable.
            if (state.canCallUndo()) {
                message.undoButton.visibility = View.VISIBLE
            } else {
                message.undoButton.visibility = View.GONE
            }
            if (state.canCallRedo()) {
                message.redoButton.visibility = View.VISIBLE
            } else {
                message.redoButton.visibility = View.GONE
            }
            Unit
        }
        else -> {
            // Same button logic as kind 8, but for the scan screen; this branch serves every kind
            // other than 0 to 8, and reads the captured state rather than p.
            val state = first as RasmState
            val message = second as ScanManualSignatureActivity
            val error = p as RasmState
            val requestCode = ScanManualSignatureActivity.DEFAULT_CODE
            if (state.canCallUndo()) {
                message.undoButton.visibility = View.VISIBLE
            } else {
                message.undoButton.visibility = View.GONE
            }
            if (state.canCallRedo()) {
                message.redoButton.visibility = View.VISIBLE
            } else {
                message.redoButton.visibility = View.GONE
            }
            Unit
        }
    }
}
