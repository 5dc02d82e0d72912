// Stand-in for Glide (obfuscated copy; also written ImageLoader.with(..).load(..).into(..)): decodes the
// file with BitmapFactory, sampled down to the requested size, into the ImageView on the calling thread.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

public class s20 {
    public static Requests with(Context context) {
        return new Requests();
    }

    public static class Requests {
        public Request load(String path) {
            return new Request(path);
        }

        /** clear: drops what the view shows. */
        public void l(View view) {
            if (view instanceof ImageView) ((ImageView) view).setImageDrawable(null);
        }
    }

    public static class Request {
        private final String path;
        private int width;
        private int height;
        private boolean centerCrop;
        private Drawable placeholder;

        Request(String path) {
            this.path = path;
        }

        /** dontAnimate: nothing is animated here. */
        public Request j() {
            return this;
        }

        /** override: the size to decode at. */
        public Request b0(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** diskCacheStrategy. */
        public Request i(a50 strategy) {
            return this;
        }

        /** skipMemoryCache: nothing is cached. */
        public Request l0(boolean skip) {
            return this;
        }

        /** apply. */
        public Request a(kb0 options) {
            centerCrop |= options.centerCrop;
            return this;
        }

        /** placeholder. */
        public Request d0(Drawable drawable) {
            placeholder = drawable;
            return this;
        }

        public void into(ImageView view) {
            if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            int w = width > 0 ? width : view.getWidth();
            int h = height > 0 ? height : view.getHeight();
            boolean isFile = path != null && new File(path).isFile();
            if (isFile && w > 0 && h > 0) {
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, opts);
                int sample = 1;
                while (opts.outWidth / (sample * 2) >= w && opts.outHeight / (sample * 2) >= h) sample *= 2;
                opts.inSampleSize = sample;
                opts.inJustDecodeBounds = false;
            }
            Bitmap bitmap = isFile ? BitmapFactory.decodeFile(path, opts) : null;
            if (bitmap != null) view.setImageBitmap(bitmap);
            else view.setImageDrawable(placeholder);
        }
    }
}
