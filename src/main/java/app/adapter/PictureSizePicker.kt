package app.adapter

import android.content.DialogInterface

/**
 * The camera-size choice of a picker dialog: host is the screen that gets the size, selectedPosition the chosen row
 * (its tag; -1 before any), and dismiss() closes the dialog. A row tap (ClickActionListener 4) sets the position, hands
 * the size pair to the host and closes the picker.
 */
class PictureSizePicker(val host: Any, private val picker: DialogInterface) {
    var selectedPosition = -1

    fun dismiss() = picker.dismiss()
}
