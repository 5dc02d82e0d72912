/*
 * RunnableFuture whose work lives in a RunningTask built from a Callable or an AsyncSupplier, with
 * this future handed to that task. The task field is cleared after run and after completion, so a
 * second run does nothing and pendingToString stops naming the task.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RunnableFuture;

public final class DelegatingFutureTask extends TrustedFutureBase implements RunnableFuture {

    /**
     * Each method reads this field once into a local, so a concurrent clear cannot null it between
     * the check and the call.
     */
    public volatile RunningTask task;

    public DelegatingFutureTask(AsyncSupplier supplier) {
        this.task = new AsyncSupplierTask(this, supplier);
    }

    public DelegatingFutureTask(Callable callable) {
        this.task = new CallableTask(this, callable);
    }

    public static DelegatingFutureTask fromRunnable(Runnable runnable, Object obj) {
        // Executors.callable runs the Runnable and then yields obj as the result.
        return new DelegatingFutureTask(Executors.callable(runnable, obj));
    }

    @Override
    public final String pendingToString() {
        RunningTask task = this.task;
        if (task != null) {
            return "task=[".concat(String.valueOf(task) + "]");
        }
        return super.pendingToString();
    }

    @Override
    public final void afterDone() {
        RunningTask task;
        // The remaining task is interrupted only when wasInterrupted reports true.
        if (wasInterrupted() && (task = this.task) != null) {
            task.interrupt();
        }
        this.task = null;
    }

    @Override
    public final void run() {
        RunningTask task = this.task;
        if (task != null) {
            task.run();
        }
        this.task = null;
    }
}
