/*
 * Runs GameDriver on typed console input and checks what it prints. Also plays GameEngine from a
 * board with one cell left.
 */
package syneria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cyralio.SampleRandomPlayer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Scanner;

import org.junit.jupiter.api.Test;

class GameDriverTest {

	//runs GameDriver.main with the typed input and returns what it printed
	private static String play(String typed) {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream(typed.getBytes()));
			System.setOut(new PrintStream(printed, true));
			GameDriver.main(new String[0]);
		} finally {
			// Restored in finally, so later tests keep the real console.
			System.setIn(in);
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	void twoConsolePlayersEndOnAVerticalFour() {
		// The first two lines pick the players. Then player 1 types 3 four times while player 2
		// types 4, so move 7 makes a vertical four.
		String printed = play("1\n1\n3\n4\n3\n4\n3\n4\n3\n");
		assertTrue(printed.contains("Board position (player 2 to move):"));
		assertTrue(printed.contains("Move 7: Player 1 played in column 3"));
		assertTrue(printed.contains("Player 1 wins!\nResult: 1"));
	}

	@Test
	void otherMenuNumberGivesRandomPlayerAndColumnOutOfRangeLoses() {
		// The random player moves first, then player 2 types 9, which is beyond the seven columns.
		String printed = play("7\n1\n9\n");
		assertTrue(printed.contains("you get SampleRandomPlayer by default"));
		assertTrue(printed.contains("Player 2 loses by illegal move in column 9\nResult: 1"));
	}

	@Test
	void playerThatThrowsLoses() {
		// A column typed as a word makes player 1 lose.
		String printed = play("1\n1\nthree\n");
		assertTrue(printed.contains("Player 1 loses by throwing an exception\nResult: 2"));
	}

	@Test
	void lastMoveWithoutFourIsADraw() {
		//rows alternate 1122112 and 2211221, which holds no four in a row; the top right cell is left
		SimpleGrid grid = new SimpleGrid(6, 7);
		for (int row = 0; row < 6; row++) {
			String pattern = (row % 2 == 0) ? "1122112" : "2211221";
			for (int col = 0; col < 7; col++) {
				// Skips row 5, column 6, the top right cell, so 41 pieces are placed.
				if (row < 5 || col < 6) {
					// Subtracting '0' turns the digit character into player 1 or 2.
					grid.playInColumn(col, pattern.charAt(col) - '0');
				}
			}
		}
		// The scanner holds only 6, the one column still open.
		GameEngine engine = new GameEngine(new SampleRandomPlayer(), new ConsolePlayer(new Scanner("6")), grid, false);
		assertEquals(GameEngine.DRAW, engine.playGame());
	}
}
