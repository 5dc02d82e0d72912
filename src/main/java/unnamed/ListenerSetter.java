/*
 * Applies the captured ListenerParams to a host: accept casts its argument to ListenerHost and
 * calls setListener.
 */
package unnamed;

public final class ListenerSetter implements HostAction {

    public final ListenerParams params;

    public ListenerSetter(ListenerParams params) {
        this.params = params;
    }

    @Override
    public final void accept(Object obj) {
        ListenerParams params = this.params;
        ((ListenerHost) obj).setListener(params);
    }
}
