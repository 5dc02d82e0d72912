/*
 * Runnable that captures the arguments of an EventLogger.dispatchEvent call and makes that call
 * when run, so the dispatch can be queued to any thread.
 */
package unnamed;

import android.os.Bundle;

public final class EventDispatchTask implements Runnable {

    public final String origin;

    public final String name;

    public final long timestamp;

    public final Bundle params;

    public final boolean shouldLog;

    public final boolean immediate;

    public final boolean allowInterceptor;

    public final String appId;

    public final EventLogger logger;

    /**
     * The logger comes first, then the values in the same order dispatchEvent receives them.
     */
    public EventDispatchTask(EventLogger logger, String origin, String name, long timestamp, Bundle params, boolean shouldLog, boolean immediate, boolean allowInterceptor, String appId) {
        this.logger = logger;
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
        this.shouldLog = shouldLog;
        this.immediate = immediate;
        this.allowInterceptor = allowInterceptor;
        this.appId = appId;
    }

    @Override
    public final void run() {
        // The params Bundle is held by reference, so changes made to it before run reach the
        // dispatch.
        this.logger.dispatchEvent(this.origin, this.name, this.timestamp, this.params, this.shouldLog, this.immediate, this.allowInterceptor, this.appId);
    }
}
