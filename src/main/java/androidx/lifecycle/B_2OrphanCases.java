// Left out of the build (build/left-out.txt): B_2's kind 13, the app's own, kept verbatim from the first commit. It
// puts the ID-card scrapbook's sticker into edit mode (StickerHolderView.sticker.setInEdit(true)). It does not compile
// in B_2: the scrapbook's StickerHolderView here is written (no first-commit file) and holds its stickers as a list
// with no sticker field, and the sticker view it names (app.sticker.StickerView, of the flying-sticker fork) is in no
// file; nothing in the first commit posts kind 13.
package androidx.lifecycle;

import app.sticker.StickerView;

import com.ixnetro.signaturemakerpros.DocumentScanner.IDCArd.scrapbook.StickerHolderView;

final class B_2OrphanCases implements Runnable
{
    public final int a;
    public final Object b;

    B_2OrphanCases(final Object target, final int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 13: {
                final StickerView sticker = ((StickerHolderView)this.b).sticker;
                if (sticker != null) {
                    sticker.setInEdit(true);
                }
                return;
            }
        }
    }
}
