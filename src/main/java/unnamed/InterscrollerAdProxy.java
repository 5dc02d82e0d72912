/*
 * Binder proxy for the remote interscroller ad: each method sends one transaction code and decodes
 * the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class InterscrollerAdProxy extends RemoteProxyBase implements InterscrollerAd {
    public InterscrollerAdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
    }

    @Override
    public final RemoteObjectWrapper getAdView() {
        // Code 1 returns a strong binder wrapped as RemoteObjectWrapper; the reply is recycled
        // only after it has been read.
        Parcel parcel = transactAndReadReply(1, obtainRequestData());
        RemoteObjectWrapper adView = RemoteObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return adView;
    }

    @Override
    public final boolean isLoaded() {
        Parcel parcel = transactAndReadReply(2, obtainRequestData());
        boolean h = ParcelCodec.readBoolean(parcel);
        parcel.recycle();
        return h;
    }
}
