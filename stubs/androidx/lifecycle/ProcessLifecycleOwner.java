// Stand-in for AndroidX's ProcessLifecycleOwner: on first use (per Application, as each test run
// starts a new one) it counts the app's started activities (ActivityLifecycleCallbacks on it) and
// dispatches ON_START when the first one starts (the app comes to the foreground) and ON_STOP when
// the last one stops, to each observer's generated <Class>_LifecycleAdapter.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    private static ProcessLifecycleOwner instance;
    private static Application application;

    private final Map<LifecycleObserver, GeneratedAdapter> adapters = new LinkedHashMap<>();
    private int startedCount;

    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            GeneratedAdapter adapter = adapterFor(observer);
            if (adapter == null) {
                return;
            }
            adapters.put(observer, adapter);
            // As in AndroidX, an observer added while the app is in the foreground is brought up to date.
            if (startedCount > 0) {
                dispatch(adapter, Lifecycle.Event.ON_START);
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            adapters.remove(observer);
        }

        /** Resumes are not followed, so the foreground state is STARTED. */
        @Override
        public Lifecycle.State getCurrentState() {
            return startedCount > 0 ? Lifecycle.State.STARTED : Lifecycle.State.CREATED;
        }
    };

    public static synchronized ProcessLifecycleOwner get() {
        if (instance == null || application != ActivityThread.currentApplication()) {
            instance = new ProcessLifecycleOwner();
            application = ActivityThread.currentApplication();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private static GeneratedAdapter adapterFor(LifecycleObserver observer) {
        for (Class<?> type = observer.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Class<?> adapterClass = Class.forName(type.getName() + "_LifecycleAdapter", true, type.getClassLoader());
                return (GeneratedAdapter) adapterClass.getConstructor(type).newInstance(observer);
            } catch (ClassNotFoundException e) {
                // No adapter generated for this class: try its superclass.
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    private void dispatch(GeneratedAdapter adapter, Lifecycle.Event event) {
        MethodCallsLogger log = new MethodCallsLogger();
        adapter.callMethods(this, event, false, log);
        adapter.callMethods(this, event, true, log);
    }

    private void dispatchAll(Lifecycle.Event event) {
        for (GeneratedAdapter adapter : new ArrayList<>(adapters.values())) {
            dispatch(adapter, event);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            dispatchAll(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount == 0) {
            dispatchAll(Lifecycle.Event.ON_STOP);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
