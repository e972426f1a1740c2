/*
 * Turns an integer action id, fixed at construction, into one toolbar action on
 * StampMakerActivity: toggling the grid, clearing the selection, showing the layers preview, redo,
 * undo, opening the template dialog, or moving the selected stamp to a centre line or an edge.
 * Each alignment branch finds the stamp at stampView.selectedStampIndex, writes one coordinate of
 * its position in view pixels, adds a clone of the moved stamp to stampsToDrawUndo, then
 * invalidates stampView so it redraws. Exceptions from redo, undo and the position, clone and
 * undo-list steps are caught and ignored, but the stamp lookup runs before those try blocks.
 */
package stamp

import android.view.View
import com.ixnetro.signaturemakerpros.R
import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity

class ToolbarClickListener(
    private val actionId: Int,
    private val activity: StampMakerActivity
) : View.OnClickListener {

    /**
     * Ids 0 to 11 have their own branches, and every other value, including negative ones, falls
     * to the right-edge alignment in the else branch.
     */
    override fun onClick(v: View) {
        when (actionId) {
            // Toggle the grid and its button icon
            0 -> {
                // The grid LiveData must already hold a value, because the !! runs outside any
                // try. After the flip, the image icon shows while the grid is on and the checkbox
                // icon while it is off.
                activity.stampView.grid.value = !activity.stampView.grid.value!!
                if (activity.stampView.grid.value == true) {
                    activity.overlapIcon.setImageResource(R.drawable.baseline_image_24)
                } else {
                    activity.overlapIcon.setImageResource(R.drawable.baseline_check_box_24)
                }
                activity.stampView.invalidate()
                return
            }
            // Clear the current selection
            1 -> {
                activity.clearSelection()
                // The activity's selection is cleared, and the view's index is nulled too, so the
                // alignment branches have no stamp until a new one is selected.
                activity.stampView.selectedStampIndex = null
                activity.stampView.invalidate()
                return
            }
            2 -> {
                activity.toggleLayersPreview()
                return
            }
            // Ids 2 and 3 both call toggleLayersPreview, so each click flips the preview however
            // the listener was built.
            3 -> {
                activity.toggleLayersPreview()
                return
            }
            4 -> {
                try {
                    activity.stampView.redo()
                    return
                } catch (_: Exception) {
                    return
                }
            }
            5 -> {
                try {
                    activity.stampView.undo()
                    return
                } catch (_: Exception) {
                    return
                }
            }
            6 -> {
                activity.openStampTemplateDialog()
                return
            }
            // Center the selected stamp horizontally
            7 -> {
                // A stamp must be selected. A null index makes !! throw before the try, so the
                // catch below does not cover it.
                val stamp = activity.stampView.stampsToDraw[activity.stampView.selectedStampIndex!!]
                try {
                    // Integer division runs before the float conversion, so a width of 1081 gives
                    // x = 540.0.
                    stamp.position.x = (activity.stampView.width / 2).toFloat()
                    // Only the copy goes into the undo list. It takes the original's id, and the
                    // stamp itself stays in stampsToDraw with its new position.
                    val stampClone = stamp.clone() as Stamp
                    stampClone.id = stamp.id
                    activity.stampView.stampsToDrawUndo.add(stampClone)
                    activity.stampView.invalidate()
                    return
                } catch (_: Exception) {
                    return
                }
            }
            // Center the selected stamp vertically
            8 -> {
                val stamp = activity.stampView.stampsToDraw[activity.stampView.selectedStampIndex!!]
                try {
                    stamp.position.y = (activity.stampView.height / 2).toFloat()
                    val stampClone = stamp.clone() as Stamp
                    stampClone.id = stamp.id
                    activity.stampView.stampsToDrawUndo.add(stampClone)
                    activity.stampView.invalidate()
                    return
                } catch (_: Exception) {
                    return
                }
            }
            // Align the selected stamp to the top edge
            9 -> {
                val stamp = activity.stampView.stampsToDraw[activity.stampView.selectedStampIndex!!]
                try {
                    // The centre moves to half the scaled extent below the top, so the stamp's top
                    // edge touches the view. With extent 200 and scale 0.5, y = 50.
                    stamp.position.y =
                        (0.0f + ((stamp.extent * stamp.getScale(stamp.matrix)) / 2.0f)).toFloat()
                    val stampClone = stamp.clone() as Stamp
                    stampClone.id = stamp.id
                    activity.stampView.stampsToDrawUndo.add(stampClone)
                    activity.stampView.invalidate()
                    return
                } catch (_: Exception) {
                    return
                }
            }
            // Align the selected stamp to the bottom edge
            10 -> {
                val stamp = activity.stampView.stampsToDraw[activity.stampView.selectedStampIndex!!]
                try {
                    // This is view height minus half the scaled extent, so height 1000, extent 200
                    // and scale 1 give y = 900.
                    stamp.position.y =
                        activity.stampView.height - ((stamp.extent * stamp.getScale(stamp.matrix)) / 2)
                    val stampClone = stamp.clone() as Stamp
                    stampClone.id = stamp.id
                    activity.stampView.stampsToDrawUndo.add(stampClone)
                    activity.stampView.invalidate()
                    return
                } catch (_: Exception) {
                    return
                }
            }
            // Align the selected stamp to the left edge
            11 -> {
                val stamp = activity.stampView.stampsToDraw[activity.stampView.selectedStampIndex!!]
                try {
                    stamp.position.x =
                        (0.0f + ((stamp.extent * stamp.getScale(stamp.matrix)) / 2.0f)).toFloat()
                    val stampClone = stamp.clone() as Stamp
                    stampClone.id = stamp.id
                    activity.stampView.stampsToDrawUndo.add(stampClone)
                    activity.stampView.invalidate()
                    return
                } catch (_: Exception) {
                    return
                }
            }
            // Align the selected stamp to the right edge
            else -> {
                val stamp = activity.stampView.stampsToDraw[activity.stampView.selectedStampIndex!!]
                try {
                    // Mirrors the bottom case on the x axis. Width 800, extent 200 and scale 1
                    // give x = 700.
                    stamp.position.x = activity.stampView.width - ((stamp.extent * stamp.getScale(stamp.matrix)) / 2)
                    val stampClone = stamp.clone() as Stamp
                    stampClone.id = stamp.id
                    activity.stampView.stampsToDrawUndo.add(stampClone)
                    activity.stampView.invalidate()
                    return
                } catch (_: Exception) {
                    return
                }
            }
        }
    }
}
