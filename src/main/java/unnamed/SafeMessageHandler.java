/*
 * Handler that records or reports failures thrown while messages are processed.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

public final class SafeMessageHandler extends BaseHandler {
    public SafeMessageHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void processMessage(Message message) {
        try {
            // Any Throwable is recorded with the app context and then rethrown, so the failure
            // still propagates.
            super.processMessage(message);
        } catch (Throwable error) {
            AppSingletons.ensureInitialized();
            CrashRecorder.record(AppSingletons.getMonitor().getAppContext(), error);
            throw error;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            // Exceptions are reported and not rethrown; Errors are not caught here.
            super.handleMessage(message);
        } catch (Exception e) {
            AppSingletons.getMonitor().reportException(e, "AdMobHandler.handleMessage");
        }
    }
}
