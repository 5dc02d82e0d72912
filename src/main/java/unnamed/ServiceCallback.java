/*
 * Binder interface that receives event info, status updates and error messages.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
    void onInfo(EventInfo info);

    void onStatusChanged(StatusUpdate status);

    void onError(String message);
}
