/*
 * Base64 encode and decode over android.util.Base64, with webSafe choosing between the two flag
 * sets noted on encode.
 */
package unnamed;

import android.util.Base64;

public final class Base64Util {

    // Flags: 2 = NO_WRAP, 11 = NO_PADDING | NO_WRAP | URL_SAFE
    public static String encode(byte[] input, boolean webSafe) {

        return Base64.encodeToString(input, true != webSafe ? 2 : 11);
    }

    public static byte[] decode(String input, boolean webSafe) {
        byte[] result = Base64.decode(input, true != webSafe ? 2 : 11);

        // Non-empty input that decodes to no bytes is treated as a failure rather than returned as
        // an empty array.
        if (result.length == 0 && input.length() > 0) {
            throw new IllegalArgumentException("Unable to decode " + input);
        }

        return result;
    }
}
