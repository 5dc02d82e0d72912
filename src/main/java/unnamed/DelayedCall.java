/*
 * A Runnable that, when run, passes the stored owner and time to CallbackOwner.runCallback.
 */
package unnamed;

public final class DelayedCall implements Runnable {

    public final CallbackOwner owner;
    public final long time;

    public DelayedCall(CallbackOwner owner, long time) {
        this.owner = owner;
        this.time = time;
    }

    @Override
    public final void run() {
        CallbackOwner.runCallback(this.owner, this.time);
    }
}
