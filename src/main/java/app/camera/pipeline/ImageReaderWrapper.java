/*
 * One class that does several unrelated jobs, and the constructor chooses the job: tracking
 * requests in a weak set and a strong set, wrapping an ImageReader under a lock, reading zoom and
 * sensor data from camera characteristics, building a Glide registry with a reentrancy guard, and
 * emitting a single value to a Subscriber. Each constructor gives its own meaning to the Object
 * fields reader and lock and the flag closed. Most methods cast those fields without checking
 * mode, so callers must use only the methods that match their constructor, or a ClassCastException
 * follows. The static helpers, which resolve and narrow dynamic ranges, use no instance state.
 */
package app.camera.pipeline;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Range;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import cache.DiskLruCacheEditor;
import camera.AirBrushToolListener;
import camera.ImageProxy;
import camera.ImageWrapper;
import camera.ListenerRelay;
import characteristics.CharacteristicsCompat;
import check.Checks;
import check.Preconditions2;
import com.bumptech.glide.b_2;
import compat.CompatHolder;
import format.Formats;
import helpers.Helpers;
import options.OptionsBuilder;
import profiles.RangeProfiles;
import reactive.Requestable;
import reactive.Subscriber;
import reader.ImageSource;
import reader.ResultListener;
import request.Request;
import supplier.MemoizingSupplier;
import text.StringBuilders;
import threading.ViewFinder;
import app.data.db.AppHelpers;
import util.LazySupplier;
import zoom.ZoomStrategy;

/**
 * Shared implementation whose behaviour depends on {@link #mode}: request tracking, image
 * reading, zoom handling, registry supply and single-value requests.
 */
public final class ImageReaderWrapper implements ImageSource, LazySupplier, Requestable, ZoomStrategy {

  /**
   * Set once by each constructor; only toString reads it, and the value 4 adds the request count
   * and paused flag.
   */
  public final int mode;
  /**
   * Main wrapped object, depending on the constructor: a weak request set, an ImageReader, camera
   * characteristics, a Glide object, a Subscriber, or a task runner.
   */
  public final Object reader;
  /**
   * Second per-constructor value: a strong request set, a plain monitor for the ImageReader
   * methods, the zoom ratio Range, a CompatHolder, the module list, or the value to emit.
   */
  public final Object lock;
  /**
   * Per-constructor flag: paused state for request tracking, capability or override support for
   * characteristics, detached listener for the ImageReader, in-progress guard for registry
   * creation, and already-emitted for the single value.
   */
  public boolean closed;

  /**
   * Built lazily by getInstance; volatile so that the unsynchronized first read sees a fully
   * constructed object.
   */
  public static volatile ImageReaderWrapper instance;

  /**
   * Request-tracking form: requests held only by the WeakHashMap-backed set can be
   * garbage-collected, while the HashSet in lock keeps its requests reachable; removeRequest
   * checks both sets.
   */
  public ImageReaderWrapper() {
    mode = 4;
    reader = Collections.newSetFromMap(new WeakHashMap<>());
    lock = new HashSet<>();
  }

  /** Checks whether a fully specified range satisfies the requested encoding and bit depth. */
  public static boolean isCompatible(AirBrushToolListener requested, AirBrushToolListener candidate) {
    // The candidate must already be fully specified, and this flag goes to Checks.require with the
    // message.
    boolean fullySpecified = candidate.isFullySpecified();
    int candidateEncoding = candidate.encoding;
    Checks.require("Fully specified range is not actually fully specified.", fullySpecified);
    int requestedEncoding = requested.encoding;
    // Encoding passes when the request is 2 and the candidate is anything but 1, when the request
    // is 0, or when the two are equal; for example 2 against 1 fails, 0 against 1 passes, and 3
    // against 3 passes.
    if ((requestedEncoding != 2 || candidateEncoding != 1)
        && (requestedEncoding == 2 || requestedEncoding == 0 || requestedEncoding == candidateEncoding)) {
      int requestedBitDepth = requested.bitDepth;
      // A requested bit depth of 0 accepts any candidate depth; otherwise the depths must be
      // equal, so 10 matches only 10.
      if (requestedBitDepth == 0 || requestedBitDepth == candidate.bitDepth) {
        return true;
      }
    }
    return false;
  }

  /**
   * A candidate missing from the supported set is rejected and logged under the
   * DynamicRangeResolver tag before any encoding or depth check; candidates in the set go on to
   * isCompatible.
   */
  public static boolean canResolve(AirBrushToolListener requested, AirBrushToolListener candidate, HashSet supported) {
    if (!supported.contains(candidate)) {
      requested.toString();
      candidate.toString();
      Helpers.log("DynamicRangeResolver");
      return false;
    }
    return isCompatible(requested, candidate);
  }

  /** Returns the first candidate that is supported and matches the request, or null. */
  public static AirBrushToolListener resolveFullySpecified(AirBrushToolListener requested, LinkedHashSet candidates, HashSet supported) {
    // A request whose encoding is 1 never resolves here, so null is returned without looking at
    // any candidate.
    if (requested.encoding != 1) {
      // LinkedHashSet iteration follows insertion order, so the earliest candidate that passes
      // wins even if later ones also pass.
      for (AirBrushToolListener candidate : (LinkedHashSet<AirBrushToolListener>) candidates) {
        // Each entry must be non-null and fully specified, as passed to Checks, before the
        // encoding-1 skip and the canResolve test are applied.
        Checks.requireNonNull(candidate, "Fully specified DynamicRange cannot be null.");
        int encoding = candidate.encoding;
        Checks.require("Fully specified DynamicRange must have fully defined encoding.", candidate.isFullySpecified());
        if (encoding == 1 || !canResolve(requested, candidate, supported)) {
          continue;
        }
        return candidate;
      }
    }
    return null;
  }

  /**
   * Double-checked locking on the class: the outer check keeps later calls lock-free, and the
   * inner check stops two racing threads from each building an instance. The application context
   * is stored so the singleton does not keep the caller's context alive.
   */
  public static ImageReaderWrapper getInstance(Context context) {
    if (instance == null) {
      synchronized (ImageReaderWrapper.class) {
        if (instance == null) {
          instance = new ImageReaderWrapper(context.getApplicationContext());
        }
      }
    }
    return instance;
  }

  /** Narrows the given constraints to those that also apply to the given range. */
  public static void updateConstraints(HashSet constraints, AirBrushToolListener range, CompatHolder holder) {
    // The set must be non-empty on entry; that condition goes to Checks.require.
    Checks.require("Cannot update already-empty constraints.", !constraints.isEmpty());
    Set rangeConstraints = ((RangeProfiles) holder.impl).constraintsFor(range);
    // A range with no constraints of its own leaves the set unchanged.
    if (!rangeConstraints.isEmpty()) {
      // The copy is taken before retainAll so the error message can list the constraints as they
      // were before narrowing.
      HashSet existing = new HashSet<>(constraints);
      // Keeps only the shared entries: {A, B} against range constraints {B, C} becomes {B}, but
      // against {C} it becomes empty, and the method throws with the caller's set already emptied.
      constraints.retainAll(rangeConstraints);
      if (constraints.isEmpty()) {
        String joinedConstraints = TextUtils.join("\n  ", rangeConstraints);
        String joinedExisting = TextUtils.join("\n  ", existing);
        String message = "Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  "
            + range + "\nConstraints:\n  " + joinedConstraints + "\nExisting constraints:\n  " + joinedExisting;
        throw new IllegalArgumentException(message);
      }
    }
  }

  @Override
  public void addRequestOption(OptionsBuilder builder) {
    // Every request gets a zoom ratio of 1.0.
    builder.setOption(CaptureRequest.CONTROL_ZOOM_RATIO, 1.0F);
    // closed holds the override support found by the characteristics constructor; the SDK check is
    // also needed because the key exists only from API 34.
    if (closed && Build.VERSION.SDK_INT >= 34) {
      builder.setOption(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1);
    }
  }

  @Override
  public float getMinZoomRatio() {
    // lock holds the CONTROL_ZOOM_RATIO_RANGE read in the characteristics constructor, and its
    // lower and upper bounds are the zoom limits.
    return (Float) ((Range) lock).getLower();
  }

  @Override
  public float getMaxZoomRatio() {
    return (Float) ((Range) lock).getUpper();
  }

  /**
   * A null request counts as removed. The weak-set result is stored before the strong set is
   * touched, so both sets are tried on every call. false is returned only when neither set held
   * the request; otherwise the request is cleared.
   */
  public boolean removeRequest(Request request) {
    if (request == null) {
      return true;
    }
    boolean removed = ((Set) this.reader).remove(request);
    if (!((HashSet) this.lock).remove(request) && !removed) {
      return false;
    }
    request.clear();
    return true;
  }

  @Override
  public String toString() {
    switch (mode) {
      case 4:
        // Only the request-tracking form adds numRequests, which is the size of the weak set, and
        // isPaused, which is taken from closed.
        return StringBuilders.appendBoolean(new StringBuilder().append(super.toString()).append("{numRequests=")
            .append(((Set) this.reader).size()).append(", isPaused="), this.closed, "}");
      default:
        return super.toString();
    }
  }

  @Override
  public void setImageListener(final ResultListener listener, final Executor handler) {
    // Under the lock, the reader is marked as attached again, and image-available events go
    // through a ListenerRelay built from this wrapper, the executor and the listener, called on
    // the handler from ViewFinder.mainHandler().
    synchronized(lock) {
      this.closed = false;
      final ListenerRelay relay = new ListenerRelay(this, handler, listener);
      ((ImageReader) reader).setOnImageAvailableListener(relay, ViewFinder.mainHandler());
    }
  }

  @Override
  public ImageProxy acquireNextImage2() {
    // Holding lock stops this from overlapping close, listener changes or the getters on the same
    // wrapper.
    synchronized (lock) {
      Image acquireNextImage = null;
      try {
        acquireNextImage = ((ImageReader)reader).acquireNextImage();
      }
      catch (RuntimeException ex) {
        // A RuntimeException with exactly this message is swallowed and reported as no image; any
        // other exception is rethrown.
        if (!"ImageReaderContext is not initialized".equals(ex.getMessage())) {
          throw ex;
        }
      }
      // null also comes back when the reader has no image queued; otherwise the Image is wrapped
      // in an ImageWrapper.
      if (acquireNextImage != null) {
        return new ImageWrapper(acquireNextImage);
      }
    }
    return null;
  }

  @Override
  public ImageProxy acquireLatestImage2() {
    synchronized(lock) {
      Image acquireLatestImage = null;
      try {
        // Same handling as acquireNextImage2, but ImageReader.acquireLatestImage returns the
        // newest image and drops the older queued ones.
        acquireLatestImage = ((ImageReader)reader).acquireLatestImage();
      }
      catch (RuntimeException ex) {
        if (!"ImageReaderContext is not initialized".equals(ex.getMessage())) {
          throw ex;
        }
      }
      if (acquireLatestImage != null) {
        return new ImageWrapper(acquireLatestImage);
      }
    }
    return null;
  }

  @Override
  public void close() {
    // Taken under lock so closing cannot overlap an acquire that is in progress.
    synchronized(lock) {
      ((ImageReader)reader).close();
    }
  }

  @Override
  public void detachListener() {
    synchronized(lock) {
      // Marks the listener as detached; setImageListener clears the flag again.
      closed = true;
      ((ImageReader)reader).setOnImageAvailableListener(null, null);
    }
  }

  @Override
  public Object get() {
    // closed acts as a reentrancy guard: a call made while createRegistry is still running throws
    // instead of starting a second registry.
    if (this.closed) {
      throw new IllegalStateException("Recursive Registry initialization!"
              + " In your AppGlideModule and LibraryGlideModules,"
              + " Make sure you're using the provided Registry"
              + " rather calling glide.getRegistry()!");
    }
    Trace.beginSection(AppHelpers.truncateSectionName("Glide registry"));
    this.closed = true;
    try {
      return Helpers.createRegistry((b_2) this.reader, (ArrayList) this.lock);
    } finally {
      this.closed = false;
      Trace.endSection();
    }
  }

  /**
   * Single-value request: awaitFrame(5) emits the value once and completes, and a later
   * awaitFrame(1) returns at once.
   */
  @Override
  public void awaitFrame(long n) {
    // Once the value has been delivered, every later request does nothing.
    if (this.closed) {
      return;
    }
    else if (n >= 0L) {
      // A request for 0 items is ignored and does not use up the single emission; negative counts
      // fall through to the exception at the end.
      if (n == 0L) {
        return;
      }
      // The flag is set before onNext, so a request made from inside onNext sees it and cannot
      // emit a second time.
      this.closed = true;
      final Subscriber subscriber = (Subscriber) this.reader;
      // A subscriber that is already disposed gets nothing, and the flag stays set.
      if (subscriber.state.disposed) {
        return;
      }
      final Object value = this.lock;
      try {
        subscriber.onNext(value);
      }
      catch (final Throwable t) {
        // An onNext that throws is handed to Preconditions2.onNextFailed, and onComplete is
        // skipped.
        Preconditions2.onNextFailed(t, subscriber, value);
        return;
      }
      // Disposal during onNext also skips onComplete.
      if (subscriber.state.disposed) {
        return;
      }
      subscriber.onComplete();
      return;
    }
    throw new IllegalStateException(Formats.withNumber(n, "n >= required but it was "));
  }

  @Override
  public int getFormat() {
    // Each getter reads the ImageReader under lock, the same monitor that close uses.
    synchronized(this.lock) {
      return ((ImageReader)this.reader).getImageFormat();
    }
  }

  @Override
  public int getHeight() {
    synchronized(this.lock) {
      return ((ImageReader)this.reader).getHeight();
    }
  }

  @Override
  public int getMaxImages2() {
    synchronized(this.lock) {
      return ((ImageReader)this.reader).getMaxImages();
    }
  }

  @Override
  public Surface getSurface() {
    synchronized(this.lock) {
      return ((ImageReader)this.reader).getSurface();
    }
  }


  @Override
  public int getWidth() {
    synchronized(this.lock) {
      return ((ImageReader)this.reader).getWidth();
    }
  }

  @Override
  public void onClosed() {
  }

  @Override
  public void onCaptureResult(TotalCaptureResult totalCaptureResult) {
  }

  @Override
  public Rect getActiveArraySize() {
    Rect rect = (Rect) ((CharacteristicsCompat)reader).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
    // Throws NullPointerException instead of returning null when the characteristics lack the
    // active array size.
    Objects.requireNonNull(rect);
    return rect;
  }

  /**
   * Characteristics form: mode 6 keeps a CompatHolder in lock and records in closed whether
   * capability 18 is listed; any other mode keeps the zoom ratio range and records override
   * support.
   */
  public ImageReaderWrapper(CharacteristicsCompat characteristics, int mode) {
    this.mode = mode;
    switch (mode) {
      case 6:
        {
          this.reader = characteristics;
          this.lock = CompatHolder.fromCharacteristics(characteristics);
          int[] capabilities = (int[]) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
          boolean supported = false;
          // If the capability list is missing, the flag stays false.
          if (capabilities != null) {
            for (int capability : capabilities) {
              if (capability == 18) {
                supported = true;
                break;
              }
            }
          }
          this.closed = supported;
          return;
        }
      default:
        {
          boolean supported = false;
          this.closed = false;
          this.reader = characteristics;
          this.lock = (Range) characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
          // The override list is read only on API 34 and above; earlier versions leave the flag
          // false.
          if (Build.VERSION.SDK_INT >= 34) {
            CompatHolder holder = characteristics.compat;
            CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES;
            int[] overrides = (int[]) ((CameraCharacteristics) holder.impl).get(key);
            if (overrides != null) {
              for (int override : overrides) {
                if (override == 1) {
                  supported = true;
                  break;
                }
              }
            }
          }
          this.closed = supported;
          return;
        }
    }
  }

  /**
   * ImageReader form: lock is a private monitor, and closed starts true because no listener is
   * attached until setImageListener runs.
   */
  public ImageReaderWrapper(ImageReader imageReader) {
    this.mode = 1;
    this.lock = new Object();
    this.closed = true;
    this.reader = imageReader;
  }

  /**
   * Context form used by getInstance: settings come from a MemoizingSupplier over a
   * ContextSupplier. The worker is a DiskLruCacheEditor on API 24 and above, or a
   * BackgroundTaskRunner below it, and each is given a PreviewClickListener that points back at
   * this wrapper.
   */
  public ImageReaderWrapper(Context context) {
    this.mode = 0;
    this.lock = new HashSet<>();
    ContextSupplier AppSettingsb =
        new ContextSupplier();
    AppSettingsb.context = context;
    MemoizingSupplier connectivitySupplier =
        new MemoizingSupplier(AppSettingsb);
    PreviewClickListener listener =
        new PreviewClickListener(this);
    this.reader = Build.VERSION.SDK_INT >= 24 ? new DiskLruCacheEditor(connectivitySupplier, listener) : new BackgroundTaskRunner(context, connectivitySupplier, listener);
  }

  /**
   * Registry form: get() builds the registry from the Glide object in reader and the module list
   * in lock.
   */
  public ImageReaderWrapper(b_2 glide, ArrayList modules, Checks generatedModule) {
    this.mode = 2;
    this.reader = glide;
    this.lock = modules;
  }

  /**
   * Single-value form: awaitFrame delivers value to the subscriber at most once.
   */
  public ImageReaderWrapper(Subscriber subscriber, Object value) {
    this.mode = 3;
    this.reader = subscriber;
    this.lock = value;
  }
}
