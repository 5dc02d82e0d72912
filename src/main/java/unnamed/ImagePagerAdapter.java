package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.gallery.model.PhotoData;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

/**
 * One full image per page, decoded from its file and sampled down to the screen size. The viewer
 * passes its photos and a listener told of page taps; the vault passes plain file paths.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final Context context;
    private List<PhotoData> photos;
    private List<String> paths;
    private ImageToolbarListener listener;

    public ImagePagerAdapter(Context context, List<PhotoData> photos, ImageToolbarListener listener) {
        this.context = context;
        this.photos = photos;
        this.listener = listener;
    }

    public ImagePagerAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    private String getPath(int position) {
        return photos != null ? photos.get(position).getFilePath() : paths.get(position);
    }

    @Override
    public int getCount() {
        List<?> list = photos != null ? photos : paths;
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(decodeSampled(getPath(position)));
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.OnImageToolbar(v);
            }
        });
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** The largest power-of-two reduction that still covers the screen; null if it cannot be decoded. */
    private Bitmap decodeSampled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int sample = 1;
        while (options.outWidth / (sample * 2) >= metrics.widthPixels
                && options.outHeight / (sample * 2) >= metrics.heightPixels) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return decode(path, options);
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
