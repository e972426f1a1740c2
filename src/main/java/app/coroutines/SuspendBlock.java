/*
 * Runs a wrapped suspend lambda to completion on the calling thread inside a blocking event loop,
 * using the interceptor found in the calling scope's context. invoke makes a fresh copy bound to
 * the scope through create and runs that copy's invokeSuspend at once. create stores the scope in
 * result, and invokeSuspend reads it back from there. invokeSuspend then builds a new context,
 * starts the coroutine in UNDISPATCHED mode and hands the thread to the loop until a result is
 * ready.
 */
package app.coroutines;

import app.lang.Unit;
import app.coroutines.context.CoroutineContext;
import app.coroutines.context.ContextElement;
import app.coroutines.context.ContextKey;
import app.coroutines.context.Continuation2;
import app.coroutines.context.DefaultDispatcher;
import app.coroutines.context.Interceptor;
import app.coroutines.lambda.SuspendLambda;
import app.functions.Function2;
import app.data.ResultKt;
import app.checks.Intrinsics;
import app.coroutines.core.AppDispatchers;
import app.coroutines.core.BlockingEventLoop;
import app.coroutines.core.Coroutine;
import app.coroutines.core.CoroutineBuilders;
import app.coroutines.core.CoroutineScope;
import app.coroutines.core.CoroutineStart;
import app.coroutines.core.PolygonElement;
import app.coroutines.dispatch.CoroutineDispatcher;

public final class SuspendBlock extends SuspendLambda implements Function2 {
    /**
     * The wrapped lambda; each copy made by create is given this same instance.
     */
    public final SuspendLambda delegate;
    /**
     * Holds the CoroutineScope given to create; invokeSuspend casts it back, so it must be set
     * before that call.
     */
    public Object result;

    public SuspendBlock(Function2 function2, Continuation2 continuation) {
        // Arity 2 matches Function2's two arguments, the scope and the continuation.
        super(2, continuation);
        this.delegate = (SuspendLambda) function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // create must run first, because invokeSuspend reads the scope from the new copy's result;
        // Unit is passed as the resume value.
        return ((SuspendBlock) create((Continuation2) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        SuspendBlock suspendBlock = new SuspendBlock((Function2) this.delegate, continuation);
        suspendBlock.result = obj;
        return suspendBlock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only the element under ContextKey.KEY is taken from the scope, and it is cast to
        // Interceptor, so any other element type stored there fails with ClassCastException.
        CoroutineContext coroutineContext = ((CoroutineScope) this.result).getCoroutineContext();
        ContextKey contextKey = ContextKey.KEY;
        ContextElement element = coroutineContext.getElement(contextKey);
        Intrinsics.checkNotNull(element);
        Interceptor interceptor = (Interceptor) element;
        BlockingEventLoop createEventLoop = CoroutineBuilders.createEventLoop();
        // The coroutine receives the same event loop that the while loop below checks for
        // completion.
        CalligraphyToolListener coroutine = new CalligraphyToolListener(createEventLoop, (Function2) this.delegate, null);
        CoroutineContext newContext = CoroutineBuilders.newContext(DefaultDispatcher.INSTANCE, interceptor, true);
        CoroutineDispatcher coroutineDispatcher = AppDispatchers.DISPATCHER;
        // When the new context has no element under the key, the shared app dispatcher is added; a
        // context that already holds one is left as built.
        if (newContext != coroutineDispatcher && newContext.getElement(contextKey) == null) {
            newContext = newContext.withElement(coroutineDispatcher);
        }
        PolygonElement polygonElement = new PolygonElement(newContext, true, 1);
        // polygonElement is passed both as the receiver and as the coroutine to start.
        polygonElement.start(CoroutineStart.UNDISPATCHED, (Coroutine) polygonElement, coroutine);
        // Runs the blocking loop on this thread, retrying when interrupted, until the event loop completes.
        while (!createEventLoop.isCompleted()) {
            try {
                // Keeps the InterruptedException handler valid for the compiler.
                if (false) {
                    throw (InterruptedException) null;
                }
                return CoroutineBuilders.runBlockingLoop(interceptor, new AirBrushToolListener(null, createEventLoop));
            } catch (InterruptedException unused) {
            }
        }
        // Reached only if the event loop was already completed before the first pass, since a pass
        // that returns normally leaves through runBlockingLoop.
        return createEventLoop.getResult();
    }
}
