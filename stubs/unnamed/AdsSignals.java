// Stands in for Google Mobile Ads SDK internals around signal gathering: listener dispatch,
// one-method callbacks, bundle writers, Dagger factories and reflective signal tasks, as called by
// the ads fragments in this package. Compile-only: nothing is gathered or sent.
package unnamed;

import android.app.Application;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

/** Calls one listener method on a listener passed as Object. */
interface ListenerCall {
    void call(Object listener);
}

class AbstractEventDispatcher {
    private final Set listeners;

    AbstractEventDispatcher(Set listeners) {
        this.listeners = listeners;
    }

    void dispatch(ListenerCall call) {
        for (Object listener : listeners) {
            call.call(listener);
        }
    }
}

final class AddedCallback implements ListenerCall {
    private final String path;
    AddedCallback(String path) { this.path = path; }
    public void call(Object listener) { ((MediaEventListener) listener).onAdded(path); }
}

final class RemovedCallback implements ListenerCall {
    private final String path;
    RemovedCallback(String path) { this.path = path; }
    public void call(Object listener) { ((MediaEventListener) listener).onRemoved(path); }
}

final class SelectedCallback implements ListenerCall {
    private final String value;
    SelectedCallback(String value) { this.value = value; }
    public void call(Object listener) { ((MediaEventListener) listener).onSelected(value); }
}

final class ChangedCallback implements ListenerCall {
    private final String parent;
    private final String path;
    ChangedCallback(String parent, String path) { this.parent = parent; this.path = path; }
    public void call(Object listener) { ((MediaEventListener) listener).onChanged(parent, path); }
}

interface EventInfoAction { void accept(Object target); }
interface EventInfoTarget { void onEventInfo(EventInfo info); }
interface HostAction { void accept(Object host); }
interface ListenerHost { void setListener(ListenerParams params); }
interface ListenerParams {}
interface Payload {}
interface PayloadConsumer { void consume(Payload payload); }
interface ResultConsumer { void onResult(Object consumer); }

/** A signal writer into a Bundle; implementers name the method either write or apply. */
interface BundleWriter {
    default void write(Object bundle) { apply(bundle); }
    default void apply(Object bundle) { write(bundle); }
}

interface SignalSource {
    ResultFuture fetch();
    int getType();
}

interface AsyncResultSource {
    AsyncResult getFuture();
    int getPriority();
}

interface SchemaConfig { String getSchema(); }

final class SignalMapper implements Transformer {
    static final SignalMapper INSTANCE = new SignalMapper();
    public Object apply(Object signal) { return signal; }
}

interface Mapper { Object apply(Object value); }
interface ResultPair { Object first(); Object second(); }

final class ResultEntry {
    final Object first;
    final Object second;
    ResultEntry(Object first, Object second) { this.first = first; this.second = second; }
}

interface ValueListener { void onValue(Object value); void onComplete(); }
interface ResultHolder { Object getResult(); void release(); }

final class SyncState {
    Object result;
    static void update(SyncState state, Object result) { state.result = result; }
}

interface Dispatcher { void dispatch(Object key, Object data, ResponseCallback callback, ErrorListener errorListener); }
interface ResponseCallback {}
interface ErrorListener {}

final class RequestParams {
    Object key;
    Object data;
}

interface TaskQueue { void begin(); void execute(Runnable task); void finish(); }
interface QueueOwner {}

final class CallbackOwner {
    long time;
    static void runCallback(CallbackOwner owner, long time) { owner.time = time; }
}

interface LifecycleCallbackAction { void dispatchStarted(Application.ActivityLifecycleCallbacks callbacks); }
interface LifecycleTracker {}

interface AccessPolicy {}
interface Tag {}
interface Listener {}
interface RegistrySession {}

final class MapRegistrySession implements RegistrySession {
    final AbstractRegistry registry;
    final int code;
    MapRegistrySession(AbstractRegistry registry, int code) { this.registry = registry; this.code = code; }
}

interface RequestInfo {}
interface CheckContext {}
interface CheckResultCallback {}

// Dagger-style wiring.
interface Factory { Object get(); }
interface Provider { Object get(); }
interface SetProvider extends Provider { Set get(); }
interface SessionModule { SessionInfo provideSession(); }
interface InstanceModule { Object create(); }
interface ObjectProvider { Object get(); }
interface ValueSource { Object produce(); }
interface AdSettings {}
interface SessionInfo {}
final class ModuleConfig {}

final class Modules {
    static final ModuleConfig MODULE_CONFIG = new ModuleConfig();
    static final ModuleConfig config = MODULE_CONFIG;
}

class Preconditions {
    static Object checkNotNull(Object reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }
}

final class ValueHolder {
    final ModuleConfig config;
    ValueHolder(ModuleConfig config) { this.config = config; }
}

final class ExperimentData {
    final ModuleConfig config;
    final AdSettings settings;
    final SessionInfo session;
    final String name;

    ExperimentData(ModuleConfig config, AdSettings settings, SessionInfo session, String name) {
        this.config = config;
        this.settings = settings;
        this.session = session;
        this.name = name;
    }
}

// Reflective signal tasks.
interface InvokeContext { Object getTarget(); }
interface TaskPlatform { Object getCurrent(); }
interface SignalBuilder { void setCheckResult(int result); }
interface TaskTracker { void record(Object value); }
interface TaskBuilder { void setValue(String value); void setFirstValue(long value); void setSecondValue(long value); }

/** Holds the reflected target of a signal task; subclasses override the hook they run through. */
class AbstractTask {
    final InvokeContext invokeContext;
    final Object configBuilder;
    Method method;
    Method reflectedMethod;
    TaskPlatform platform;
    TaskTracker tracker;
    TaskBuilder builder;
    SignalBuilder signalBuilder;

    AbstractTask(InvokeContext invokeContext, String className, String methodName, Object configBuilder, int index, int code) {
        this.invokeContext = invokeContext;
        this.configBuilder = configBuilder;
    }

    void execute() throws IllegalAccessException, InvocationTargetException {}
    void run() throws IllegalAccessException, InvocationTargetException {}
    void invokeMethod() throws IllegalAccessException, InvocationTargetException {}
}

final class ParsedResponse {
    String value;
    long firstValue = -1;
    long secondValue = -1;

    ParsedResponse(String response) {
        this.value = response;
    }
}
interface ResultListener { void onResult(TaskResult result); }
interface ResultHandler { void handle(TaskResult result); }
