/*
 * A two-state coroutine body: it starts the stored block once with itself as the continuation and,
 * when resumed, finishes with Unit. create binds a fresh copy to each scope, and invoke creates
 * one and then runs it, so a single instance can be launched several times.
 */
package app.ext.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The body of a launch that runs one suspending block in the launch's scope and ends with it.
 */
public final class LaunchBlockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 block;
    public Object scope;
    public int label;

    public LaunchBlockCoroutine(Function2 block, Continuation<? super LaunchBlockCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.block = block;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LaunchBlockCoroutine coroutine = new LaunchBlockCoroutine(this.block, (Continuation) continuation);
        coroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LaunchBlockCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in on resume, ending the coroutine with it.
        ResultKt.throwOnFailure(obj);
        // Label 0 is the first entry; setting 1 before the call means a resume after suspension
        // skips straight to returning Unit.
        if (this.label == 0) {
            this.label = 1;
            Object result = this.block.invoke(this.scope, this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
