/*
 * Adapts a private key type and its public counterpart to the PrimitiveSupport interface. Each
 * manager is a PrivatePrimitiveManager built over both types. The untyped manager uses the private
 * type's first primitive class, while getManager uses the class it is asked for. The implementing
 * class and the public manager class are the runtime classes of the two stored objects.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Set;

public final class KeysetPrimitiveProvider implements PrimitiveSupport {
    public final PrivateKeyType keysetHandle;
    public final PublicKeyType keyFormat;

    public KeysetPrimitiveProvider(PrivateKeyType keysetHandle, PublicKeyType keyFormat) {
        this.keysetHandle = keysetHandle;
        this.keyFormat = keyFormat;
    }

    @Override
    public final PrimitiveManager getUntypedManager() {
        return new PrivatePrimitiveManager(this.keysetHandle, this.keyFormat, this.keysetHandle.getFirstPrimitiveClass());
    }

    @Override
    public final Class getImplementingClass() {
        return this.keysetHandle.getClass();
    }

    @Override
    public final Set supportedPrimitives() {
        return this.keysetHandle.getSupportedPrimitives();
    }

    /**
     * An IllegalArgumentException from constructing the manager is rethrown as a
     * GeneralSecurityException, keeping the original as its cause.
     */
    @Override
    public final PrimitiveManager getManager(Class cls) throws GeneralSecurityException {
        try {
            return new PrivatePrimitiveManager(this.keysetHandle, this.keyFormat, cls);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("Primitive type not supported", e);
        }
    }

    @Override
    public final Class getPublicManagerClass() {
        return this.keyFormat.getClass();
    }
}
