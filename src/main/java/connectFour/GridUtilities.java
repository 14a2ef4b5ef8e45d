/*
 * Walks straight lines across a Grid one step at a time, with a row step and column step chosen
 * for each direction, and reports run lengths and the empty room beyond a run. GameGrid calls it
 * for its win checks and its scoring.
 */
package connectFour;

/**
 * Reads the lines of a Grid: how long a chain runs from a cell and how much room is after it.
 */
public class GridUtilities {
	private Grid g;

	public GridUtilities(Grid gP) {
		g = gP;
	}

	//the chain from (row, col) on in the direction (Grid.RIGHT, UP, UPLEFT or UPRIGHT):
	//{its length, the empty cells right after it up to the edge, the row and column of the cell after it}
	public int[] getLengthAndSpaces(int row, int col, int direction) {
		int rowStep = rowStep(direction);
		int colStep = colStep(direction);
		int player = g.getPlayerAt(row, col);
		int length = 0;
		// The start cell is always counted, so (row, col) must be on the grid, and an empty start
		// cell counts a run of empty cells.
		while (isOnGrid(row, col) && g.getPlayerAt(row, col) == player) {
			length++;
			row += rowStep;
			col += colStep;
		}
		int spaceRow = row;
		int spaceCol = col;
		int spaces = 0;
		// Spaces stop at the edge or at any piece, and the returned cell may lie off the grid,
		// such as (0, 7).
		while (isOnGrid(row, col) && g.getPlayerAt(row, col) == Grid.PLAYEREMPTY) {
			spaces++;
			row += rowStep;
			col += colStep;
		}
		return new int[] {length, spaces, spaceRow, spaceCol};
	}

	//the length of the whole chain in the direction that (row, col) is part of, counted from where it starts
	public int getLengthThrough(int row, int col, int direction) {
		int player = g.getPlayerAt(row, col);
		// Steps back to the first cell of the chain, then measures forward from there.
		while (isOnGrid(row - rowStep(direction), col - colStep(direction))
				&& g.getPlayerAt(row - rowStep(direction), col - colStep(direction)) == player) {
			row -= rowStep(direction);
			col -= colStep(direction);
		}
		return getLengthAndSpaces(row, col, direction)[0];
	}

	private static int rowStep(int direction) {
		return (direction == Grid.RIGHT) ? 0 : 1;
	}

	private static int colStep(int direction) {
		return (direction == Grid.UP) ? 0 : (direction == Grid.UPLEFT) ? -1 : 1;
	}

	private boolean isOnGrid(int row, int col) {
		return row >= 0 && row < g.getRows() && col >= 0 && col < g.getCols();
	}
}
