// Stand-in for the ads SDK's initialization status: the state of each mediation adapter by class name.
package unnamed;

import java.util.Map;

public interface InitStatus {
    Map<String, AdapterState> getAdapterStatuses();
}
