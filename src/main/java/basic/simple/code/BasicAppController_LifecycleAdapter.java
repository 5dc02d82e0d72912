/*
 * Relays process lifecycle events to BasicAppController: callMethods ignores the ON_ANY pass and
 * calls onMoveToForeground only on ON_START.
 */
package basic.simple.code;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BasicAppController_LifecycleAdapter implements GeneratedAdapter {
  public final BasicAppController mReceiver;

  public BasicAppController_LifecycleAdapter(BasicAppController receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // With a logger present, the call runs only if the logger approves it; without one it always
      // runs.
      if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
        mReceiver.onMoveToForeground();
      }
    }
  }
}
