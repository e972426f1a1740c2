/*
 * Wraps a result provider and passes lookups on to a delegate ProviderHolder kept in an
 * AtomicReference, giving fixed answers while no delegate is set. The constructor subscribes a
 * dispatcher of kind 0 to the provider.
 */
package app.crashlytics;

import app.tasks.ResultProvider;

import java.util.concurrent.atomic.AtomicReference;
import app.callbacks.CallbackDispatcher;

public final class ProviderHolder {
  public static final ProcessInspector DEFAULT = new ProcessInspector();
  /**
   * Starts empty; reads go through get(), so a value stored later is visible across threads
   * without locking.
   */
  public final AtomicReference delegate = new AtomicReference(null);
  public final ResultProvider source;


  public ProviderHolder(ResultProvider resultProvider) {
    this.source = resultProvider;
    resultProvider.subscribe(new CallbackDispatcher(this, 0));
  }


  public final ProcessInspector resolve(String str) {
    ProviderHolder providerHolder = (ProviderHolder) this.delegate.get();
    // With no delegate, resolve returns the shared DEFAULT inspector and the two checks below
    // return false; with one, each call is passed on unchanged.
    return providerHolder == null ? DEFAULT : providerHolder.resolve(str);
  }


  public final boolean isInitialized() {
    ProviderHolder providerHolder = (ProviderHolder) this.delegate.get();
    return providerHolder != null && providerHolder.isInitialized();
  }


  public final boolean hasFeature(String str) {
    ProviderHolder providerHolder = (ProviderHolder) this.delegate.get();
    return providerHolder != null && providerHolder.hasFeature(str);
  }
}
