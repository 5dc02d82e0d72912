/*
 * Builds an AsyncCodecAdapter for the codec named in a CodecConfiguration. createCodec opens the
 * MediaCodec by name and creates two HandlerThreads, each named from the trackType of one
 * supplier. It then initializes the adapter with the configured format and surface. If any step
 * throws, whatever already exists is released and the exception goes on to the caller.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.HandlerThread;
import android.os.Trace;

import java.io.IOException;

public final class CodecFactory implements CodecAdapterFactory {
    public final ValueSupplier primaryFactory;
    public final ValueSupplier secondaryFactory;

    /**
     * Both suppliers get the same track type i, so the callback and queueing threads carry labels
     * for one track.
     */
    public CodecFactory(int i, boolean z) {
        CallbackThreadSupplier callbackSupplier = new CallbackThreadSupplier(i);
        QueueingThreadSupplier queueingSupplier = new QueueingThreadSupplier(i);
        this.primaryFactory = callbackSupplier;
        this.secondaryFactory = queueingSupplier;
    }

    public static HandlerThread createCodecThread(int i) {
        StringBuilder sb = new StringBuilder(AsyncCodecAdapter.createCallbackThreadLabel(i));
        return new HandlerThread(sb.toString());
    }

    public static HandlerThread createOutputThread(int i) {
        StringBuilder sb = new StringBuilder(AsyncCodecAdapter.createQueueingThreadLabel(i));
        return new HandlerThread(sb.toString());
    }

    public final AsyncCodecAdapter createCodec(CodecConfiguration configuration) throws IOException {
        String str = configuration.codecInfo.name;
        AsyncCodecAdapter adapter = null;
        MediaCodec mediaCodec = null;
        try {
            String valueOf = String.valueOf(str);
            // Capacity 12 matches the length of the "createCodec:" prefix, so the builder never
            // grows.
            StringBuilder sb = new StringBuilder(valueOf.length() + 12);
            sb.append("createCodec:");
            sb.append(valueOf);
            String str2 = sb.toString();
            Trace.beginSection(str2);
            mediaCodec = MediaCodec.createByCodecName(str);
            // The casts hold because the constructor always stores these two concrete supplier
            // types.
            adapter = new AsyncCodecAdapter(mediaCodec, createCodecThread(((CallbackThreadSupplier) this.primaryFactory).trackType), createOutputThread(((QueueingThreadSupplier) this.secondaryFactory).trackType), false, null);
            Trace.endSection();
            AsyncCodecAdapter.initialize(adapter, configuration.mediaFormat, configuration.surface, null, 0);
            return adapter;
        } catch (Exception e) {
            if (adapter == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                adapter.release();
            }
            throw e;
        }
    }
}
