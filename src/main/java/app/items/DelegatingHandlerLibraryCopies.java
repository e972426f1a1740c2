// The library internals that R8 merged into app.items.DelegatingHandler (Glide's byte-buffer header reader,
// media-store thumbnail query and disk-cache editor, the crop overlay's scale relay, Play feature-delivery split-install
// providers, the ads kit's billing set-up that queries purchases and product details). The app uses the served
// libraries and its own billing (AppSettings) for these; this file stays out of the build (build/left-out.txt).
package app.items;

import app.adapter.DocumentListAdapter;
import app.adapter.OnItemActionListener;
import app.ads.InterstitialManager;
import app.bitmap.transform.ByteSource;
import app.bitmap.transform.EndOfStreamException;
import app.callbacks.CanvasContext;
import app.taptarget.OverlayView;
import app.taptarget.ScaleChangeListener;
import app.editor.listeners.EditorListener;
import app.filebrowser.FileListFragment;
import app.files.ModelFile;
import app.listeners.ActivityTask;
import app.loader.LoaderHolder;
import app.loader.SortListener;
import app.pdf.bridge.DelegatingWrapper;
import app.pdf.handler.ActionDispatcher;
import app.pdf.tools.OrganizeLoadCheckSuspend;
import app.callbacks.TaggedWrapper;
import app.split.PageRangesListener;
import app.support.MultiTypeDispatcher;
import app.ui.binding.OptionsBinding;
import app.viewtarget.ViewTargetHolder;
import app.pdf.toolbar.UriResultListener;
import diskeditor.DiskLruCacheEditor;
import disksnapshot.DiskLruCacheSnapshot;
import plans.PlanViewHolder;
import targets.ViewTargetUtils;
import filenames.FileNameResolver;
import runtime.Intrinsics;
import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.n_2;
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.Merge.MergePdfActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.SplitPdfPagesActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.UnlockPdfActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;
import com.ixnetro.signaturemakerpros.R;
import com.google.android.gms.internal.play_billing.zzco;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import toggles.ToggleListener;
import actions.ActionListener;
import disklru.DiskLruCache;
import disklru.DiskLruCacheEntry;
import disklru.DiskLruCacheKey;
import coroutines.core.CoroutineDispatcher;
import coroutines.AppDispatchers;
import coroutines.CoroutineBuilders;
import coroutines.main.IoDispatcherHolder;
import providers.ProviderListener;
import splitinstall.SplitInstallResult;
import sources.ReaderSource;
import shapes.ShapeItem;
import shapes.ShapeListener;
import install.InstallListener;
import install.InstallManager;
import org.xmlpull.v1.XmlPullParserException;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** Library internals moved out of the merged class; see the note at the top. */
final class DelegatingHandlerLibraryCopies {
    public int kind;
    public Object target;

    public DelegatingHandler(ViewTargetHolder viewTargetHolder) {
        this.kind = 18;
        this.target = ViewTargetUtils.wrap(viewTargetHolder.value);
    }

    public DelegatingHandler(Context context, Uri uri) {
        this.kind = 12;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public DelegatingHandler(ByteBuffer byteBuffer) {
        this.kind = 3;
        this.target = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    @Override
    public int readUInt16() throws EndOfStreamException {
        return (readUInt8() << 8) | readUInt8();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException ignored) {
            return null;
        }
    }
    @Override
    public int read(int length, byte[] buffer) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        int min = Math.min(length, byteBuffer.remaining());
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(buffer, 0, min);
        return min;
    }
    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }
    @Override
    public short readUInt8() throws EndOfStreamException {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        if (byteBuffer.remaining() >= 1) {
            return (short) (byteBuffer.get() & 255);
        }
        throw new EndOfStreamException();
    }

    public DiskLruCacheSnapshot getCachedEntry() {
        DiskLruCacheEditor diskLruCacheEditor = (DiskLruCacheEditor) this.target;
        DiskLruCache diskLruCache = (DiskLruCache) diskLruCacheEditor.cache;
        DiskLruCacheEntry entry;
        synchronized (diskLruCache) {
            diskLruCacheEditor.complete(true);
            entry = diskLruCache.get(((DiskLruCacheKey) diskLruCacheEditor.key).value);
        }
        if (entry != null) {
            return new DiskLruCacheSnapshot(entry, 3);
        }
        return null;
    }

    @Override
    public void onScaleChanged(float f) {
         ((OverlayView) this.target).scaleListener.onScaleChanged(f);
    }

    @Override
    public long skip(long count) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        int min = (int) Math.min(byteBuffer.remaining(), count);
        ((Buffer) byteBuffer).position(byteBuffer.position() + min);
        return min;
    }

    @Override
    public Object provide() {
        switch (this.kind) {
            case 14:
                return ((LoaderHolder) this.target).value;
            default:
                Context context = ((LoaderHolder) ((DelegatingHandler) this.target).target).value;
                SplitInstallResult splitInstallResult = new SplitInstallResult();
                context.getPackageName();
                return splitInstallResult;
        }
    }
    @Override
    public void load() throws IOException, XmlPullParserException {
        final InstallManager installManager = (InstallManager) this.target;
        installManager.register("split-install-errors", new SortListener(installManager, 17));
    }

    public void onBillingSetup(com.android.billingclient.api.e_2 billingResult) {
        final int responseCode = billingResult.a;
        BitmapCacheManager manager = (BitmapCacheManager) this.target;
        // Query existing purchases only on the first setup callback
        if (!manager.purchasesQueried) {
            manager.subsProducts.size();
            if (manager.inappProducts != null) {
                com.android.billingclient.api.b_2 billingClient = manager.billingClient;
                ActionDispatcher inappParams = new ActionDispatcher(25, false);
                inappParams.target = "inapp";
                billingClient.e(new MultiTypeDispatcher(inappParams), new PurchaseQueryListener(manager, 0));
            }
            if (manager.subsProducts != null) {
                com.android.billingclient.api.b_2 billingClient = manager.billingClient;
                ActionDispatcher subsParams = new ActionDispatcher(25, false);
                subsParams.target = "subs";
                billingClient.e(new MultiTypeDispatcher(subsParams), new PurchaseQueryListener(manager, 1));
            }
        }
         manager.purchasesQueried = Boolean.TRUE;
        if (responseCode == 0) {
             manager.billingReady = true;
            if (!manager.inappProducts.isEmpty()) {
                com.android.billingclient.api.b_2 billingClient = manager.billingClient;
                EditorListener inappProductList = new EditorListener(27, false);
                inappProductList.setProducts(manager.inappProducts);
                if ((zzco) inappProductList.productList == null) {
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");
                }
                billingClient.d(new DelegatingWrapper(inappProductList), new TaggedWrapper(this, 1));
            }
            if (!manager.subsProducts.isEmpty()) {
                EditorListener subsProductList = new EditorListener(27, false);
                subsProductList.setProducts(manager.subsProducts);
                if ((zzco) subsProductList.productList == null) {
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");
                }
                DelegatingWrapper queryParams = new DelegatingWrapper(subsProductList);
                ArrayList subsProducts = manager.subsProducts;
                int size = subsProducts.size();
                int index = 0;
                while (index < size) {
                    String productId = ((n_2) subsProducts.get(index)).a;
                    index++;
                }

                manager.billingClient.d(queryParams, new ActionDispatcher(this, 29));
                return;
            }
            return;
        } else if (responseCode != -1 && responseCode != 6) {
            return;
        } else {
            Log.e("AppPurchase", "onBillingSetupFinished: ERROR");
            return;
        }
    }
}
