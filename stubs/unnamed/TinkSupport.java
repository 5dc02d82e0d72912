// Stands in for Tink internals (KeyManager, KeyManagerContainer, PrivateKeyManager types) that the
// Tink fragments call. Compile-only.
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Set;

interface KeyInput {}
interface KeyMessage {}

interface KeyProcessor {
    KeyMessage parse(KeyInput input) throws GeneralSecurityException;
    void validate(KeyMessage message) throws GeneralSecurityException;
    KeyMessage create(KeyMessage message) throws GeneralSecurityException;
}

interface Primitive {
    Class getPrimitiveClass();
}

interface PrivateKeyType {
    Class getFirstPrimitiveClass();
    Set getSupportedPrimitives();
}

interface PublicKeyType {}

class PrimitiveManager implements Primitive {
    private final Class primitiveClass;

    PrimitiveManager(Class primitiveClass) {
        this.primitiveClass = primitiveClass;
    }

    public Class getPrimitiveClass() { return primitiveClass; }
}

final class PrivatePrimitiveManager extends PrimitiveManager {
    final PrivateKeyType privateType;
    final PublicKeyType publicType;

    PrivatePrimitiveManager(PrivateKeyType privateType, PublicKeyType publicType, Class primitiveClass) {
        super(primitiveClass);
        this.privateType = privateType;
        this.publicType = publicType;
    }
}

/** Tink's KeyManagerContainer; its implementers use one of two names for each method. */
interface PrimitiveSupport {
    /**
     * Each default calls its partner, so an implementer must override at least one method of each
     * pair, or the call recurses until StackOverflowError; Tink's interface instead leaves these
     * methods abstract.
     */
    default PrimitiveManager getUntypedManager() { return (PrimitiveManager) getWrapped(); }
    default Primitive getWrapped() { return getUntypedManager(); }
    default Class getImplementingClass() { return getWrappedClass(); }
    default Class getWrappedClass() { return getImplementingClass(); }
    default Set supportedPrimitives() { return getSupportedTypes(); }
    default Set getSupportedTypes() { return supportedPrimitives(); }
    default PrimitiveManager getManager(Class type) throws GeneralSecurityException { return (PrimitiveManager) getPrimitive(type); }
    default Primitive getPrimitive(Class type) throws GeneralSecurityException { return getManager(type); }
    default Class getPublicManagerClass() { return getParentType(); }
    default Class getParentType() { return getPublicManagerClass(); }
}
