// Stand-in for AndroidX's ProcessLifecycleOwner: on first use (per Application, as each test run
// starts a new one) it counts the app's started activities (ActivityLifecycleCallbacks on it) and
// dispatches ON_START when the first one starts (the app comes to the foreground) and ON_STOP when
// the last one stops, to each observer's generated <Class>_LifecycleAdapter.
package unnamed;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ProcessLifecycle implements LifecycleHolder, Application.ActivityLifecycleCallbacks {
    private static ProcessLifecycle instance;
    private static Application application;

    private final List<GeneratedLifecycleAdapter> adapters = new ArrayList<>();
    private int startedCount;

    private final LifecycleBase lifecycle = new LifecycleBase() {
        @Override
        public void addObserver(LifecycleWatcher observer) {
            GeneratedLifecycleAdapter adapter = adapterFor(observer);
            if (adapter == null) {
                return;
            }
            adapters.add(adapter);
            // As in AndroidX, an observer added while the app is in the foreground is brought up to date.
            if (startedCount > 0) {
                dispatch(adapter, LifecycleBase.Event.ON_START);
            }
        }
    };

    public static synchronized ProcessLifecycle instance() {
        if (instance == null || application != ActivityThread.currentApplication()) {
            instance = new ProcessLifecycle();
            application = ActivityThread.currentApplication();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    @Override
    public LifecycleBase lifecycle() {
        return lifecycle;
    }

    private static GeneratedLifecycleAdapter adapterFor(LifecycleWatcher observer) {
        for (Class<?> type = observer.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Class<?> adapterClass = Class.forName(type.getName() + "_LifecycleAdapter", true, type.getClassLoader());
                return (GeneratedLifecycleAdapter) adapterClass.getConstructor(type).newInstance(observer);
            } catch (ClassNotFoundException e) {
                // No adapter generated for this class: try its superclass.
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    private void dispatch(GeneratedLifecycleAdapter adapter, LifecycleBase.Event event) {
        MethodCallLog log = new MethodCallLog();
        adapter.callMethods(this, event, false, log);
        adapter.callMethods(this, event, true, log);
    }

    private void dispatchAll(LifecycleBase.Event event) {
        for (GeneratedLifecycleAdapter adapter : new ArrayList<>(adapters)) {
            dispatch(adapter, event);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            dispatchAll(LifecycleBase.Event.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount == 0) {
            dispatchAll(LifecycleBase.Event.ON_STOP);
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
