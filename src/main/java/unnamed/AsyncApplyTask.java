/*
 * Catching task step that hands a caught error of the given type to an async transform and
 * completes with the future that transform returns.
 */
package unnamed;

public final class AsyncApplyTask extends CatchingTask {
    public AsyncApplyTask(AsyncResult delegate, Class errorType, AsyncTransform function) {
        super(delegate, errorType, function);
    }


    @Override
    public final Object doTransform(Object input, Throwable error) throws Exception {
        AsyncResult result;
        // The first argument carries the transform function and the second the caught error; a
        // null future from apply is rejected with the message below.
        AsyncTransform function = (AsyncTransform) input;
        result = function.apply(error);
        ResultChecks.checkNotNull(result, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", function);
        return result;
    }


    @Override
    public final void doSuccess(Object delegate) {
        // Completes this task with the future the function returned.
        AsyncResult future = (AsyncResult) delegate;
        completeWith(future);
    }
}
