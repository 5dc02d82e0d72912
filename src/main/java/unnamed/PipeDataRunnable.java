/*
 * Writes a byte array to an output stream as a four-byte big-endian length followed by the bytes,
 * as a Runnable. An IOException is logged and reported instead of being thrown. The stream is
 * always closed, through the DataOutputStream wrapper once it exists and directly otherwise.
 */
package unnamed;

import android.os.Parcelable;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PipeDataRunnable implements Runnable {
    public final OutputStream stream;
    public final byte[] data;

    public PipeDataRunnable(OutputStream outputStream, byte[] bytes) {
        this.stream = outputStream;
        this.data = bytes;
    }

    @Override
    public final void run() {
        OutputStream outputStream = this.stream;
        byte[] bytes = this.data;
        Parcelable.Creator<LargeParcel> creator = LargeParcel.CREATOR;
        DataOutputStream dataOutputStream = null;
        try {
            dataOutputStream = new DataOutputStream(outputStream);
            // Length prefix followed by the payload
            dataOutputStream.writeInt(bytes.length);
            // A reader takes the int first, for example 300, and then reads exactly that many
            // bytes.
            dataOutputStream.write(bytes);
        } catch (IOException e) {
            AppLogger.e("Error transporting the ad response", e);
            AppSingletons.getInstance().reportError(e, "LargeParcelTeleporter.pipeData.1");
        } finally {
            if (dataOutputStream == null) {
                StreamUtils.closeQuietly(outputStream);
            } else {
                StreamUtils.closeQuietly(dataOutputStream);
            }
        }
    }
}
