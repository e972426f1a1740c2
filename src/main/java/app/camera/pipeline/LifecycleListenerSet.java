package app.camera.pipeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import app.target.Target;
import util.CollectionUtils;

/**
 * Forwards each lifecycle callback to every registered Target. Every element must be a Target or
 * the cast throws. The order of calls follows WeakHashMap iteration, which is undefined.
 */
public final class LifecycleListenerSet implements LifecycleListener {


  /**
   * Targets to notify of lifecycle events. A weak set is used so that targets do not have to be
   * removed by hand.
   */
  public final Set listeners =
      Collections.newSetFromMap(new WeakHashMap());

  @Override
  public final void onStart() {
    // Iterates the snapshot list rather than listeners directly.
    ArrayList snapshot = CollectionUtils.snapshot(this.listeners);
    for (final Object target : snapshot) {
      ((Target) target).onStart();
    }
  }

  @Override
  public final void onStop() {
    ArrayList snapshot = CollectionUtils.snapshot(this.listeners);
    for (final Object target : snapshot) {
      ((Target) target).onStop();
    }
  }

  @Override
  public final void onDestroy() {
    ArrayList snapshot = CollectionUtils.snapshot(this.listeners);
    for (final Object target : snapshot) {
      ((Target) target).onDestroy();
    }
  }
}
