/*
 * Draws the 4x4 sliding puzzle and turns touches into cells. board holds 16 cells row by row, each
 * a tile number from 1 to 15 or 0 for the empty cell. tiles keeps tile n at index n - 1, so layout
 * finds each tile by the number in its cell. setBoard rebuilds the tiles for a level, and
 * animateMove slides tiles after a move and keeps the new board. onTouch reports the touched cell
 * to listener.
 */
package elmelio.fifteen;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.base.core.BoardListener;
import app.game.BoardView;
import app.game.MoveResult;
import app.game.TileDraw;

/**
 * The 4x4 board: tiles i = 0..14 hold the tiles numbered i + 1, drawn at their cells of board.
 */
public class F15View extends BoardView {

    // Fields get no initialisers: init runs from the BoardView constructor before they would apply.
    public BoardListener listener;
    /**
     * Stored, not copied: setBoard and animateMove keep the caller's array, so later changes to it
     * show at the next layout.
     */
    public int[] board;
    public int level;
    public int tileSize;

    public F15View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        setOnTouchListener(this);
        background = context.getResources().getDrawable(R.drawable.bkg_control_box);
        createTiles();
    }

    public void setBoard(int[] board, int level) {
        this.board = board;
        this.level = level;
        createTiles();
        invalidate();
    }

    @Override
    public void createTiles() {
        clearTiles();
        // Adding tiles in number order puts tile n at index n - 1, which layoutTiles and
        // animateMove rely on.
        for (int number = 1; number <= 15; number++) {
            addTile(new TileDraw(this, level, number));
        }
        layoutTiles();
        loadImages(getContext());
    }

    @Override
    public void layoutTiles() {
        // Integer division: a 410-pixel board gives 102-pixel tiles.
        tileSize = boardSize / 4;
        // No tile moves until a board is set, and the empty cell holds no tile, so it is skipped.
        for (int cell = 0; board != null && cell < 16; cell++) {
            if (board[cell] != 0) {
                BaseDraw tile = tiles.get(board[cell] - 1);
                // Cell 6 is column 2, row 1, so with 100-pixel tiles it sits at (200, 100).
                tile.x = cell % 4 * tileSize;
                tile.y = cell / 4 * tileSize;
            }
        }
    }

    @Override
    public void loadImages(Context context) {
        // before the first layout the view has no size to cut the picture for
        if (getWidth() == 0) {
            return;
        }
        for (BaseDraw tile : tiles) {
            tile.bitmap = tile.resize(tile.bitmap, level, tileSize, tileSize);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The background is drawn first so the tiles paint over it.
        background.draw(canvas);
        drawTiles(canvas);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // tileSize > 0 avoids dividing by zero before the first layout, and only a press is
        // reported.
        if (event.getAction() == MotionEvent.ACTION_DOWN && tileSize > 0 && listener != null) {
            int column = (int) event.getX() / tileSize;
            int row = (int) event.getY() / tileSize;
            // Touches to the right of or below the four columns are dropped: with 100-pixel tiles,
            // x = 430 gives column 4.
            if (column < 4 && row < 4) {
                listener.onCellClick(column, row);
            }
        }
        // The touch is always consumed, even when nothing is reported.
        return true;
    }

    /**
     * Slides the moved tiles from their cells to the cells that the move wrote.
     */
    public void animateMove(MoveResult move) {
        // Set first so that the lookups below find each tile by its new cell.
        board = move.board;
        // the last index is the new empty cell; every other one now holds a moved tile
        final int count = move.movedIndices.length - 1;
        final BaseDraw[] moved = new BaseDraw[count];
        final int[] fromX = new int[count], fromY = new int[count], toX = new int[count], toY = new int[count];
        // For movedIndices {15, 14, 13, 12}, count is 3, and tiles 15, 14 and 13 slide from where
        // they are now into cells 15, 14 and 13.
        for (int k = 0; k < count; k++) {
            int cell = move.movedIndices[k];
            moved[k] = tiles.get(board[cell] - 1);
            fromX[k] = moved[k].x;
            fromY[k] = moved[k].y;
            toX[k] = cell % 4 * tileSize;
            toY[k] = cell / 4 * tileSize;
        }

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(120L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                for (int k = 0; k < count; k++) {
                    // Linear in the fraction: at f = 0.5 a tile going from x 0 to 100 is at 50,
                    // and at f = 1 it ends exactly on its cell.
                    moved[k].x = fromX[k] + Math.round((toX[k] - fromX[k]) * f);
                    moved[k].y = fromY[k] + Math.round((toY[k] - fromY[k]) * f);
                }
                invalidate();
            }
        });
        animator.start();
    }
}
