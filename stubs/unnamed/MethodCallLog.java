// Stand-in for AndroidX lifecycle's MethodCallsLogger: lets each observer method run once per event
// even when several generated adapters of a class hierarchy list it.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MethodCallLog {
    private final Map<String, Integer> calledMethods = new HashMap<>();

    public boolean approveCall(String name, int type) {
        Integer mask = calledMethods.get(name);
        int previous = mask != null ? mask : 0;
        calledMethods.put(name, previous | type);
        return (previous & type) == 0;
    }
}
