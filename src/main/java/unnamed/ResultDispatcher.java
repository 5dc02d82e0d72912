/*
 * Runnable that prepares an event with its app data and then logs it, both through the same
 * EventProcessor.
 */
package unnamed;

public final class ResultDispatcher implements Runnable {

    public final EventData event;

    public final AppData appData;

    public final EventProcessor processor;

    public ResultDispatcher(EventProcessor processor, EventData event, AppData appData) {
        this.processor = processor;
        this.event = event;
        this.appData = appData;
    }

    @Override
    public final void run() {
        EventData prepared;
        // The log step uses the prepared result, not the original event, so prepareEvent must run
        // first.
        prepared = this.processor.prepareEvent(this.event, this.appData);
        this.processor.logEvent(prepared, this.appData);
    }
}
