package app.pdf.actions;

/**
 * QuadFlask colour picker: the positive button's click handler of ColorPickerDialogBuilder (the
 * dialog, the picker's selected colour and all its colours to the ColorPickerClickListener), as the
 * shrinker had merged it into DialogClickHandler's default mode; moved here verbatim and left out of
 * the build. The colour picker stand-in (stubs/com/flask/colorpicker) calls its listener itself.
 */
final class DialogClickHandlerLibraryCopies {
    void onClick(android.content.DialogInterface dialogInterface, Object target, Object extra) {
        switch (0) {
            default:
                // Default mode: passes the dialog, the picker's selected color and its full color
                // list to the listener.
                w.f0_2 colorPickerBuilder = (w.f0_2) target;
                q6.a_2 colorListener = (q6.a_2) extra;
                p6.b_2 pickerView = (p6.b_2) colorPickerBuilder.c;
                colorListener.o(dialogInterface, pickerView.getSelectedColor(), pickerView.getAllColors());
                return;
        }
    }
}
