// Left out of the build: the kinds of the merged holder ClickListener whose targets are not in this tree and that no
// call site uses: 4 (OptionAdapter rows),
// 12 (the old credit dialog PageCache, replaced by credit.AdForCreditFriendlyClass), 21 (RenderTarget page checkbox
// with app.brush.ActionDispatcher) and the default branch (renamed bottom-sheet internals ya.a_2 / za.i_2). Lines
// moved verbatim from app/listener/ClickListener.kt. Kind 9 (the document scanner's picture-size rows) is back in
// ClickListener.
package app.listener.orphancases

import app.brush.ActionDispatcher
import app.cache.PageCache
import app.dialogs.DialogResultListener
import app.entries.OptionEntry
import app.options.OptionAdapter
import app.ixverel.RenderTarget

class ClickListener(val kind: Int, val first: Any?, val second: Any?) {
fun onClick(view: android.view.View) {
when (kind) {
4 -> {
val b = this.first as OptionAdapter
val c = this.second as OptionEntry?
b.clickListener.onItemClick(c)
return
}
12 -> {
val b = this.first as PageCache
val dialogInterface = this.second as Dialog
(b.callback as DialogResultListener).onDialogResult(false)
dialogInterface.dismiss()
return
}
21 -> {
val b = this.first as RenderTarget
val c = this.second as ActionDispatcher
val checkBox = b.checkBox
// The row click toggles the checkbox itself, and the listener gets the new state, not the old one.
val isChecked = !checkBox.isChecked
checkBox.isChecked = isChecked
c.onItemChecked(isChecked, b.bindingAdapterPosition)
return
}
else -> {
val b = this.first as ya.a_2
val c = this.second as za.i_2
b.dismiss()
c.a()
return
}
}
}
}
