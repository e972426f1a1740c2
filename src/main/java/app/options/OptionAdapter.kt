package app.options

import app.entries.OptionEntry

/**
 * A list of options whose row tap (ClickListener 4) hands the row's entry (null for a row without one) to
 * clickListener, which the screen that builds the list gives.
 */
class OptionAdapter(val clickListener: OnItemClickListener) {
    fun interface OnItemClickListener {
        fun onItemClick(entry: OptionEntry?)
    }
}
