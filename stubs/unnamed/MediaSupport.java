// Stands in for ExoPlayer internals (BaseAudioProcessor, AudioFormat, Util, the asynchronous
// MediaCodec adapter and its factory types) that the media fragments call. Compile-only.
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

final class AudioFormatSpec {
    static final AudioFormatSpec NOT_SET = new AudioFormatSpec(-1, -1, -1);
    final int sampleRate;
    final int channelCount;
    final int encoding;

    AudioFormatSpec(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }
}

final class UnsupportedAudioFormatException extends Exception {
    UnsupportedAudioFormatException(AudioFormatSpec format) {
        super("Unhandled input format: encoding " + format.encoding);
    }
}

abstract class AudioProcessorBase {
    AudioFormatSpec inputFormat = AudioFormatSpec.NOT_SET;

    ByteBuffer replaceOutputBuffer(int size) {
        return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
    }

    abstract void convert(ByteBuffer input);
    abstract AudioFormatSpec configure(AudioFormatSpec format) throws UnsupportedAudioFormatException;
}

interface TrackFormat {}

final class MediaUtil {
    static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}

final class PlatformUtil {
    static String formatInvariant(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}

interface CodecAdapterFactory {}

class ValueSupplier {
    final int trackType;

    ValueSupplier(int trackType) {
        this.trackType = trackType;
    }
}

final class CallbackThreadSupplier extends ValueSupplier {
    CallbackThreadSupplier(int trackType) { super(trackType); }
}

final class QueueingThreadSupplier extends ValueSupplier {
    QueueingThreadSupplier(int trackType) { super(trackType); }
}

final class CodecInfo {
    String name;
}

final class CodecConfiguration {
    CodecInfo codecInfo;
    MediaFormat mediaFormat;
    Surface surface;
}

final class AsyncCodecAdapter {
    final MediaCodec codec;
    final HandlerThread callbackThread;
    final HandlerThread queueingThread;

    AsyncCodecAdapter(MediaCodec codec, HandlerThread callbackThread, HandlerThread queueingThread, boolean synchronizeCodecInteractions, Object bufferEnqueuer) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.queueingThread = queueingThread;
    }

    static String createCallbackThreadLabel(int trackType) {
        return "MediaCodecAsyncAdapter:" + trackType;
    }

    static String createQueueingThreadLabel(int trackType) {
        return "MediaCodecQueueingThread:" + trackType;
    }

    /**
     * The crypto argument and both threads are ignored, and the codec is configured with no crypto
     * and started at once, whereas ExoPlayer's adapter also starts its callback and queueing
     * threads first.
     */
    static void initialize(AsyncCodecAdapter adapter, MediaFormat format, Surface surface, Object crypto, int flags) {
        adapter.codec.configure(format, surface, null, flags);
        adapter.codec.start();
    }

    /**
     * Only the codec is released and both threads are left as they are, unlike ExoPlayer's
     * adapter, which also shuts its threads down.
     */
    void release() {
        codec.release();
    }
}
