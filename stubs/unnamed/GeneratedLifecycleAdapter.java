// Stand-in for AndroidX lifecycle's GeneratedAdapter: the annotation processor's dispatcher of one
// observer class (e.g. BasicAppController_LifecycleAdapter).
package unnamed;

public interface GeneratedLifecycleAdapter {
    void callMethods(LifecycleHolder owner, LifecycleBase.Event event, boolean onAny, MethodCallLog logger);
}
