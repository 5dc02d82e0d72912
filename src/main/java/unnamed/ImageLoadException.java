/*
 * Value holder pairing an image load failure category with its underlying Throwable; it does not
 * extend Throwable itself.
 */
package unnamed;

public class ImageLoadException {
    public enum ErrorType {
        IO_ERROR, DECODING_ERROR, NETWORK_DENIED, OUT_OF_MEMORY, UNKNOWN
    }

    public final ErrorType type;
    public final Throwable cause;

    public ImageLoadException(ErrorType type, Throwable cause)
    {
        this.type = type;
        this.cause = cause;
    }
}
