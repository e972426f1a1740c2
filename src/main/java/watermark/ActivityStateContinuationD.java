/*
 * Continuation used when WatermarkActivity.applyFinalWatermark suspends: it keeps the activity, a
 * saved activity reference, the resumed result and a step counter, and on resumption it calls that
 * method again with itself.
 */
package watermark;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.lorbevik.maker.creator.WaterMark.WatermarkActivity;

public final class ActivityStateContinuationD
    extends ContinuationImpl {
  public WatermarkActivity savedActivity;
  public Object result;
  public int state;
  public final WatermarkActivity activity;

  public ActivityStateContinuationD(
      final WatermarkActivity watermarkActivity, ContinuationImpl continuation) {
    super(continuation);
    this.activity = watermarkActivity;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // OR-ing in the top bit leaves the lower bits of state as they were, so the step number stored
    // there survives the resumption.
    this.state |= 0x80000000;
    return this.activity.applyFinalWatermark(this);
  }
}
