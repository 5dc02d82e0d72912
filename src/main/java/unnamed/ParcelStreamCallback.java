/*
 * Binder interface that delivers a ResultPayload or a ParcelFileDescriptor.
 */
package unnamed;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;

public interface ParcelStreamCallback extends IInterface
{
    void sendResult(final ResultPayload result);

    void sendFileDescriptor(final ParcelFileDescriptor descriptor);
}
