/*
 * Builds a new ExperimentData on every get, from the static module config, the ad settings and
 * string supplied by their providers, and a session.
 */
package unnamed;

public final class ExperimentDataFactory implements Factory {
    public final Provider clockProvider;
    public final Provider adProvider;
    public final Provider sessionProvider;
    public final Provider stringProvider;

    public ExperimentDataFactory(Provider clockProvider, Provider adProvider, Provider sessionProvider, Provider stringProvider) {
        this.clockProvider = clockProvider;
        this.adProvider = adProvider;
        this.sessionProvider = sessionProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public final Object get() {
        ModuleConfig config = Modules.MODULE_CONFIG;
        Preconditions.checkNotNull(config);
        AdSettings adSettings = (AdSettings) this.adProvider.get();
        // sessionProvider must be a SessionModule, because it is cast and asked for provideSession
        // directly instead of through get.
        SessionInfo session = ((SessionModule) this.sessionProvider).provideSession();
        return new ExperimentData(config, adSettings, session, (String) this.stringProvider.get());
    }
}
