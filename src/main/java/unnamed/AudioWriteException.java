/*
 * Checked exception recording a failed audio track write: its error code, which is also put in the
 * message, the track format, and whether a retry is allowed.
 */
package unnamed;

public final class AudioWriteException extends Exception {
    public final TrackFormat audioFormat;
    public final int errorCode;
    public final boolean retryable;

    public AudioWriteException(int errorCode, TrackFormat audioFormat, boolean retryable) {
        super("AudioTrack write failed: " + errorCode);
        this.retryable = retryable;
        this.errorCode = errorCode;
        this.audioFormat = audioFormat;
    }
}
