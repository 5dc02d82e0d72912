/*
 * Hands events between parts of the app through one PublishSubject per event class, created on
 * first use by post or observe. Observers get only events posted after they subscribe. Owners
 * register their subscriptions with addSubscription and end all of them at once with unsubscribe.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus on RxJava 1: one subject per event class; subscriptions are kept per owner.
 */
public class RxBus {
    private static RxBus instance;
    /**
     * Keyed by exact runtime class. A posted subclass of Foo goes to the subclass's subject, so
     * observe(Foo.class) doesn't see it.
     */
    private final Map<Class<?>, Subject<Object, Object>> subjects = new HashMap<>();
    /**
     * Owners are matched by equals and hashCode.
     */
    private final Map<Object, List<Subscription>> subscriptions = new HashMap<>();

    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    private synchronized Subject<Object, Object> subject(Class<?> eventClass) {
        Subject<Object, Object> subject = subjects.get(eventClass);
        if (subject == null) {
            // The serialized wrapper keeps onNext calls from several threads from overlapping.
            subject = new SerializedSubject<>(PublishSubject.create());
            subjects.put(eventClass, subject);
        }
        return subject;
    }

    public <T> Observable<T> observe(Class<T> eventClass) {
        // ofType casts the stream's items to T for the caller.
        return subject(eventClass).ofType(eventClass);
    }

    public void post(Object event) {
        subject(event.getClass()).onNext(event);
    }

    public synchronized void addSubscription(Object owner, Subscription subscription) {
        List<Subscription> list = subscriptions.get(owner);
        if (list == null) {
            list = new ArrayList<>();
            subscriptions.put(owner, list);
        }
        list.add(subscription);
    }

    /** Ends and forgets every subscription added for the owner. */
    public synchronized void unsubscribe(Object owner) {
        // The list is removed first, so a later addSubscription for the same owner starts a new
        // list.
        List<Subscription> list = subscriptions.remove(owner);
        if (list != null) {
            for (Subscription subscription : list) {
                subscription.unsubscribe();
            }
        }
    }
}
