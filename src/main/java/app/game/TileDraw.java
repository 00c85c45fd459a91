/*
 * Draws one cell of a 4x4 tile puzzle whose picture comes from a level image. resize builds the
 * tile's bitmap by painting a wooden button background, then the level image scaled to four tiles
 * wide and four high. The image is shifted so that the cell for position lands in the bitmap. draw
 * paints through the base class and adds a translucent white square when highlighted is set.
 */
package app.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import elmelio.fifteen.BaseDraw;
import elmelio.fifteen.R;

public class TileDraw extends BaseDraw {

    public boolean highlighted = false;
    /**
     * White at alpha 100 of 255 with a fill style, created once in the constructor and reused on
     * every draw.
     */
    public Paint highlightPaint;

    /**
     * Sets which cell of the level image this tile shows: position p is column (p - 1) % 4 and row
     * (p - 1) / 4.
     */
    public int position = 1; // 1-16
    public int levelNumber = 1; // 1-40

    @Override
    public Bitmap resize(Bitmap bitmap, int levelNumber, int tileWidth, int tileHeight) {
        // The passed bitmap is recycled before the new one is made, so nothing may draw or read
        // the old bitmap after this call.
        if (bitmap != null) {
            bitmap.recycle();
        }

        // The new bitmap is exactly one tile in size, and the Canvas on it clips the oversized
        // level image to that area.
        Bitmap tile = Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tile);

        // draw button background
        Drawable buttonDrawable = this.view.getResources().getDrawable(R.drawable.wooden_button);
        buttonDrawable.setBounds(0, 0, tileWidth, tileHeight);
        // The button background is painted first, so the level image drawn next lies on top of it.
        buttonDrawable.draw(canvas);

        // draw level icon
        Drawable levelDrawable = null;
        // The switch reads the levelNumber field set in the constructor; a value outside 1 to 40
        // leaves levelDrawable null, and setBounds below throws NullPointerException.
        switch (this.levelNumber) {
            case 1:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_01);
                break;
            case 2:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_02v2);
                break;
            case 3:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_03v3);
                break;
            case 4:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_04v3);
                break;
            case 5:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_05v3);
                break;
            case 6:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_06v4);
                break;
            case 7:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_07);
                break;
            case 8:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_08);
                break;
            case 9:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_09);
                break;
            case 10:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_10);
                break;
            case 11:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_11);
                break;
            case 12:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_12);
                break;
            case 13:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_13);
                break;
            case 14:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_14);
                break;
            case 15:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_15);
                break;
            case 16:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_16);
                break;
            case 17:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_17);
                break;
            case 18:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_18);
                break;
            case 19:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_19);
                break;
            case 20:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_20);
                break;
            case 21:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_21);
                break;
            case 22:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_22);
                break;
            case 23:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_23);
                break;
            case 24:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_24v2);
                break;
            case 25:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_25);
                break;
            case 26:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_26);
                break;
            case 27:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_27);
                break;
            case 28:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_28);
                break;
            case 29:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_29v3);
                break;
            case 30:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_30);
                break;
            case 31:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_31);
                break;
            case 32:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_32);
                break;
            case 33:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_33);
                break;
            case 34:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_34);
                break;
            case 35:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_35);
                break;
            case 36:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_36);
                break;
            case 37:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_37v2);
                break;
            case 38:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_38);
                break;
            case 39:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_39);
                break;
            case 40:
                levelDrawable = this.view.getResources().getDrawable(R.drawable.l_40);
                break;
        }

        // draw the level specific tile
        // 1: xpos = 0, ypos = 0;
        // 2: xpos = -width, ypos = 0;
        // 5: xpos = 0, ypos = -height
        int xpos = (-1) * ((position - 1) % 4) * tileWidth;
        int ypos = (-1) * ((position - 1) / 4) * tileHeight;
        // For position 16, both offsets are minus three tiles, so the rectangle runs from (-3w,
        // -3h) to (w, h) and only the image's bottom-right cell lands inside the bitmap.
        Rect levelRect = new Rect(xpos, ypos, xpos + tileWidth * 4, ypos + tileHeight * 4);
        levelDrawable.setBounds(levelRect);
        levelDrawable.draw(canvas);

        return tile;
    }

    public TileDraw(View view, int levelNumber, int position) {
        // resize loads its drawables through this view's resources.
        this.view = view;
        this.levelNumber = levelNumber;
        this.position = position;

        highlightPaint = new Paint();
        highlightPaint.setColor(Color.WHITE);
        highlightPaint.setAlpha(100);
        highlightPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas)
    {
        // The base class paints the tile before the overlay, so the highlight sits on top.
        super.draw(canvas);

        // With no bitmap there is no width to inset from, so the overlay is skipped.
        if (highlighted && bitmap != null) {
            int size = bitmap.getWidth();
            // The overlay is inset by a tenth of the width on each side, so a 100-pixel tile gets
            // a square from x + 10 to x + 90. The height reuses the width, which treats the tile
            // as square.
            int inner = size / 10;
            canvas.drawRect(new Rect(x + inner, y + inner, x + size - inner, y + size - inner), highlightPaint);
        }
    }

}
