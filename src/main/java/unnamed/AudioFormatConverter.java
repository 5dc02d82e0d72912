/*
 * Audio processor step that rewrites samples into encoding 2 output at two bytes per sample.
 * configure accepts encodings 3, 4, 268435456, 536870912 and 805306368 and keeps the sample rate
 * and channel count. convert first sizes an output buffer for the whole input, then fills it from
 * the input with a per-encoding byte mapping.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class AudioFormatConverter extends AudioProcessorBase {

    // Re-encodes the input samples as 16-bit little-endian PCM
    @Override
    public final void convert(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int remaining = limit - position;
        int outputSize;
        // The first pass only sizes the output: one-byte samples double, four-byte samples halve,
        // two-byte samples keep their size, and three-byte samples become two bytes each. For
        // example, 12 bytes of three-byte samples give 4 + 4 = 8 bytes.
        switch (inputFormat.encoding) {
            case 3:
                outputSize = remaining + remaining;
                break;
            case 4:
                outputSize = remaining / 2;
                break;
            case 268435456:
                outputSize = remaining;
                break;
            case 536870912:
                outputSize = (remaining / 3) + (remaining / 3);
                break;
            case 805306368:
                outputSize = remaining / 2;
                break;
            default:
                throw new IllegalStateException();
        }
        ByteBuffer output = replaceOutputBuffer(outputSize);
        // Reads here use absolute indexes, so the input position moves to its limit only after
        // this pass, marking the input consumed; the output is then flipped for reading.
        switch (inputFormat.encoding) {
            case 3:
                // Each input byte, read as unsigned and reduced by 128, becomes the high byte
                // above a zero low byte, e.g. 200 becomes 72.
                for (int i = position; i < limit; i++) {
                    output.put((byte) 0);
                    output.put((byte) ((inputBuffer.get(i) & 255) - 128));
                }
                break;
            case 4:
                for (int i2 = position; i2 < limit; i2 += 4) {
                    // Floats are clamped to -1..1 and scaled by 32767, so 0.5 becomes 16383 after
                    // truncation; the low byte is written first.
                    short sample = (short) (int) (MediaUtil.clamp(inputBuffer.getFloat(i2), -1.0f, 1.0f) * 32767.0f);
                    output.put((byte) (sample & 255));
                    output.put((byte) ((sample >> 8) & 255));
                }
                break;
            case 268435456:
                // Swaps the two bytes of each pair.
                for (int i3 = position; i3 < limit; i3 += 2) {
                    output.put(inputBuffer.get(i3 + 1));
                    output.put(inputBuffer.get(i3 + 0));
                }
                break;
            case 536870912:
                for (int i4 = position; i4 < limit; i4 += 3) {
                    // Keeps bytes 1 and 2 of each three-byte group and drops byte 0.
                    output.put(inputBuffer.get(i4 + 1));
                    output.put(inputBuffer.get(i4 + 2));
                }
                break;
            case 805306368:
                for (int i5 = position; i5 < limit; i5 += 4) {
                    // Keeps bytes 2 and 3 of each four-byte group.
                    output.put(inputBuffer.get(i5 + 2));
                    output.put(inputBuffer.get(i5 + 3));
                }
                break;
            default:
                throw new IllegalStateException();
        }
        ((Buffer) inputBuffer).position(inputBuffer.limit());
        ((Buffer) output).flip();
    }

    @Override
    public final AudioFormatSpec configure(AudioFormatSpec format) throws UnsupportedAudioFormatException {
        int encoding = format.encoding;
        if (encoding == 3 || encoding == 268435456 || encoding == 536870912 || encoding == 805306368 || encoding == 4) {
            return new AudioFormatSpec(format.sampleRate, format.channelCount, 2);
        }
        // Input already in encoding 2, the output encoding above, returns NOT_SET; any other
        // encoding is rejected.
        if (encoding == 2) {
            return AudioFormatSpec.NOT_SET;
        }
        throw new UnsupportedAudioFormatException(format);
    }
}
