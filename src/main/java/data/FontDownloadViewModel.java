package data;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.List;

import stamp.FontLoadCallback;

/**
 * Downloads a font of the stamp maker's font list by family name from the Google Fonts provider
 * and reports the outcome: loadedTypeface on success (with downloadComplete true and percent 100),
 * requestFailure with the provider's reason otherwise. Where no font provider is installed the
 * request fails and the texts keep their current typeface.
 */
public final class FontDownloadViewModel extends ViewModel {
    public static final String PROVIDER_AUTHORITY = "com.google.android.gms.fonts";
    public static final String PROVIDER_PACKAGE = "com.google.android.gms";

    public final MutableLiveData<Boolean> downloadComplete = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Integer> percent = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> requestFailure = new MutableLiveData<>();
    public final MutableLiveData<Typeface> loadedTypeface = new MutableLiveData<>();

    /** Who receives the next loaded typeface (the stamp maker's selected text); null when nobody waits. */
    private androidx.core.util.Consumer<Typeface> pendingTarget;

    private final androidx.lifecycle.Observer<Typeface> onLoaded = typeface -> {
        percent.setValue(100);
        downloadComplete.setValue(Boolean.TRUE);
        androidx.core.util.Consumer<Typeface> target = pendingTarget;
        pendingTarget = null;
        if (target != null) {
            target.accept(typeface);
        }
    };

    public FontDownloadViewModel() {
        loadedTypeface.observeForever(onLoaded);
    }

    @Override
    protected void onCleared() {
        loadedTypeface.removeObserver(onLoaded);
    }

    /** As {@link #requestFont(Context, String)}, handing the typeface to target once it has loaded. */
    public void requestFont(Context context, String familyName, androidx.core.util.Consumer<Typeface> target) {
        pendingTarget = target;
        requestFont(context, familyName);
    }

    /** Asks the provider for the family at weight 400; the result arrives on the main thread. */
    public void requestFont(Context context, String familyName) {
        downloadComplete.setValue(Boolean.FALSE);
        percent.setValue(0);
        String query = "name=" + familyName + "&weight=400&width=100&italic=0.0&besteffort=true";
        List<List<byte[]>> certificates = Collections.emptyList();
        FontRequest request = new FontRequest(PROVIDER_AUTHORITY, PROVIDER_PACKAGE, query, certificates);
        FontsContractCompat.requestFont(context, request, new FontLoadCallback(this, 1), new Handler(Looper.getMainLooper()));
    }
}
