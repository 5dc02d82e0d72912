/*
 * Forwards network capability changes to ConfigSource while holding the ConfigSource class lock,
 * so updates never overlap other code holding that lock.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public final ConfigSource owner;

    public NetworkStateCallback(ConfigSource configSource) {
        this.owner = configSource;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        synchronized (ConfigSource.class) {
            ConfigSource.updateCapabilities(this.owner, networkCapabilities);
        }
    }

    @Override
    public final void onLost(Network network) {
        synchronized (ConfigSource.class) {
            // A lost network is reported as null capabilities.
            ConfigSource.updateCapabilities(this.owner, null);
        }
    }
}
