/*
 * Binder callback interface for interscroller ads, error strings, ad events and loaded remote
 * objects.
 */
package unnamed;

import android.os.IInterface;

public interface AdCallbacks extends IInterface {
    void onInterscrollerAd(InterscrollerAd ad);

    void onError(String str);

    void onAdEvent(AdEventInfo event);

    void onAdLoaded(RemoteObjectWrapper wrapper);
}
