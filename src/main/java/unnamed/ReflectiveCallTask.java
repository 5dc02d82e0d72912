/*
 * A task that, on execute, records -1 with the tracker and then records the Long returned by
 * calling the reflected method with the current platform value. The constructor sends fixed
 * strings and the number 12 to the superclass in place of its own text arguments.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveCallTask extends AbstractTask {
    public ReflectiveCallTask(InvokeContext invokeContext, String text, String extraText, ConfigBuilder configBuilder, int index, int unusedIndex) {
        super(invokeContext, "Ls+ZUCEdSGy+47NpfWc5WNy2WCTB2lhysvWY8PCvkdyqiw8HkO3XVSxwPIsY4tvv", "1yJaDnXEM3em29nHb3kYjIOvpW6Mkce5Fji3syGd7T0=", configBuilder, index, 12);
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        tracker.record(-1L);
        // invoke with a null target treats the method as static. The result must be a Long, or the
        // cast throws ClassCastException.
        tracker.record((Long) this.reflectedMethod.invoke(null, new Object[]{platform.getCurrent()}));
    }
}
