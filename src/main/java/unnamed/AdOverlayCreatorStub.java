/*
 * Base for binder-side AdOverlayCreator implementations. Its asInterface returns null for a null
 * binder, returns the local object when the binder has one of this type under the descriptor, and
 * otherwise wraps the binder in AdOverlayCreatorProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdOverlayCreatorStub extends BinderStub implements AdOverlayCreator {
    protected AdOverlayCreatorStub() {
        super(null);
    }

    public static AdOverlayCreator asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
        if (localInterface instanceof AdOverlayCreator) {
            return (AdOverlayCreator) localInterface;
        }
        return new AdOverlayCreatorProxy(iBinder);
    }
}
