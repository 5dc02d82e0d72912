// Stand-in for AndroidX lifecycle's Lifecycle: observers and the events dispatched to them.
package unnamed;

public abstract class LifecycleBase {
    public enum Event { ON_START, ON_STOP }

    public abstract void addObserver(LifecycleWatcher observer);
}
