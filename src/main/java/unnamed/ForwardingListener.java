/*
 * Passes each TaskResult it receives straight to the wrapped ResultHandler.
 */
package unnamed;

public final class ForwardingListener implements ResultListener {

    public final ResultHandler handler;

    public ForwardingListener(ResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(TaskResult result) {
        this.handler.handle(result);
    }
}
