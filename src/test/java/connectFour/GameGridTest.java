/*
 * Tests GameGrid and GridUtilities on small boards built move by move, with player 1 first.
 */
package connectFour;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GameGridTest {

	/**
	 * Fails the test at once if any listed move is refused.
	 */
	private static GameGrid gridAfter(int... cols) {
		GameGrid grid = new GameGrid(6, 7);
		for (int col : cols) {
			assertTrue(grid.makeMove(col));
		}
		return grid;
	}

	@Test
	void chainLengthAndSpacesInEachDirection() {
		//bottom row 1 1 2 2, row 1 2 1 1, row 2 has player 2 in column 2
		GridUtilities util = new GridUtilities(gridAfter(0, 2, 1, 0, 1, 3, 2, 2));
		assertArrayEquals(new int[] {2, 0, 0, 2}, util.getLengthAndSpaces(0, 0, Grid.RIGHT));
		assertArrayEquals(new int[] {2, 3, 0, 4}, util.getLengthAndSpaces(0, 2, Grid.RIGHT));
		// The two player-1 pieces in column 1 stop at (2,1), which has four empty cells above it
		// up to row 5.
		assertArrayEquals(new int[] {2, 4, 2, 1}, util.getLengthAndSpaces(0, 1, Grid.UP));
		assertArrayEquals(new int[] {1, 1, 2, 0}, util.getLengthAndSpaces(1, 1, Grid.UPLEFT));
		assertArrayEquals(new int[] {2, 4, 2, 3}, util.getLengthAndSpaces(0, 1, Grid.UPRIGHT));
	}

	@Test
	void movesTurnsUndoAndWinner() {
		GameGrid grid = gridAfter(3);
		assertEquals(Grid.PLAYER2, grid.getNextPlayer());
		assertEquals(4, grid.getHeuristicScore());
		grid.makeMove(3);
		assertEquals(Grid.PLAYER2, grid.getPlayerAt(1, 3));
		grid.undo();
		assertEquals(Grid.PLAYEREMPTY, grid.getPlayerAt(1, 3));
		assertEquals(Grid.PLAYER2, grid.getNextPlayer());

		// Player 1 stacks four in column 0 on the seventh move.
		grid = gridAfter(0, 1, 0, 1, 0, 1, 0);
		assertEquals(Grid.PLAYER1, grid.getWinningPlayer());
		assertEquals(Grid.PLAYEREMPTY, grid.getNextPlayer());
		assertFalse(grid.makeMove(2));
		// The copy finds the four by itself, since it has no moves to replay.
		assertEquals(Grid.PLAYER1, new GameGrid(grid).getWinningPlayer());
		// Undo clears the winner and leaves six pieces, so player 1 is to move again.
		grid.undo();
		assertEquals(Grid.PLAYEREMPTY, grid.getWinningPlayer());
		assertEquals(Grid.PLAYER1, grid.getNextPlayer());
		assertEquals(-1, gridAfter(0, 3, 6, 3).getHeuristicScore());
	}

	@Test
	void fullColumnAndFullBoardRefuseMoves() {
		GameGrid grid = new GameGrid(2, 2);
		grid.makeMove(0);
		grid.makeMove(0);
		assertFalse(grid.makeMove(0));
		// Column 2 is out of range on a board with two columns.
		assertFalse(grid.makeMove(2));
		grid.makeMove(1);
		grid.makeMove(1);
		// Four pieces fill the 2 x 2 board without a four, so nobody moves and nobody wins.
		assertEquals(Grid.PLAYEREMPTY, grid.getNextPlayer());
		assertEquals(Grid.PLAYEREMPTY, grid.getWinningPlayer());
	}
}
