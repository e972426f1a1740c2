/*
 * Registers an App Startup initializer whose create call starts a coroutine that builds a
 * ContextWarmer from the passed context and runs its suspending warm call, then returns at once
 * without waiting for it to finish.
 */
package com.ixnetro.signaturemakerpros.stamp;

import android.content.Context;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import androidx.startup.Initializer;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import stamp.ContextWarmer;

import java.util.List;

public final class AssetInitializer implements Initializer<Unit> {
    @Override // androidx.startup.Initializer
    public final Unit create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        CoroutineDispatcher scheduler = Dispatchers.getIO();
        // The Job returned by launch is not kept, so nothing here waits for, cancels or sees a
        // failure from warm.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ContextWarmer(context).warm(continuation));
        return Unit.INSTANCE;
    }

    @Override // androidx.startup.Initializer
    public final List dependencies() {
        // An empty list means App Startup need not run any other initializer before this one.
        return CollectionsKt.emptyList();
    }
}
