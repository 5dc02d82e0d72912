/*
 * Binder interface that receives results as wrapped data with a string, bytes, a code, an int
 * array, a count, or a completion signal.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallback extends IInterface {
  void onDataReady(ObjectWrapper wrapper, String str);

  void onBytes(byte[] bytes);

  void onCode(int i);

  void onIntArray(int[] values);

  void onCount(int i);

  void onDone();
}
