// Left out of the build: case 16 of app.callbacks.CallbackAdapter, moved here verbatim. Its target class
// (ui.StickerSheetHolder) is not in the tree and no call site builds this variant.
// Case 5 (card scanner text result) too: its target, CardScannerActivity of package
// com.cpctech.digitalsignaturemaker.cardscanner, is not in the tree; only the left-out OtherScreensCameraListener builds it.
package app.callbacks;

final class CallbackAdapterOrphanCases {
    Object invoke(Object obj) {
        switch (this.variant) {
            case 5:
                Text text = (Text) obj;
                CardScannerActivity cardScannerActivity = (CardScannerActivity) this.target;
                int i102 = CardScannerActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(text, "visionText");
                List textBlocks = text.getTextBlocks();
                // An empty block list and a first block with no lines both show the same no-data
                // message. Only the first block is examined.
                if (Collections.unmodifiableList(textBlocks).size() <= 0) {
                    Toast.makeText(cardScannerActivity, cardScannerActivity.getString(R.string.no_data_found), 0).show();
                } else if (((Text.TextBlock) Collections.unmodifiableList(textBlocks).get(0)).getLines().size() > 0) {
                    new Intent();

                    // Opens the save screen and closes the scanner before the toast is shown.
                    cardScannerActivity.startActivity(new Intent(cardScannerActivity, (Class<?>) SaveCardActivity.class));
                    cardScannerActivity.finish();

                    Toast.makeText(cardScannerActivity, cardScannerActivity.getString(R.string.card_is_scanning), 0).show();
                } else {
                    Toast.makeText(cardScannerActivity, cardScannerActivity.getString(R.string.no_data_found), 0).show();
                }
                return Unit.INSTANCE;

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
