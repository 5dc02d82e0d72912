/*
 * Feeds each delivered result into SyncState under the state's own monitor.
 */
package unnamed;

public final class SyncListener implements ValueListener {

    public final SyncState owner;

    public SyncListener(SyncState state) {
        this.owner = state;
    }

    @Override
    public final void onValue(Object obj) {
        synchronized (this.owner) {
            // The holder is released only after update has read its result.
            SyncState.update(this.owner, ((ResultHolder) obj).getResult());
            ((ResultHolder) obj).release();
        }

    }

    @Override
    public final void onComplete() {
        // Only waits until the lock is free.
        synchronized (this.owner) {
        }
    }
}
