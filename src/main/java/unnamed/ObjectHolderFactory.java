/*
 * Each get() checks that the static Modules.config has been set and wraps it in a new ValueHolder,
 * so every call returns a separate holder.
 */
package unnamed;

public final class ObjectHolderFactory implements Factory {
    public final Provider object;

    public ObjectHolderFactory(Provider provider) {
        this.object = provider;
    }

    @Override
    public final Object get() {
        ModuleConfig config = Modules.config;
        Preconditions.checkNotNull(config);
        return new ValueHolder(config);
    }
}
