/*
 * Passes a spatialization behavior value straight through to an AudioAttributes builder.
 */
package unnamed;

import android.media.AudioAttributes;

public final class AudioAttributesHelper {

  public static void setSpatializationBehavior(AudioAttributes.Builder builder, int bool) {
      builder.setSpatializationBehavior(bool);
  }
}
