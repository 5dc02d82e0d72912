// Stand-in for butterknife's Unbinder: nothing here unbinds, so unbind() does nothing.
package butterknife;

public interface Unbinder {
    default void unbind() {
    }
}
