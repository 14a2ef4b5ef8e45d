package syneria;

import connectFour.Grid;
import connectFour.Player;

import java.util.Scanner;

/**
 * Human player. It prints the board and reads a column from the Scanner it was given.
 */
public class ConsolePlayer implements Player {
	private Scanner console; //console input to ask user for a column to play

   //new player gets its input from console Scanner object console
	public ConsolePlayer(Scanner consoleScanner) {
		console = consoleScanner;
	}
	
	
	public int getMoveColumn(Grid g) {
		
		//count the number of moves played to determine whose move it is
		int movesPlayed = 0;
		// Whose turn it is comes from the piece count. An even count means player 1 moves; for
		// example, 5 pieces means player 2.
		for(int row = 0; row < g.getRows(); row++) {
			for (int col = 0; col < g.getCols(); col++) {
				if (g.getPlayerAt(row, col) != Grid.PLAYEREMPTY) {
					movesPlayed++;
				}
			}
		}
		System.out.println("Board position (player " + (movesPlayed%2 + 1) + " to move):");
		
		//draw the current board, printing rows from top to bottom
		for(int row = g.getRows() - 1; row >= 0; row--) {
			for (int col = 0; col < g.getCols(); col++) {
				int playerNumber = g.getPlayerAt(row, col);
				String playerString = " "; //blank if grid location is empty
				if (playerNumber != Grid.PLAYEREMPTY) {
					playerString = playerNumber + ""; //(implictly) convert number to string
				}
				System.out.print("| " + playerString + " ");
			}
			System.out.println("|");
		}
		
		//print bottom lines and labels for each column
		for (int col = 0; col < g.getCols(); col++) {
			System.out.print(" ---");
		}
		System.out.println(" ");
		for (int col = 0; col < g.getCols(); col++) {
			System.out.print("  " + col + " ");
		}
		System.out.println(" ");
		
		System.out.print("Enter the column number for your move (0 through " + (g.getCols()-1) + "): ");
		// A non-integer entry makes nextInt throw, and the engine counts that as a loss for this
		// player. Numbers out of range are passed through for the engine to rule illegal.
		return console.nextInt();  //read in the user's move as an integer and return it
	}

	public String getPlayerName() {
		return "Robin's Console Player";
	}
}
