/*
 * Concrete FutureBase that adds no behavior of its own.
 */
package unnamed;

public class DefaultFuture extends FutureBase {
}
