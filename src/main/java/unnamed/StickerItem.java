package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * One sticker of the editor's StickerView: a bitmap placed in a rectangle that can be moved,
 * turned and resized. While selected it draws a frame with a delete handle at its top-left
 * corner and a rotate-and-scale handle at its bottom-right corner. The hit rectangles are in
 * view coordinates and follow the turned corners.
 */
public class StickerItem {
    private static final float MIN_SIZE = 24;

    public RectF bodyRect = new RectF();
    public RectF deleteRect = new RectF();
    public RectF rotateRect = new RectF();
    public boolean selected;

    private Bitmap bitmap;
    private final RectF dstRect = new RectF();
    private float angle;
    private final float handleRadius;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rotatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public StickerItem(Context context) {
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2);
        deletePaint.setColor(Color.RED);
        rotatePaint.setColor(Color.BLUE);
    }

    /** Places the bitmap selected in the middle of the parent, half the parent's width at most. */
    public void init(Bitmap bitmap, View parent) {
        this.bitmap = bitmap;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        if (parent.getWidth() > 0 && width > parent.getWidth() / 2f) {
            height = height * parent.getWidth() / 2f / width;
            width = parent.getWidth() / 2f;
        }
        float left = (parent.getWidth() - width) / 2f;
        float top = (parent.getHeight() - height) / 2f;
        dstRect.set(left, top, left + width, top + height);
        angle = 0;
        selected = true;
        updateRects();
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.rotate(angle, dstRect.centerX(), dstRect.centerY());
        canvas.drawBitmap(bitmap, null, dstRect, bitmapPaint);
        if (selected) {
            canvas.drawRect(dstRect, framePaint);
            canvas.drawCircle(dstRect.left, dstRect.top, handleRadius, deletePaint);
            canvas.drawCircle(dstRect.right, dstRect.bottom, handleRadius, rotatePaint);
        }
        canvas.restore();
    }

    public void translate(float dx, float dy) {
        dstRect.offset(dx, dy);
        updateRects();
    }

    /**
     * The handle was at (oldX, oldY) and moved by (dx, dy): the sticker turns by the change of the
     * handle's angle around the centre and grows or shrinks by the change of its distance.
     */
    public void rotateAndScale(float oldX, float oldY, float dx, float dy) {
        float cx = dstRect.centerX();
        float cy = dstRect.centerY();
        double oldDistance = Math.hypot(oldX - cx, oldY - cy);
        double newDistance = Math.hypot(oldX + dx - cx, oldY + dy - cy);
        if (oldDistance == 0 || newDistance == 0) {
            return;
        }
        float scale = (float) (newDistance / oldDistance);
        if (dstRect.width() * scale >= MIN_SIZE && dstRect.height() * scale >= MIN_SIZE) {
            float halfWidth = dstRect.width() * scale / 2f;
            float halfHeight = dstRect.height() * scale / 2f;
            dstRect.set(cx - halfWidth, cy - halfHeight, cx + halfWidth, cy + halfHeight);
        }
        angle += (float) Math.toDegrees(Math.atan2(oldY + dy - cy, oldX + dx - cx) - Math.atan2(oldY - cy, oldX - cx));
        updateRects();
    }

    /** The handles sit on the turned corners; the body is the box around the turned rectangle. */
    private void updateRects() {
        float cx = dstRect.centerX();
        float cy = dstRect.centerY();
        double radians = Math.toRadians(angle);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float hx = dstRect.width() / 2f;
        float hy = dstRect.height() / 2f;
        // Corner (-hx, -hy) turned is the delete handle, (hx, hy) the rotate handle.
        float ax = hx * cos - hy * sin;
        float ay = hx * sin + hy * cos;
        float bx = hx * cos + hy * sin;
        float by = hx * sin - hy * cos;
        deleteRect.set(cx - ax - handleRadius, cy - ay - handleRadius, cx - ax + handleRadius, cy - ay + handleRadius);
        rotateRect.set(cx + ax - handleRadius, cy + ay - handleRadius, cx + ax + handleRadius, cy + ay + handleRadius);
        float ex = Math.max(Math.abs(ax), Math.abs(bx));
        float ey = Math.max(Math.abs(ay), Math.abs(by));
        bodyRect.set(cx - ex, cy - ey, cx + ex, cy + ey);
    }
}
