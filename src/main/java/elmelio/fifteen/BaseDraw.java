/*
 * A bitmap with a top-left position that draw paints on a canvas; F15View moves x and y to lay out
 * and slide its tiles.
 */
package elmelio.fifteen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * A bitmap drawn at x, y on a board view.
 */
public class BaseDraw {

    public View view;
    public Bitmap bitmap;
    public int x;
    public int y;

    /**
     * Returns the bitmap scaled to the given size.
     */
    public Bitmap resize(Bitmap bitmap, int levelNumber, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, x, y, null);
        }
    }

    /**
     * Needs a bitmap, unlike draw. A 100x100 bitmap at (200, 100) gives Rect(200, 100, 300, 200).
     */
    public Rect getBounds() {
        return new Rect(x, y, x + bitmap.getWidth(), y + bitmap.getHeight());
    }
}
