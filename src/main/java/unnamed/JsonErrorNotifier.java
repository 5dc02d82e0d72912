/*
 * Turns each MediaEventListener call into one dispatch call. Calls with arguments wrap them in a
 * callback object, and start and stop pass a lambda that calls the same method on a listener cast
 * to MediaEventListener. The set goes unchanged to AbstractEventDispatcher.
 */
package unnamed;

import java.util.Set;

public final class JsonErrorNotifier
        extends AbstractEventDispatcher
        implements MediaEventListener {
    /**
     * The set is handed to the superclass; this class keeps no state of its own.
     */
    public JsonErrorNotifier(Set set) {
        super(set);
    }

    @Override
    public final void onAdded(String str) {
        dispatch(new AddedCallback(str));
    }

    @Override
    public final void onRemoved(String str) {
        dispatch(new RemovedCallback(str));
    }

    @Override
    public final void onStart() {
        dispatch(listener -> ((MediaEventListener) listener).onStart());
    }

    @Override
    public final void onStop() {
        dispatch(listener -> ((MediaEventListener) listener).onStop());
    }

    @Override
    public final void onSelected(String str) {
        dispatch(new SelectedCallback(str));
    }

    @Override
    public final void onChanged(String str1, String str2) {
        dispatch(new ChangedCallback(str1, str2));
    }
}
