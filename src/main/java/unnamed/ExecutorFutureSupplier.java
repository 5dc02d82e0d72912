/*
 * Supplies futures derived from the stored source. Each getFuture call starts a new SignalMapper
 * transform of the source on the given executor, and getPriority is fixed at 6.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorFutureSupplier implements AsyncResultSource {

    public final AsyncResult source;

    public final Executor executor;

    public ExecutorFutureSupplier(AsyncResult source, Executor executor) {
        this.source = source;
        this.executor = executor;
    }

    @Override
    public final AsyncResult getFuture() {
        AsyncResult source = this.source;
        return AsyncResults.transform(source, SignalMapper.INSTANCE, this.executor);
    }

    @Override
    public final int getPriority() {
        return 6;
    }
}
