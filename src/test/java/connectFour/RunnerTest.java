/*
 * Plays a whole Runner game with its output captured, and checks that the game ended by a win or a
 * draw, not by an illegal move.
 */
package connectFour;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class RunnerTest {

	@Test
	void searchPlayersPlayAGameToItsEnd() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setOut(new PrintStream(printed, true));
			Runner.main(new String[0]);
		} finally {
			// Restored in finally, so a failing game doesn't leave later tests printing into the
			// buffer.
			System.setOut(out);
		}
		String result = printed.toString().strip();
		assertFalse(result.contains("illegal"));
		assertTrue(result.endsWith("wins!") || result.endsWith("Draw!"));
	}
}
