/*
 * Receives the cell that a board touch landed on, as a zero-based column and row.
 */
package app.base.core;

public interface BoardListener {

    void onCellClick(int column, int row);
}
