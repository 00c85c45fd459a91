/*
 * Rules of a 4x4 sliding puzzle stored as a 16-element row-major array, with 0 marking the empty
 * cell. When a chosen cell shares a row or column with the empty cell, moveTile slides every tile
 * between them one step toward the empty cell. shuffle applies moveTile to random cells, and
 * isSolved tests a layout.
 */
package app.game;

import android.graphics.Point;

import java.util.Random;

import app.util.Instant;

public class PuzzleLogic {

    /**
     * Seeded from the current time, so the shuffle sequence depends on when the class loads.
     */
    public static Random random = new Random(Instant.now().getMillis());

    public static int[] shuffle() { // returns the shuffled board
        int[] indices = new int[]{2, 6, 3, 12, 5, 1, 4, 11, 9, 7, 15, 14, 8, 13, 10, 0};
        // Starts from a fixed layout and makes 99 attempts in place. Picking the empty cell, or a
        // cell not in line with it, returns null and leaves the board unchanged, so fewer than 99
        // slides may happen.
        for (int i = 0; i < 99; i++) {
            // select any of 16 tiles, including empty
            int tile = Math.abs(random.nextInt(16));

            // move empty (and other as well) into some direction
            MoveResult moveResult = moveTile(indices, tile, false);
            if (moveResult != null) {
                indices = moveResult.board;
            }
        }
        return indices;
    }

    public static Point indexToPoint(int index) {
        return new Point(index % 4, index / 4);
    }

    /**
     * tile is a board index, not a tile value; when clone is false, the input array itself is
     * changed and returned.
     */
    public static MoveResult moveTile(int[] indices, int tile, boolean clone) {
        if (tile >= indices.length) {
            return null;
        }
        if (indices[tile] == 0) {
            return null;
        }

        int[] newIndices = indices;
        if (clone) {
            newIndices = indices.clone();
        }

        int moved = 0;
        Point tilePt = indexToPoint(tile);

        // move tile towards the empty tile along the row and column

        // try left
        for (int i = 0; i < tilePt.x; i++) {
            // For tile index 6 with the empty cell at index 4, cells 4 and 5 take the values from
            // 5 and 6, index 6 becomes empty, and movedIndices is [4, 5, 6].
            if (indices[tilePt.y * 4 + i] == 0) {
                int[] indexList = new int[tilePt.x - i + 1];
                for (int j = i; j < tilePt.x; j++) {
                    newIndices[tilePt.y * 4 + j] = newIndices[tilePt.y * 4 + j + 1];
                    indexList[moved++] = tilePt.y * 4 + j;
                }
                newIndices[tile] = 0;
                indexList[moved++] = tile;
                return new MoveResult(newIndices, indexList);
            }
        }

        // try right
        for (int i = 3; i > tilePt.x; i--) {
            if (indices[tilePt.y * 4 + i] == 0) {
                int[] indexList = new int[i - tilePt.x + 1];
                for (int j = i; j > tilePt.x; j--) {
                    newIndices[tilePt.y * 4 + j] = newIndices[tilePt.y * 4 + j - 1];
                    indexList[moved++] = tilePt.y * 4 + j;
                }
                newIndices[tile] = 0;
                // In every branch, movedIndices ends with the tile's own index, which now holds
                // the empty cell.
                indexList[moved++] = tile;
                return new MoveResult(newIndices, indexList);
            }
        }

        // try up
        for (int i = 0; i < tilePt.y; i++) {
            if (indices[4 * i + tilePt.x] == 0) {
                int[] indexList = new int[tilePt.y - i + 1];
                for (int j = i; j < tilePt.y; j++) {
                    newIndices[tilePt.x + 4 * j] = newIndices[tilePt.x + 4 * (j+1)];
                    indexList[moved++] = tilePt.x + 4 * j;
                }
                newIndices[tile] = 0;
                indexList[moved++] = tile;
                return new MoveResult(newIndices, indexList);
            }
        }

        // try down
        for (int i = 3; i > tilePt.y; i--) {
            if (indices[4 * i + tilePt.x] == 0) {
                int[] indexList = new int[i - tilePt.y + 1];
                for (int j = i; j > tilePt.y; j--) {
                    newIndices[tilePt.x + 4 * j] = newIndices[tilePt.x + 4 * (j-1)];
                    indexList[moved++] = tilePt.x + 4 * j;
                }
                newIndices[tile] = 0;
                indexList[moved++] = tile;
                return new MoveResult(newIndices, indexList);
            }
        }

        return null;
    }

    public static boolean isSolved(int[] indices) {
        // Solved means the empty cell is last and the values in cells 0 to 14 each rise by exactly
        // one.
        if (indices[15] != 0) {
            return false;
        }
        for (int i = 0; i <= 13; i++) {
            if (indices[i] != indices[i + 1] - 1) {
                return false;
            }
        }
        return true;
    }

}
