// Stand-in for the ads SDK's per-adapter status.
package unnamed;

public interface AdapterState {
    String getDescription();

    int getLatency();
}
