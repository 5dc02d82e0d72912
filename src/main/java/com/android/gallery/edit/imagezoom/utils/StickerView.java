/*
 * Draws a set of bitmap stickers over the view and lets the user move, rotate-and-scale or delete
 * them by touch. addSticker wraps each bitmap in a StickerItem and stores it under a rising
 * counter in an insertion-ordered map, which onDraw paints in order. On touch down, onTouchEvent
 * hit-tests each sticker's delete, rotate and body areas and records a mode and a selected
 * sticker. Each move then applies the distance since the last event until the gesture ends.
 */
package com.android.gallery.edit.imagezoom.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;

import unnamed.StickerItem;

public class StickerView extends View {

    /**
     * The sticker last touched on its body or rotate area. A touch down that hits no sticker
     * clears it.
     */
    public StickerItem currentSticker;

    public Paint bitmapPaint = new Paint();
    /**
     * Keys come from stickerCounter and start at 1. Insertion order sets both the drawing order
     * and the hit-test order.
     */
    public LinkedHashMap<Integer, StickerItem> stickers = new LinkedHashMap<>();
    /**
     * Only ever incremented, so a key is not reused after a sticker is removed or the map is
     * cleared.
     */
    public int stickerCounter;

    /**
     * One of the MODE_ constants. Touch down sets it, and the end of a gesture or a finished
     * deletion resets it to MODE_NONE.
     */
    public int mode;
    public static int MODE_NONE = 0;
    public static int MODE_DRAG = 1;
    public static int MODE_DELETE = 2;
    public static int MODE_ZOOM = 3;
    public Context context;

    // touch position
    public float lastX;
    public float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void addSticker(Bitmap bitmap) {
        StickerItem item = new StickerItem(getContext());
        item.init(bitmap, this);
        if (currentSticker != null) {
            currentSticker.selected = false;
        }
        // The pre-increment makes the first key 1, which the deleteId > 0 check in onTouchEvent
        // depends on.
        stickers.put(++stickerCounter, item);
        invalidate();
    }

    public void clearStickers() {
        stickers.clear();
        invalidate();
    }

    public Paint borderPaint = new Paint();

    public final void initView(Context context) {
        this.context = context;
        mode = MODE_NONE;
        //init paint
        borderPaint.setColor(Color.RED);
        borderPaint.setAlpha(100);
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return stickers;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Later entries are drawn after earlier ones, so they appear on top.
        for (Integer key : stickers.keySet()) {
            StickerItem item = stickers.get(key);
            item.draw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);

        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();

        int deleteId = -1;

        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // Every sticker is tested and none stops the loop, so where areas overlap, the
                // last matching sticker in map order decides the mode and the selection.
                for (Integer key : stickers.keySet()) {
                    StickerItem item = stickers.get(key);

                    if (item.deleteRect.contains(x, y)) {
                        deleteId = key;
                        mode = MODE_DELETE;
                    } else if (item.rotateRect.contains(x, y)) {
                        if (currentSticker != null)
                            currentSticker.selected = false;

                        currentSticker = item;
                        item.selected = true;
                        mode = MODE_ZOOM;
                        lastX = event.getX();
                        lastY = event.getY();
                        handled = true;
                    } else if (item.bodyRect.contains(x, y)) {
                        if (currentSticker != null)
                            currentSticker.selected = false;

                        currentSticker = item;
                        item.selected = true;
                        mode = MODE_DRAG;
                        lastX = event.getX();
                        lastY = event.getY();
                        handled = true;
                    } else {
                        // any sticker whose delete icon was not hit consumes the event
                        handled = true;
                    }
                }
                // No sticker was hit, so the selected one is deselected.
                if (currentSticker != null && mode == MODE_NONE) {
                    currentSticker.selected = false;
                    currentSticker = null;
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Example: a touch down at (100, 100) and a move to (110, 105) translate by (10,
                // 5). A next move to (115, 105) translates by only (5, 0), because lastX and lastY
                // are updated after each move.
                if (mode == MODE_DRAG) {
                    float dx = x - lastX;
                    float dy = y - lastY;
                    if (currentSticker != null) {
                        currentSticker.translate(dx, dy);
                        invalidate();
                    }
                } else if (mode == MODE_ZOOM) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    if (currentSticker != null) {

                        // Receives the previous point and the delta since it, not the point where
                        // the gesture started.
                        currentSticker.rotateAndScale(lastX, lastY, dx, dy);
                        invalidate();
                    }
                } else {
                    // Moves with neither drag nor zoom mode are consumed and change nothing.
                    return true;
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Touch down never resets the mode itself, so this reset is what lets the
                // MODE_NONE check after the hit-test loop detect a miss.
                mode = MODE_NONE;
                return false;
        }

        // delete the selected sticker
        if (deleteId > 0 && mode == MODE_DELETE) {
            stickers.remove(deleteId);
            mode = MODE_NONE;
            invalidate();
        }

        return handled;
    }

}
