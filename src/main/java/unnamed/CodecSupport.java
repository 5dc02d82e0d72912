/*
 * Abstraction over the device codec list: a codec count, indexed MediaCodecInfo lookup, format and
 * encoder support checks, and hardware acceleration.
 */
package unnamed;

import android.media.MediaCodecInfo;

public interface CodecSupport {



    MediaCodecInfo getCodecInfoAt(int index);

    boolean isFormatSupported(String name, String mime, MediaCodecInfo.CodecCapabilities formatSupportResult);

    boolean isEncoderSupported(String name, String mime, MediaCodecInfo.CodecCapabilities formatSupportResult);

    boolean isHardwareAccelerated();

    int getCodecCount();
}
