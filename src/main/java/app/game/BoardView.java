/*
 * A square board view that keeps a list of tile drawables and paints them, optionally each turned
 * 180 degrees about its own centre. Sizing drives setup: onMeasure forces the height to equal the
 * width, then onSizeChanged records the board size, fits the background and calls layoutTiles,
 * loadImages and createTiles in that order. Subclasses supply those three steps and init, which
 * every constructor calls.
 */
package app.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import elmelio.fifteen.BaseDraw;

public abstract class BoardView extends View implements View.OnTouchListener {

    public Drawable background = null;
    /**
     * Side length in pixels; replaced by the view width on each size change with a positive width
     * and height.
     */
    public int boardSize = 480;

    public List<BaseDraw> tiles = new ArrayList<BaseDraw>();
    public boolean rotated = false;

    public void createTiles() {
        throw new NullPointerException();
    }

    public void init(Context context) {
        throw new NullPointerException();
    }

    public void drawTiles(Canvas canvas) {
        for (BaseDraw tile : tiles) {
            if (tile != null) {
                drawTile(canvas, tile);
            }
        }
    }

    public void drawTile(Canvas canvas, BaseDraw tile) {
        if (rotated) {
            Rect rect = tile.getBounds();
            // Saving and restoring around the rotation limits it to this tile, so the next tile is
            // drawn unrotated.
            canvas.save();
            canvas.rotate(180, rect.centerX(), rect.centerY());
            tile.draw(canvas);
            canvas.restore();
        }
        else {
            tile.draw(canvas);
        }
    }

    public void addTile(BaseDraw tile) {
        tiles.add(tile);
    }

    public void layoutTiles() {
        throw new NullPointerException();
    }

    public void loadImages(Context context) {
        throw new NullPointerException();
    }

    public void clearTiles() {
        tiles.clear();
    }

    public BoardView(Context context) {
        super(context);
        // init runs from the constructor, so a subclass override executes before that subclass's
        // own field initializers.
        init(context);
    }

    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BoardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height copies the width so the board is always square; the height spec is not read.
        int height = width;

        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // A zero size is skipped so tiles are not laid out for a view that has no area yet.
        if (w > 0 && h > 0)
        {
            // compute available space for our board
            boardSize = w;
            if (background != null) {
                background.setBounds(0, 0, boardSize-1, h-1);
            }

            // layout board elements
            layoutTiles();
            loadImages(this.getContext());

            // create draws for board elements
            createTiles();
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
