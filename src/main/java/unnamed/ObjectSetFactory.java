/*
 * Each get() casts the stored provider to SetProvider, so it must be one, and builds a new
 * JsonErrorNotifier from that provider's get() result.
 */
package unnamed;

public final class ObjectSetFactory implements Factory {
    public final Provider object;

    public ObjectSetFactory(Provider provider) {
        this.object = provider;
    }

    @Override
    public final JsonErrorNotifier get() {
        return new JsonErrorNotifier(((SetProvider) this.object).get());
    }
}
