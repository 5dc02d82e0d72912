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
   * Both views are looked up once, at construction. The title id comes from a different R class
   * than the thumbnail id.
   */
  public ThumbnailViewHolder(View itemView) {
    super(itemView);
    thumbnail = itemView.findViewById(R.id.thumbnail);
    title = itemView.findViewById(butterknife.R.id.title);
  }
}
