/*
 * Pairs the board array after a move with the board indices that the move changed.
 */
package app.game;

public class MoveResult {

    public int[] board;
    public int[] movedIndices;

    public MoveResult(int[] board, int[] movedIndices) {
        this.board = board;
        this.movedIndices = movedIndices;
    }
    
}
