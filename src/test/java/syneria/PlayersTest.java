/*
 * Tests the syneria players and the random player on positions where one column is clearly right
 * or clearly wrong.
 */
package syneria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import cyralio.SampleRandomPlayer;

import org.junit.jupiter.api.Test;

class PlayersTest {

	//plays the columns in turn, player 1 first
	private static SimpleGrid gridAfter(int... cols) {
		SimpleGrid grid = new SimpleGrid(6, 7);
		for (int col : cols) {
			// The player comes from the piece count, so moves alternate starting with player 1.
			grid.playInColumn(col, grid.getNumPlayed() % 2 + 1);
		}
		return grid;
	}

	@Test
	void oneAheadWinsElseBlocksElseAvoidsGivingAWinOnTop() {
		OneAheadPlayer player = new OneAheadPlayer();
		//player 1 holds columns 0 to 2 of the bottom row, player 2 the row above them
		assertEquals(3, player.getMoveColumn(gridAfter(0, 0, 1, 1, 2, 2)));
		//player 2 must block the bottom row
		assertEquals(3, player.getMoveColumn(gridAfter(0, 0, 1, 1, 2)));
		//player 2 holds row 1 of columns 0 to 2, so player 1 in column 3 would hand it the win
		SimpleGrid grid = gridAfter(0, 1, 2, 0, 5, 1, 6, 2);
		// Asked 50 times, so a choice that varies between calls is still caught.
		for (int i = 0; i < 50; i++) {
			assertNotEquals(3, player.getMoveColumn(grid));
		}
	}

	@Test
	void lookaheadWinsAtOnceElseFindsTheBlockInSimulatedGames() {
		LookaheadPlayer player = new LookaheadPlayer();
		assertEquals(3, player.getMoveColumn(gridAfter(0, 0, 1, 1, 2, 2)));
		assertEquals(3, player.getMoveColumn(gridAfter(0, 0, 1, 1, 2)));
	}

	@Test
	void randomPlayerTakesOnlyOpenColumns() {
		SimpleGrid grid = new SimpleGrid(1, 7);
		// On a grid with one row, columns 0 to 5 are filled and only column 6 stays open.
		for (int col = 0; col < 6; col++) {
			grid.playInColumn(col, col % 2 + 1);
		}
		for (int i = 0; i < 20; i++) {
			assertEquals(6, new SampleRandomPlayer().getMoveColumn(grid));
		}
	}
}
