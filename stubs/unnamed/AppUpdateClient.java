// Stand-in for Play Core's AppUpdateManager: there is no store, so it always answers "no update
// available" and never reports an install state.
package unnamed;

import android.app.Activity;
import android.content.IntentSender;

public class AppUpdateClient {
    /** Play's UpdateAvailability.UPDATE_NOT_AVAILABLE and InstallStatus.UNKNOWN. */
    private static final int UPDATE_NOT_AVAILABLE = 1;
    private static final int INSTALL_STATUS_UNKNOWN = 0;

    public void registerListener(InstallStateListener listener) {
    }

    public void unregisterListener(InstallStateListener listener) {
    }

    public PendingTask<UpdateInfo> requestUpdateInfo() {
        return new PendingTask<>(new UpdateInfo(UPDATE_NOT_AVAILABLE, INSTALL_STATUS_UNKNOWN));
    }

    public void completeUpdate() {
    }

    public void startUpdateFlowForResult(UpdateInfo info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
    }
}
