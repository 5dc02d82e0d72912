/*
 * Runs a task through a TaskQueue, calling begin, execute and finish in that order each time run
 * is called.
 */
package unnamed;

public final class CleanupRunnable implements Runnable {
    public final TaskQueue session;
    public final Runnable task;

    public CleanupRunnable(QueueOwner owner, TaskQueue session, Runnable task) {
        this.session = session;
        this.task = task;
    }

    @Override
    public final void run() {
        // begin must come before execute, and finish comes after it.
        this.session.begin();
        this.session.execute(this.task);
        this.session.finish();
    }
}
