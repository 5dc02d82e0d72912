// Stands in for Guava's future internals (ListenableFuture, AbstractFuture, TrustedFuture, the
// transform/catching futures, Futures, AggregateFuture's helper key) that the future fragments call.
// Compile-only: a future here holds a value, nothing listens or runs on it.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

interface FutureSource {}
interface AsyncResult extends FutureSource {}
interface ResultFuture {}
interface AsyncSupplier {}
interface AsyncTransform { AsyncResult apply(Throwable error) throws Exception; }
interface Transformer { Object apply(Object input); }
interface AggregateState {}
interface HelperKey {}

class FutureBase implements AsyncResult, ResultFuture {
    Object value;

    boolean set(Object value) {
        this.value = value;
        return true;
    }

    boolean completeWith(AsyncResult future) {
        return set(future);
    }
}

class TrustedFutureBase extends FutureBase implements Future {
    private boolean cancelled;
    private boolean interrupted;

    String pendingToString() { return null; }
    void afterDone() {}
    boolean wasInterrupted() { return interrupted; }

    /**
     * cancel always sets the flags and returns true, even when the future already holds a value or
     * was cancelled before, unlike Guava, which returns false once the future is done.
     */
    public boolean cancel(boolean mayInterrupt) {
        cancelled = true;
        interrupted = mayInterrupt;
        afterDone();
        return true;
    }

    public boolean isCancelled() { return cancelled; }
    /**
     * isDone is true only after cancel in this stub, unlike Guava, where setting a value or a
     * failure also makes the future done.
     */
    public boolean isDone() { return cancelled; }

    /**
     * get returns the held value at once, null when nothing was set, and never blocks, unlike
     * Guava, which waits until the future is done.
     */
    public Object get() throws ExecutionException {
        if (cancelled) throw new CancellationException();
        return value;
    }

    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }
}

class RunningTask {
    void run() {}
    void interrupt() {}
}

final class AsyncSupplierTask extends RunningTask {
    final DelegatingFutureTask future;
    final AsyncSupplier supplier;
    AsyncSupplierTask(DelegatingFutureTask future, AsyncSupplier supplier) { this.future = future; this.supplier = supplier; }
}

final class CallableTask extends RunningTask {
    final DelegatingFutureTask future;
    final Callable callable;
    CallableTask(DelegatingFutureTask future, Callable callable) { this.future = future; this.callable = callable; }
}

abstract class CatchingTask extends FutureBase {
    final AsyncResult input;
    final Class exceptionType;
    final AsyncTransform fallback;

    CatchingTask(AsyncResult input, Class exceptionType, AsyncTransform fallback) {
        this.input = input;
        this.exceptionType = exceptionType;
        this.fallback = fallback;
    }

    abstract Object doTransform(Object fallback, Throwable error) throws Exception;
    abstract void doSuccess(Object result);
}

abstract class TransformTask extends FutureBase {
    final FutureSource input;
    final Transformer function;

    TransformTask(FutureSource input, Transformer function) {
        this.input = input;
        this.function = function;
    }

    abstract Object apply2(Object function, Object input);
    abstract void accept(Object output);
}

final class AsyncResults {
    static AsyncResult transform(AsyncResult input, Transformer function, Executor executor) {
        return new MapOperation(input, function);
    }
}

final class FutureUtils {
    static ResultFuture immediate(Object value) {
        FutureBase future = new FutureBase();
        future.set(value);
        return future;
    }
}

class ResultChecks extends Preconditions {
    static Object checkNotNull(Object reference, String template, Object arg) {
        if (reference == null) throw new NullPointerException(String.format(template, arg));
        return reference;
    }
}
