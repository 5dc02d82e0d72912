/*
 * Builds a KeyMessage from input by parsing, validating and then creating, in that order. Any
 * GeneralSecurityException propagates to the caller.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeysetHandleWrapper {
    public final KeyProcessor keysetManager;

    public KeysetHandleWrapper(KeyProcessor keysetManager) {
        this.keysetManager = keysetManager;
    }

    public final KeyMessage createPrimitive(KeyInput input) throws GeneralSecurityException {
        final KeyMessage parsed = keysetManager.parse(input);
        // Validation runs on the parsed message before create sees it.
        keysetManager.validate(parsed);
        return keysetManager.create(parsed);
    }
}
