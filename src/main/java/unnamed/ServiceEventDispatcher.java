/*
 * Runnable that sends an event and its app data to the service held by a MeasurementServiceClient,
 * then calls release on the client.
 */
package unnamed;

public final class ServiceEventDispatcher implements Runnable {

    public final EventData event;

    public final AppData appData;

    public final boolean omitEvent;

    public final String label;

    public final MeasurementServiceClient client;

    public ServiceEventDispatcher(MeasurementServiceClient client, boolean ignored, AppData appData, boolean omitEvent, EventData event, String label) {
        this.client = client;
        this.event = event;
        this.appData = appData;
        this.omitEvent = omitEvent;
        this.label = label;
    }

    @Override
    public final void run() {
        MeasurementServiceClient client = this.client;
        MeasurementService service;
        service = MeasurementServiceClient.getService(client);
        // With no service, the data is logged as discarded and the method returns before dispatch
        // and release.
        if (service == null) {
            client.runtime.getLogger().warn().log("Discarding data. Failed to send event to service");
            return;
        }
        ArgumentChecks.checkNotNull(this.appData);
        // When omitEvent is set, only the app data is sent and null takes the place of the event.
        this.client.dispatch(service, this.omitEvent ? null : this.event, this.appData);
        MeasurementServiceClient.release(this.client);
    }
}
