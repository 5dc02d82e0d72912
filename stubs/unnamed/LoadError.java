// Stand-in for the ads SDK's load error.
package unnamed;

public class LoadError extends AdFailure {
    public LoadError(String message) {
        super(message);
    }
}
