/*
 * Static helpers that format version and capability descriptions and copy a byte range behind the
 * four HEADER bytes.
 */
package unnamed;

public final class ByteUtils {
    public static final int DEFAULT_FLAG = 0;
    public static final byte[] HEADER = {0x00, 0x00, 0x00, 0x01};
    public static final String[] LABELS = {"", "", "", ""};

    public static String formatVersion(int major, int minor, int patch) {
        return String.format("", major, minor, patch);
    }

    public static String describe(int typeResId, boolean apanStart, int majorVersion, int minorVersion,
                           int[] caps, int addr) {
        // LABELS[typeResId] needs typeResId in 0..3, otherwise ArrayIndexOutOfBoundsException.
        StringBuilder sb = new StringBuilder(
                PlatformUtil.formatInvariant("", LABELS[typeResId], majorVersion, minorVersion,
                        apanStart ? 'H' : 'L',
                        addr)
        );

        // exclude trailing zeros for caps
        int i = 6;
        while (i > 0 && caps[i - 1] == 0) i--;
        // i starts at 6, so caps needs at least six entries; {3,1,0,0,0,0} stops at i = 2 and
        // appends caps[0] and caps[1], while all zeros appends nothing.
        for (int j = 0; j < i; j++) {
            sb.append(String.format("", caps[j]));
        }
        return sb.toString();
    }

    /**
     * The result has length + 4 bytes, so length 10 gives 14 bytes; offset + length past the end
     * of buffer throws.
     */
    public static byte[] prependHeader(byte[] buffer, int offset, int length) {
        byte[] result = new byte[length + 4];
        System.arraycopy(HEADER, 0, result, 0, 4);
        System.arraycopy(buffer, offset, result, 4, length);
        return result;
    }
}
