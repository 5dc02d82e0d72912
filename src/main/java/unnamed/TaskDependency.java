/*
 * Abstract dependency step over an AggregateState: subclasses fill the given sets and report a
 * priority.
 */
package unnamed;

import java.util.Set;

public abstract class TaskDependency {
    public abstract void collectDependencies(AggregateState state, Set current, Set updated);

    public abstract int getPriority(AggregateState state);

    public TaskDependency(HelperKey key) {
        super();
    }
}
