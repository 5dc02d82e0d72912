// Stand-in for the ads SDK's initialization-complete listener.
package unnamed;

public interface InitListener {
    void onInitialized(InitStatus status);
}
