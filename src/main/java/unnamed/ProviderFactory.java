/*
 * Factory whose get asks the InstanceModule to create an instance on every call.
 */
package unnamed;

public final class ProviderFactory implements Factory {
    public final InstanceModule provider;

    public ProviderFactory(InstanceModule provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return this.provider.create();
    }
}
