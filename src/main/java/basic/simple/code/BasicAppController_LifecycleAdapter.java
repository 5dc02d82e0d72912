package basic.simple.code;

import unnamed.GeneratedLifecycleAdapter;
import unnamed.LifecycleBase;
import unnamed.LifecycleHolder;
import unnamed.MethodCallLog;

/**
 * Routes process lifecycle events to BasicAppController; only ON_START, sent to
 * onMoveToForeground, is handled.
 */
public class BasicAppController_LifecycleAdapter implements GeneratedLifecycleAdapter {
  public final BasicAppController mReceiver;

  public BasicAppController_LifecycleAdapter(BasicAppController receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleHolder owner, LifecycleBase.Event event, boolean onAny, MethodCallLog logger) {
    boolean hasLogger = logger != null;
    // The ON_ANY pass has nothing to dispatch.
    if (onAny) {
      return;
    }
    if (event == LifecycleBase.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
        mReceiver.onMoveToForeground();
      }
    }
  }
}
