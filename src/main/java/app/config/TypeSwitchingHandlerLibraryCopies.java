// Left out of the build: library code that was merged into app.config.TypeSwitchingHandler, moved here verbatim:
// Glide's image-header stream reader (writeInt32/16, readUnsignedShort, readByte, readFully, skip) and model loader
// factory (createDecoder), androidx.core's font-provider client (query, close, the (Context, Uri) constructor),
// appcompat's cascading-menu hover listener (m, n), core-splashscreen's theme setup (applyThemeAttributes,
// applyThemeOverride; the app uses androidx SplashScreen), Play Core's local testing config reader
// (loadLocalConfig), the (int) constructor and the rethrow helper, TapTargetView's pulse animation step
// (onScaleChanged on its view) and a TreeMap registry entry (putEntry). No app code builds these.
package app.config;

import androidx.appcompat.widget.D0_2;
import app.cache.DelegateHolder;
import loader.Decoder;
import loader.ItemViewHolder;
import app.loader.ModelLoaderRegistry;
import app.loader.TimeoutUrlLoader;
import bytes.ByteSource;
import bytes.EndOfStreamException;
import launcher.OrganizerLauncher;
import menu.Menu;
import menu.MenuAction;
import menu.MenuEntry;
import menu.MenuPresenter;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import entries.ActivityWatermarkBinding;
import registry.ShapeRegistrar;
import app.taptarget.OverlayView;
import app.taptarget.ScaleChangeListener;
import scroll.ScrollHandle;
import callbacks.CallbackRemover;
import suppliers.PreviewClickListener;
import targets.ViewTargetCallback;
import engine.MenuRunnable;
import logging.Logger;
import config.ConfigParser;
import config.ParsedConfig;
import app.items.DelegatingHandler;
import shapes.ShapeListener;

final class TypeSwitchingHandlerLibraryCopies {
    /**
     * Big-endian, low 8 bits of each shift: 0x01020304 writes 01 02 03 04.
     */
    public static void writeInt32(int i, ByteArrayOutputStream os) throws IOException {
        int b1 = i >> 24;
        os.write(b1 & 255);
        int b2 = i >> 16;
        os.write(b2 & 255);
        int b3 = i >> 8;
        os.write(b3 & 255);
        os.write(i & 255);
    }
    /**
     * Writes only the low 16 bits, high byte first: 0x1234 writes 12 34.
     */
    public static void writeInt16(int i, ByteArrayOutputStream os) throws IOException {
        os.write((i >> 8) & 255);
        os.write(i & 255);
    }
    @Override
    public int readUnsignedShort() throws IOException {
        int b1 = readByte();
        int b2 = readByte();
        return ((b1 << 8) | b2);
    }
    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) this.delegate;
        if (client == null) {
            return null;
        } else {
            Cursor r;
            try {
                r = client.query(uri, projection, "query = ?", selectionArgs, null, null);
            } catch (RemoteException ex) {
                r = null;
            }
            return r;
        }
    }
    @Override
    public int readFully(int byteCount, byte[] buffer) throws IOException {
        int total = 0;
        int last = 0;

        for (; total < byteCount; total += last) {
            last = ((InputStream) this.delegate).read(buffer, total, byteCount - total);
            if (last == -1) {
                break;
            }
        }

        if (total == 0 && last == -1) {
            throw new EndOfStreamException();
        } else {
            return total;
        }
    }
    @Override
    public void close() {
        try {
            ContentProviderClient client = (ContentProviderClient) this.delegate;
            if (client != null) {
                if (client instanceof AutoCloseable) {
                    ((AutoCloseable) client).close();
                } else if (client instanceof ExecutorService) {
                    com.google.android.gms.internal.play_billing.a_2.A((ExecutorService) client);
                } else {
                    client.release();
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    @Override
    public short readByte() throws IOException {
        int b = ((InputStream) this.delegate).read();
        if (b == -1) {
            throw new EndOfStreamException();
        } else {
            return (short) b;
        }
    }
    @Override
    public Decoder createDecoder(ModelLoaderRegistry registry) {
        return new TimeoutUrlLoader((DelegateHolder) this.delegate);
    }
    @Override
    public void m(Menu menu, MenuItem item) {
        MenuPresenter presenter = (MenuPresenter) this.delegate;
        presenter.handler.removeCallbacksAndMessages(menu);
    }
    @Override
    public void n(Menu menu, MenuAction action) {
        MenuPresenter presenter = (MenuPresenter) this.delegate;
        Handler handler = presenter.handler;
        handler.removeCallbacksAndMessages((Object) null);
        ArrayList entries = presenter.entries;
        int size = entries.size();
        int index = 0;

        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }

            if (menu == ((MenuEntry) entries.get(index)).target) {
                break;
            }

            ++index;
        }

        if (index != -1) {
            ++index;
            MenuEntry next;
            if (index < entries.size()) {
                next = (MenuEntry) entries.get(index);
            } else {
                next = null;
            }

            handler.postAtTime(new MenuRunnable(3, this, next, action, menu), menu, SystemClock.uptimeMillis() + 200L);
        }

    }
    public void applyThemeAttributes() {
        TypedValue value = new TypedValue();
        Resources.Theme theme = ((SplashActivity) this.delegate).getTheme();
        // value is reused, so each lookup overwrites the previous result; the drawable fetched
        // below is discarded.
        theme.resolveAttribute(2130970593, value, true);
        if (theme.resolveAttribute(2130970591, value, true)) {
            theme.getDrawable(value.resourceId);
        }

        theme.resolveAttribute(2130970272, value, true);
        applyThemeOverride(theme, value);
    }
    public void applyThemeOverride(Resources.Theme theme, TypedValue value) {
        // Applies the theme only when the attribute resolves to a nonzero resource id; 0 means no
        // resource.
        if (theme.resolveAttribute(2130970016, value, true)) {
            int resourceId = value.resourceId;
            if (resourceId != 0) {
                ((SplashActivity) this.delegate).setTheme(resourceId);
            }
        }

    }
    @Override
    public long skip(long leng) throws IOException {
        InputStream is = (InputStream) this.delegate;
        if (leng < 0L) {
            return 0L;
        }
        long c;
        long n = leng;
        while (n > 0L) {
            c = is.skip(n);
            // When skip makes no progress, read a single byte to detect the end
            if (c <= 0L) {
                if (is.read() == -1) {
                    break;
                }
                --n;
            } else {
                n -= c;
            }
        }
        c = leng - n;
        return c;
    }
    @Override
    public Object loadLocalConfig() {
        try {
            PreviewClickListener source = (PreviewClickListener) this.delegate;
            File configDir = (File) source.loadLocalConfig();
            if (configDir == null) {
                return null;
            } else {
                Logger logger = ConfigParser.logger;
                File configFile = new File(configDir, "local_testing_config.xml");
                if (!configFile.exists()) {
                    return ParsedConfig.DEFAULT;
                } else {
                    // The reader is closed by try-with-resources on every path.
                    try (FileReader reader = new FileReader(configFile)) {
                        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                        XmlPullParser parser = factory.newPullParser();
                        parser.setInput(reader);

                        ConfigParser c = new ConfigParser(parser);
                        c.addHandler("local-testing-config", new DelegatingHandler(c, 19));
                        return c.handler.build();
                    } catch (IOException | XmlPullParserException | RuntimeException ex) {
                        Object[] args = {"local_testing_config.xml", ex.getMessage()};
                        if (Log.isLoggable("PlayCore", 5)) {
                            Logger.log(logger.tag, "%s can not be parsed, using default. Error: %s", args);
                        }
                        return ParsedConfig.DEFAULT;
                    }
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    public TypeSwitchingHandler(Context c, Uri uri) {
        this.type = 13;
        // The client is null when no provider matches; query and close both handle null.
        this.delegate = c.getContentResolver().acquireUnstableContentProviderClient(uri);
    }
    public TypeSwitchingHandler(int flag) {
        this.type = flag;
        // Type 2 gets a DelegateHolder, type 10 leaves delegate null, and every other type gets a
        // ValueHolder.
        switch (this.type) {
            case 2:
                this.delegate = new DelegateHolder(2);
                return;
            case 10:
                return;
            default:
                this.delegate = new ValueHolder();
        }
    }
    /**
     * The erased generic cast lets a checked exception pass unwrapped. The return type lets
     * callers write "throw rethrow(e)" so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
    /**
     * TreeMap keeps entries sorted by key; an entry with an existing key replaces the old one.
     */
    public void putEntry(ActivityWatermarkBinding entry) {
        ((TreeMap) this.delegate).put(entry.key, entry);
    }
    @Override
    public void onScaleChanged(float fraction) {
        OverlayView view = (OverlayView) this.delegate;

        // Second half of the animation drives the growth; the first half stays at 0
        float progress;
        if (fraction < 0.5F) {
            progress = 0.0F;
        } else {
            progress = (fraction - 0.5F) / 0.5F;
        }

        float scaleFactor = progress + 1.0F;
        float baseScale = view.baseScale;
        view.currentScale = scaleFactor * baseScale;
        view.alpha = (int) ((1.0F - progress) * 255.0F);
        float offsetFactor;
        if (fraction < 0.5F) {
            offsetFactor = fraction / 0.5F;
        } else {
            offsetFactor = (1.0F - fraction) / 0.5F;
        }

        view.currentOffset = offsetFactor * view.offsetScale + baseScale;
        float start = view.startValue;
        float end = view.endValue;
        // Start snaps to end, so a later call sees them equal.
        if (start != end) {
            view.startValue = end;
        }

        view.refresh();
        view.invalidate(view.dirtyRect);
        // The outline is redrawn only when an outline holder exists.
        if (view.outlineHolder != null) {
            view.invalidateOutline();
        }

    }
}
