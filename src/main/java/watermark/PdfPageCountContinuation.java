/*
 * Continuation used when WatermarkActivity.loadPdfPageCount suspends: it holds the uri, an open
 * stream, a saved object, the resumed result and a step counter, and on resumption it calls that
 * method again with itself.
 */
package watermark;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import android.net.Uri;

import com.lorbevik.maker.creator.WaterMark.WatermarkActivity;

import java.io.InputStream;

public final class PdfPageCountContinuation
    extends ContinuationImpl {
  public Object savedState;
  public Uri uri;
  public InputStream stream;
  public Object result;
  public int state;
  public final WatermarkActivity activity;

  public PdfPageCountContinuation(
      final WatermarkActivity watermarkActivity, ContinuationImpl continuation) {
    super(continuation);
    this.activity = watermarkActivity;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.state |= 0x80000000;
    // Both arguments are passed as null here, so after a resumption the earlier uri and stream are
    // available only from the fields stored in this continuation.
    return this.activity.loadPdfPageCount(null, null, this);
  }
}
