package com.ixnetro.signaturemakerpros.stamp;

import android.content.Context;

import kotlin.Unit;
import app.dispatch.AppDispatchers;
import app.dispatch.CoroutineBuilders;
import kotlin.jvm.internal.Intrinsics;
import app.loader.Initializer;
import app.model.EmptyList;
import app.scheduling.DispatcherDefault;
import app.scheduling.SchedulerDispatcher;
import stamp.ContextWarmer;

import java.util.List;

/**
 * Startup initializer that starts background work on the default dispatcher and returns without
 * waiting for it.
 */
public final class AssetInitializer implements Initializer {
    @Override // app.loader.Initializer
    public final Object create(Context context) {
        RuntimeChecks.checkNotNullParameter(context, "context");
        SchedulerDispatcher scheduler = AppDispatchers.scheduler;
        // Fire-and-forget launch: create does not wait for ContextWarmer to finish, so nothing
        // after startup may assume the warm-up is done.
        CoroutineBuilders.launch$default(CoroutineBuilders.createScope(DispatcherDefault.instance), null, new ContextWarmer(context, null), 3);
        return Unit.instance;
    }

    /**
     * An empty list means no other initializer has to run before this one.
     */
    @Override // app.loader.Initializer
    public final List dependencies() {
        return EmptyList.instance;
    }
}
