// Stands in for Firebase/GMS measurement internals (service clients, runtime logger, event
// processing, components) that the measurement fragments call. Compile-only: no service is bound,
// nothing is sent.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

interface MeasurementService {
    void setDefaultEventParameters(Bundle params, RequestMetadata metadata) throws RemoteException;
}

interface RequestMetadata {}
interface EventData {}
interface AppData {}

interface EventProcessor {
    EventData prepareEvent(EventData event, AppData appData);
    void logEvent(EventData event, AppData appData);
}

interface EventLogger {
    void dispatchEvent(String origin, String name, long timestamp, Bundle params, boolean shouldLog,
            boolean immediate, boolean allowInterceptor, String appId);
}

final class MeasurementLog {
    private final int priority;

    MeasurementLog(int priority) {
        this.priority = priority;
    }

    void log(String message) {
        Log.println(priority, "FA", message);
    }

    void logWithValue(String message, Object value) {
        Log.println(priority, "FA", message + ": " + value);
    }
}

/** The measurement runtime; it gives its log at the requested level. */
class MeasurementHost {
    MeasurementHost getLogs() { return this; }
    MeasurementHost getLogger() { return this; }
    MeasurementLog error() { return new MeasurementLog(Log.ERROR); }
    MeasurementLog warn() { return new MeasurementLog(Log.WARN); }
}

class MeasurementComponent {
    final MeasurementHost host;

    MeasurementComponent(MeasurementHost host) {
        this.host = host;
    }

    boolean isEnabled() { return true; }
}

/** Client of the measurement service; the service is never bound here, so it stays null. */
class ServiceConnectionClient {
    final MeasurementHost host = new MeasurementHost();
    MeasurementService service;

    static MeasurementService getService(ServiceConnectionClient client) {
        return client.service;
    }
}

final class MeasurementServiceClient extends ServiceConnectionClient {
    final MeasurementHost runtime = host;

    static void release(MeasurementServiceClient client) {
        client.service = null;
    }

    void dispatch(MeasurementService service, EventData event, AppData appData) {}
}

final class Checks {
    static Object requireNonNull(Object reference) {
        return Preconditions.checkNotNull(reference);
    }
}

final class ArgumentChecks extends Preconditions {}

final class DataStore {
    void ensureReady() {}
    DataStore getDatabase() { return this; }
    Object query(String first, String second, String third) { return null; }
}

final class DataService {
    final DataStore store = new DataStore();

    static DataStore getStore(DataService service) {
        return service.store;
    }
}
