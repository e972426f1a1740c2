// Left out of the build (listed in build/left-out.txt as a library copy): the default branch of the merged holder
// app.listener.ClickListener, moved here verbatim. It is PermissionX's rationale-dialog negative button
// (com.permissionx.guolindev.request.PermissionBuilder.showHandlePermissionDialog: lambda$1 dismisses the
// RationaleDialog, ya.a_2 here, and calls ChainTask.finish(), za.i_2.a() here; lambda$4 does the same for a
// RationaleDialogFragment). The app uses the served permissionx library, which builds that listener itself.
package app.listener.librarycopies

class ClickListener(val kind: Int, val first: Any?, val second: Any?) {
fun onClick(view: android.view.View) {
when (kind) {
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
