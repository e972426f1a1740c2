/*
 * Forwards the result of a downloadable-font request to one of three receivers, chosen by kind: 0
 * targets a StampText, 1 a FontDownloadViewModel, and every other value a
 * TextAppearanceFontCallback. Both callbacks switch on the same kind and cast target to the
 * matching type, so kind and target must agree or the cast fails when the font arrives.
 */
package stamp;

import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;

import androidx.core.provider.FontsContractCompat;

import com.google.android.material.resources.TextAppearanceFontCallback;

import data.FontDownloadViewModel;

public final class FontLoadCallback extends FontsContractCompat.FontRequestCallback {
    public final int kind;
    public Object target;

    public FontLoadCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Leaves target null with kind 2, so both callbacks return without doing anything until target
     * is set.
     */
    public FontLoadCallback() {
        this.kind = 2;
    }

    @Override
    public final void onTypefaceRequestFailed(int reason) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Log.e("TAG", "onTypefaceRequestFailed: " + reason);
                return;
            case 1:
                ((FontDownloadViewModel) obj).requestFailure.postValue(reason);
                return;
            default:
                TextAppearanceFontCallback typefaceListener = (TextAppearanceFontCallback) obj;
                if (typefaceListener != null) {
                    typefaceListener.onFontRetrievalFailed(reason);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onTypefaceRetrieved(Typeface typeface) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // A null typeface is dropped here and in the view-model branch; only the default
                // branch forwards it.
                if (typeface != null) {
                    Handler handler = StampText.fontHandler;
                    // The typeface becomes the shared static default for StampText before it is
                    // applied to this one stamp.
                    StampText.defaultTypeface = typeface;
                    ((StampText) obj).setFont(typeface);
                    return;
                }
                return;
            case 1:
                if (typeface != null) {
                    ((FontDownloadViewModel) obj).loadedTypeface.postValue(typeface);
                    return;
                }
                return;
            default:
                TextAppearanceFontCallback typefaceListener = (TextAppearanceFontCallback) obj;
                if (typefaceListener != null) {
                    typefaceListener.onFontRetrieved(typeface, true);
                    return;
                }
                return;
        }
    }
}
