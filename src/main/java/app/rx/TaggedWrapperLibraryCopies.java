package app.rx;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Path;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import androidx.work.impl.WorkDatabase;
import app.taptarget.OverlayView;
import app.taptarget.ScaleChangeListener;
import app.data.DocumentHandler;
import app.image.transition.CrossFadeTransition;
import app.image.transition.NoTransition;
import app.image.transition.Transition2;
import app.image.transition.TransitionProvider;
import app.items.AppSettings;
import app.items.DelegatingHandler;
import app.loader.ContextHolder;
import app.loader.ItemViewHolder;
import app.loader.LoaderSource;
import app.loader.ModelLoader;
import app.loader.ModelLoaderRegistry;
import app.loader.ResourceLoader;
import app.loader.TaggedLoader;
import blockmodes.CbcCipher;
import camera.CharacteristicsHolder;
import cipher.BufferedCipher;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.l_2;
import common.Checks;
import common.ContextClient;
import cryptoerrors.CryptoException;
import dynamicrange.DefaultRanges;
import dynamicrange.ProfilesAdapter;
import engines.BlockEngine;
import errors.ErrorCodes;
import executors.ExecutorConfig;
import functions.Func1;
import huffman.Node;
import io.github.yavski.fabspeeddial.FabSpeedDial;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import menu.MenuCallback;
import menu.MenuModel;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import params.IvParameter;
import params.KeyParameter;
import providers.ProviderFactory;
import schedulers.EventLoopScheduler;
import schedulers.WorkerPool;
import splitinstall.ElementHandler;
import splitinstall.SplitConfigParser;
import app.callbacks.TaggedWrapper;

/**
 * Left out of the build: the library members once merged into TaggedWrapper, moved verbatim: RxJava's
 * EventLoopScheduler (Func1), iText's AES/CBC cipher (kind 14), the CCITT fax code tree (kind 5), Glide's model
 * loaders and transition factory, Play Core's split-install config parser, CameraX's dynamic range profiles (kind 20),
 * Play Billing's product list (l_2), fab-speed-dial's menu callback, TapTargetView's outer circle scaling,
 * WorkManager's database holder, Play services' context client factory.
 */
public class TaggedWrapperLibraryCopies implements
        Func1,
        l_2,
        ItemViewHolder,
        MenuCallback,
        TransitionProvider,
        ScaleChangeListener,
        ProviderFactory,
        ElementHandler {

    public final int kind;

    public Object target;

    public TaggedWrapperLibraryCopies(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 5 starts an empty tree root for insertCode and insertLeaf, and kind 10 starts an empty
     * list. Kind 12 leaves target null, and any other kind gets LoaderSource(7).
     */
    public TaggedWrapperLibraryCopies(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                target = new Node();
                break;
            case 10:
                target = new ArrayList<>();
                break;
            case 12:
                break;
            default:
                target = new LoaderSource(7);
                break;
        }
    }

    /**
     * Builds a CBC cipher that buffers input in one 16-byte block; offset counts the bytes held in
     * that block.
     */
    public TaggedWrapperLibraryCopies(boolean forEncryption, byte[] key, byte[] iv) {
        kind = 14;
        BlockEngine blockEngine = new BlockEngine();
        CbcCipher cbcCipher = new CbcCipher(blockEngine);
        BufferedCipher bufferedCipher = new BufferedCipher();
        bufferedCipher.engine = cbcCipher;
        bufferedCipher.buffer = new byte[16];
        bufferedCipher.offset = 0;
        target = bufferedCipher;

        KeyParameter keyParameter = new KeyParameter(key);
        int length = iv.length;
        IvParameter ivParameter = new IvParameter();
        byte[] ivCopy = new byte[length];
        ivParameter.iv = ivCopy;
        ivParameter.key = keyParameter;
        // The IV is copied, so later changes to the caller's array do not reach the cipher.
        System.arraycopy(iv, 0, ivCopy, 0, length);
        bufferedCipher.forEncryption = forEncryption;
        bufferedCipher.reset();
        ((CbcCipher) bufferedCipher.engine).init(forEncryption, ivParameter);
    }

    /**
     * Wraps the camera's dynamic range profiles on API 33 and higher, otherwise returns the default ranges.
     */
    public static TaggedWrapperLibraryCopies fromCameraCharacteristics(CharacteristicsHolder characteristics) {
        int sdk = Build.VERSION.SDK_INT;
        TaggedWrapperLibraryCopies wrapper = null;
        if (sdk >= 33) {
            DynamicRangeProfiles profiles = (DynamicRangeProfiles) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (profiles != null) {
                Checks.check("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", sdk >= 33);
                wrapper = new TaggedWrapperLibraryCopies(new ProfilesAdapter(profiles), 20);
            }
        }
        // Covers both API levels below 33 and a camera that reports no profiles.
        if (wrapper == null) {
            return DefaultRanges.INSTANCE;
        }
        return wrapper;
    }

    /**
     * Reserves room for the buffered bytes rounded up to a whole block. When the buffered count is
     * a multiple of 16, encryption reserves one extra block and decryption none. For example,
     * offset 5 gives 16, offset 16 gives 32 when encrypting and 16 when decrypting, and offset 0
     * gives 16 when encrypting.
     */
    public byte[] finishBytes() {
        BufferedCipher bufferedCipher = (BufferedCipher) target;
        int size;
        int offset = bufferedCipher.offset;
        byte[] buffer = (byte[]) bufferedCipher.buffer;
        int length = offset % buffer.length;
        if (length == 0) {
            size = bufferedCipher.forEncryption ? offset + buffer.length : offset;
        } else {
            size = (offset + buffer.length) - length;
        }
        byte[] output = new byte[size];
        try {
            int written = bufferedCipher.doFinal(output);
            // If doFinal writes fewer bytes than were reserved, the result is cut to the count
            // written.
            if (written != size) {
                byte[] trimmed = new byte[written];
                System.arraycopy(output, 0, trimmed, 0, written);
                return trimmed;
            }
            return output;
        } catch (Exception e) {
            return output;
        }
    }

    /**
     * Returns only whole blocks, and when the total is an exact multiple of 16 the last full block
     * is held back for finishBytes. For example, offset 5 plus 30 bytes gives a total of 35 and 32
     * bytes of output. Offset 0 plus 32 bytes gives 16 bytes of output with one block still
     * buffered. When no block completes, the result is null.
     */
    public byte[] updateBytes(int inputOffset, int inputLength, byte[] input) {
        BufferedCipher bufferedCipher = (BufferedCipher) target;

        int total = bufferedCipher.offset + inputLength;
        byte[] buffer = (byte[]) bufferedCipher.buffer;
        int length = total % buffer.length;
        int outputSize = length == 0 ? Math.max(0, total - buffer.length) : total - length;
        byte[] output = outputSize > 0 ? new byte[outputSize] : null;
        if (inputLength < 0) {
            throw new IllegalArgumentException("Can't have a negative input length!");
        }
        int total2 = bufferedCipher.offset + inputLength;
        byte[] buffer2 = (byte[]) bufferedCipher.buffer;
        int length2 = total2 % buffer2.length;
        int outputSize2 = length2 == 0 ? Math.max(0, total2 - buffer2.length) : total2 - length2;
        if (outputSize2 > 0 && outputSize2 > output.length) {
            throw new CryptoException("output buffer too short", 1);
        }
        byte[] buffer3 = (byte[]) bufferedCipher.buffer;
        int bufferLength = buffer3.length;
        int offset = bufferedCipher.offset;
        int gap = bufferLength - offset;
        // Blocks are processed only when the input overflows the free space. The buffer is topped
        // up and processed into output[0..16), then whole blocks go straight from input. The
        // strict ">" leaves between 1 and 16 bytes to buffer.
        if (inputLength > gap) {
            System.arraycopy(input, inputOffset, buffer3, offset, gap);
            ((CbcCipher) bufferedCipher.engine).processBlock((byte[]) bufferedCipher.buffer, output, 0, 0);
            bufferedCipher.offset = 0;
            inputLength -= gap;
            inputOffset += gap;
            // The step of 16 matches the 16-byte buffer created in the constructor.
            int outputOffset = 16;
            while (inputLength > ((byte[]) bufferedCipher.buffer).length) {
                ((CbcCipher) bufferedCipher.engine).processBlock(input, output, inputOffset, outputOffset);
                outputOffset += 16;
                inputLength -= 16;
                inputOffset += 16;
            }
        }
        // The leftover bytes, at most one block, wait for the next update or for finishBytes.
        System.arraycopy(input, inputOffset, (byte[]) bufferedCipher.buffer, bufferedCipher.offset, inputLength);
        bufferedCipher.offset += inputLength;
        return output;
    }

    @Override
    public Object createProvider() {
        // Expects target to be a DelegatingHandler whose own target is a ContextHolder.
        Context context = ((ContextHolder) ((DelegatingHandler) target).target).context;
        return new ContextClient(context);
    }

    @Override
    public Object call(Object source) {
        functions.Producer producer = (functions.Producer) source;
        WorkerPool pool = (WorkerPool) ((EventLoopScheduler) this.target).pool.get();
        int size = pool.size;
        return (size == 0 ? EventLoopScheduler.SHUTDOWN_WORKER : pool.workers[(int) (pool.next++ % size)])
                .schedule(producer, -1L, TimeUnit.NANOSECONDS);
    }

    @Override
    public Transition2 getOrCreateHolder(int i) {
        if (i == 5) {
            return NoTransition.INSTANCE;
        }
        if (((CrossFadeTransition) target) == null) {
            target = new CrossFadeTransition();
        }
        return (CrossFadeTransition) target;
    }

    @Override
    public void onMenuOpened(MenuModel menuModel) {}

    @Override
    public boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        io.github.yavski.fabspeeddial.c_2 listener = ((FabSpeedDial) target).a;
        if (listener != null) {
            listener.a(menuItem);
        }
        return false;
    }

    @Override
    public ModelLoader buildModelLoader(ModelLoaderRegistry registry) {
        switch (kind) {
            case 2:
                return new TaggedLoader((LoaderSource) target, 1);
            default:
                return new ResourceLoader((Resources) target, registry.getLoader(Uri.class, InputStream.class));
        }
    }

    @Override
    public void k(ArrayList objects) {
        DelegatingHandler delegatingHandler = (DelegatingHandler) target;
        objects.size();
        AppSettings appSettings = (AppSettings) delegatingHandler.target;
        int size = objects.size();
        for (int i = 0; i < size; i++) {
            k_2 item = (k_2) objects.get(i);
            appSettings.itemsByKey.put(item.c, item);
        }
    }

    /**
     * Adds a code of the given bit length to the tree, ending in a leaf holding the value.
     */
    public void insertCode(int length, int code, int value) throws IOException {
        Node node = (Node) target;
        for (int bit = 0; bit < length; bit++) {
            boolean one = ((code >> ((length - 1) - bit)) & 1) == 1;
            Node child = one ? node.one : node.zero;
            if (child == null) {
                child = new Node();
                if (bit == length - 1) {
                    child.value = value;
                    child.leaf = true;
                }
                if (code == 0) {
                    child.allZeros = true;
                }
                if (one) {
                    node.one = child;
                } else {
                    node.zero = child;
                }
            } else if (child.leaf) {
                throw new IOException("node is leaf, no other following");
            }
            node = child;
        }
    }

    @Override
    public void onScaleChanged(float f) {
        OverlayView overlayView = (OverlayView) target;
        int i = overlayView.baseSize;
        float radius = overlayView.baseRadius * f;
        boolean z = false;
        if (radius > overlayView.radius) {
            z = true;
        }

        if (!z) {
            overlayView.refresh();
        }

        overlayView.radius = radius;
        // The alphas reach their caps at f = 2/3. For example, f = 0.5 gives scaled 0.75,
        // outerAlpha 183 and circleAlpha 191.
        float scaled = 1.5f * f;
        overlayView.outerAlpha = (int) Math.min(244.79999f, scaled * 244.79999f);
        overlayView.circlePath.reset();
        Path access = overlayView.circlePath;
        int[] barray = overlayView.center;
        access.addCircle(barray[0], barray[1], overlayView.radius, Path.Direction.CW);
        overlayView.circleAlpha = (int) Math.min(255.0f, scaled * 255.0f);
        if (z) {
            overlayView.strokeWidth = Math.min(1.0f, scaled) * i;
        } else {
            overlayView.strokeWidth = i * f;
            overlayView.cornerRadius = overlayView.cornerRadius * f;
        }

        // fadeAlpha is 0 below f = 0.7 and rises linearly to 255 at f = 1.0; for example, f = 0.85
        // gives 127.
        float f3 = f < 0.7f ? 0.0f : (f - 0.7f) / 0.3f;
        overlayView.fadeAlpha = (int) (f3 * 255.0f);
        if (z) {
            overlayView.refresh();
        }
        overlayView.invalidate(overlayView.bounds);
        if (overlayView.outlineProvider != null) {
            overlayView.invalidateOutline();
        }
    }

    /**
     * Adds a 12-bit code to the tree, placing the given node at its end.
     */
    public void insertLeaf(int code, Node leaf) throws IOException {
        Node node = (Node) target;
        for (int bit = 0; bit < 12; bit++) {
            boolean one = ((code >> (11 - bit)) & 1) == 1;
            Node child = one ? node.one : node.zero;
            if (child == null) {
                if (bit == 11) {
                    child = leaf;
                } else {
                    child = new Node();
                }
                if (code == 0) {
                    child.allZeros = true;
                }
                if (one) {
                    node.one = child;
                } else {
                    node.zero = child;
                }
            } else if (child.leaf) {
                throw new IOException("node is leaf, no other following");
            }
            node = child;
        }
    }

    @Override
    public void parseSplitInstallError() throws IOException, XmlPullParserException {
        SplitConfigParser configParser = (SplitConfigParser) target;
        String module = null;
        String errorCode = null;
        int i = 0;
        XmlPullParser xmlPullParser;
        while (true) {
            xmlPullParser = configParser.parser;
            if (i >= xmlPullParser.getAttributeCount()) {
                break;
            }
            if ("module".equals(xmlPullParser.getAttributeName(i))) {
                module = xmlPullParser.getAttributeValue(i);
            }
            if ("errorCode".equals(xmlPullParser.getAttributeName(i))) {
                errorCode = xmlPullParser.getAttributeValue(i);
            }
            i++;
        }
        if (module == null || errorCode == null) {
            throw new XmlPullParserException("'split-install-error' element does not contain 'module'/'errorCode' attributes.", xmlPullParser, null);
        }
        DocumentHandler documentHandler = configParser.builder;
        Integer num = (Integer) ErrorCodes.BY_NAME.get(errorCode);
        if (num == null) {
            throw new IllegalArgumentException(errorCode.concat(" is unknown error."));
        }
        Map map = (Map) documentHandler.errorCodeByModule;
        if (map == null) {
            throw new IllegalStateException("Property \"splitInstallErrorCodeByModule\" has not been set");
        }
        map.put(module, num);
        // skip to the end tag of the element
        while (xmlPullParser.next() != 3) {
        }
    }

    public TaggedWrapperLibraryCopies(WorkDatabase workDatabase) {
        kind = 6;
        target = workDatabase;
    }

    public TaggedWrapperLibraryCopies(ExecutorConfig source) {
        kind = 16;
        target = new AtomicInteger(0);
    }

    /**
     * Keeps the application context rather than the given one, so the wrapper does not hold on to
     * a shorter-lived context such as an activity.
     */
    public TaggedWrapperLibraryCopies(Context context) {
        kind = 11;
        target = context.getApplicationContext();
    }
}
