/*
 * Sends a bundle of default event parameters to a measurement service, together with request
 * metadata. The service is obtained from the connection client, and an error is logged instead
 * when none is available or the remote call fails.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class DefaultParamsRunnable implements Runnable {

    public final ServiceConnectionClient service;
    public final RequestMetadata event;
    public final Bundle params;

    public DefaultParamsRunnable(ServiceConnectionClient service, RequestMetadata event, Bundle params) {
        this.service = service;
        this.event = event;
        this.params = params;
    }

    @Override
    public final void run() {
        ServiceConnectionClient service = this.service;
        MeasurementService measurementService = ServiceConnectionClient.getService(service);
        // With no service available, the parameters are dropped after logging, with no retry.
        if (measurementService == null) {
            service.host.getLogs().error().log("Failed to send default event parameters to service");
            return;
        }
        try {
            // The metadata is checked before the remote call is made.
            Checks.requireNonNull(this.event);
            measurementService.setDefaultEventParameters(this.params, this.event);
        } catch (RemoteException e) {
            // Only RemoteException is caught here; it is logged along with the exception.
            this.service.host.getLogs().error().logWithValue("Failed to send default event parameters to service", e);
        }
    }
}
