/*
 * A RecyclerView holder that keeps a row's thumbnail image and title text, so binding code can set
 * them without looking the views up again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import xray.qr.light.scanner.R;

public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
  public ImageView thumbnail;
  public TextView title;

  /**
   * Both views are looked up once, at construction.
   */
  public ThumbnailViewHolder(View itemView) {
    super(itemView);
    // Both fields are null if the item layout lacks these ids.
    thumbnail = itemView.findViewById(R.id.thumbnail);
    title = itemView.findViewById(R.id.title);
  }
}
