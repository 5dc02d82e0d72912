/*
 * Mutable per-sample record. It pairs one MediaCodec.CryptoInfo, created with the object and never
 * replaced, with integer and timestamp fields that set overwrites together.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoSampleInfo {
    public final MediaCodec.CryptoInfo cryptoInfo;
    public int trackType;
    public int iv;
    public int offset;
    public long presentationTimeUs;
    public int flags;

    public CryptoSampleInfo(){
        this.cryptoInfo = new MediaCodec.CryptoInfo();
    }

    /**
     * The arguments arrive as offset then iv, the reverse of the field order.
     */
    public final void set(int t, int offset, int iv, long presentationTimeUs, int flags){
        this.trackType = t;
        this.offset = offset;
        this.iv = iv;
        this.presentationTimeUs = presentationTimeUs;
        this.flags = flags;
    }
}
