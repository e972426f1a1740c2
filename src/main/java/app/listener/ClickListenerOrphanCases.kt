// Left out of the build: kind 4 of the merged holder ClickListener, moved here verbatim from
// app/listener/ClickListener.kt. Its adapter and row type (app.options.OptionAdapter, app.entries.OptionEntry) are in
// no file, no served library holds them, and nothing in the tree says what the rows are or what the callback does
// (the twin kind 5 shows that clickListener.onItemClick is a renamed Function1 field called with the row's entry).
// Kinds 12 (credit dialog cancel) and 21 (page row check box) are back in ClickListener; the default branch
// (PermissionX's rationale dialog) is in ClickListenerLibraryCopies.
package app.listener.orphancases

import app.entries.OptionEntry
import app.options.OptionAdapter

class ClickListener(val kind: Int, val first: Any?, val second: Any?) {
fun onClick(view: android.view.View) {
when (kind) {
4 -> {
val b = this.first as OptionAdapter
val c = this.second as OptionEntry?
b.clickListener.onItemClick(c)
return
}
}
}
}
