// Left out of the build: case 16 of app.callbacks.CallbackAdapter, moved here verbatim. Its target class
// (ui.StickerSheetHolder) is not in the tree and no call site builds this variant.
// (Case 5, the card scanner's text result, is back in CallbackAdapter.)
package app.callbacks;

final class CallbackAdapterOrphanCases {
    Object invoke(Object obj) {
        switch (this.variant) {
            case 16:
                StampText stampText1 = (StampText) obj;

                StickerSheetHolder stickerSheetHolder = (StickerSheetHolder) this.target;
                // Nothing changes when either the stamp or the title view is null.
                if (stampText1 != null) {
                    TextView titleTv = stickerSheetHolder.titleView;
                    if (titleTv != null) {
                        titleTv.setText(stampText1.text);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
