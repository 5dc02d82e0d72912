/*
 * Stateless AccessPolicy, used through its single shared INSTANCE.
 */
package unnamed;

public final class AlwaysAllowPolicy implements AccessPolicy {

    /**
     * Объект-синглтон.
     */
    public static final AlwaysAllowPolicy INSTANCE = new AlwaysAllowPolicy();
}
