/*
 * Checks that both search players choose column 3 on an empty board, for an immediate win and for
 * a needed block, and that they agree on a later position.
 */
package cyralio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import connectFour.GameGrid;
import connectFour.Grid;

import org.junit.jupiter.api.Test;

class SearchPlayersTest {

	/**
	 * Unlike the helper in GameGridTest, this one doesn't check for refused moves.
	 */
	private static GameGrid gridAfter(int... cols) {
		GameGrid grid = new GameGrid(6, 7);
		for (int col : cols) {
			grid.makeMove(col);
		}
		return grid;
	}

	@Test
	void bothOpenInTheMiddleWinAtOnceAndBlock() {
		Grid[] grids = {gridAfter(), gridAfter(0, 0, 1, 1, 2, 2), gridAfter(0, 0, 1, 1, 2)};
		for (Grid grid : grids) {
			// Each player gets its own fresh copy, so nothing one search leaves on a grid reaches
			// the other.
			assertEquals(3, new AIPlayer(4, false).getMoveColumn(new GameGrid(grid)));
			assertEquals(3, new AIPlayerAlphaBeta(4, false).getMoveColumn(new GameGrid(grid)));
		}
	}

	@Test
	void blockThatEndsTheGameIsScoredWithoutOverflow() {
		GameGrid grid = gridAfter(3, 5, 5, 1, 5, 4, 4, 1, 3, 3, 2, 2);
		int column = new AIPlayerAlphaBeta(4, false).getMoveColumn(new GameGrid(grid));
		assertFalse(grid.isColumnFull(column));
		assertEquals(column, new AIPlayer(4, false).getMoveColumn(new GameGrid(grid)));
	}
}
