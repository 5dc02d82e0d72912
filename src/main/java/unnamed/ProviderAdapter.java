/*
 * Exposes a ValueSource as an ObjectProvider; each get call runs produce again.
 */
package unnamed;

public final class ProviderAdapter implements ObjectProvider {
    public final ValueSource source;

    public ProviderAdapter(ValueSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return source.produce();
    }
}
