/*
 * Subclasses supply the headers; createSession always returns a MapRegistrySession on this
 * registry with the fixed value 2.
 */
package unnamed;

import java.util.Map;

abstract public class AbstractRegistry {

    public abstract Map getHeaders();

    // The argument is not used.
    public final RegistrySession createSession(
            final int methodCode
    ) {
        return new MapRegistrySession(this, 2);
    }
}
