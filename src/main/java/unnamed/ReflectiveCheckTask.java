/*
 * Calls a reflected method with a null receiver, passing the context's target, and records the
 * Boolean result as a check code on the signal builder.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveCheckTask extends AbstractTask {
    public ReflectiveCheckTask(InvokeContext invokeContext, String str, String str2, SignalBuilder signalBuilder, int i, int i2) {
        // The superclass receives fixed strings and a fixed final int rather than the caller's
        // strings and last int.
        super(invokeContext, "WepZYnT/MXyJE28LKN26NT6D3mAA2J2spDFApE1ixrQxTNXRg7wshW7BC/EU90LT", "sjYkfzJTuYKxh1jvZaP9n5dx9JGmzJotOUC/vdvgi4M=", signalBuilder, i, 73);
    }

    @Override
    public final void execute() throws IllegalAccessException {
        // Result codes: 2 when the call returns true, 1 when false, 3 when it throws
        try {
            // Only InvocationTargetException is caught; other failures, such as a null or
            // non-Boolean result, reach the caller instead of being recorded.
            Boolean bool = (Boolean) method.invoke(null, new Object[]{invokeContext.getTarget()});
            this.signalBuilder.setCheckResult(bool.booleanValue() ? 2 : 1);
        } catch (InvocationTargetException e) {
            this.signalBuilder.setCheckResult(3);
        }
    }
}
