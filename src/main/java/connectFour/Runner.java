/*
 * Runs one game to its end. Each turn, the next player's search gets a copy of the grid, and its
 * column is then played on the real grid and the board is redrawn. An illegal column ends the game
 * at once, without the win or draw line.
 */
package connectFour;

import cyralio.AIPlayer;
import cyralio.AIPlayerAlphaBeta;

import graphics.GamePanel;

/**
 * Plays the search players against each other on a 6 x 7 GameGrid, showing each move and player
 * 2's search on the board window.
 */
public class Runner {
	private static GamePanel gamePanel; //the board window that main opened

	public static GamePanel getGamePanel() {
		return gamePanel;
	}

	public static void main(String[] args) {
		GameGrid grid = new GameGrid(6, 7);
		gamePanel = new GamePanel(6, 7);
		Player[] players = {new AIPlayerAlphaBeta(), new AIPlayer(6, true)};

		int movesPlayed = 0;
		// The loop ends on a win or a full board, which is when getNextPlayer gives PLAYEREMPTY.
		while (grid.getNextPlayer() != Grid.PLAYEREMPTY) {
			int playerNumber = grid.getNextPlayer();
			//the player gets a copy, so its search never touches the real grid
			int col = players[playerNumber - 1].getMoveColumn(new GameGrid(grid));
			if (!grid.makeMove(col)) {
				System.out.println("Player " + playerNumber + " loses by illegal move in column " + col);
				return;
			}
			movesPlayed++;
			System.out.println("Move " + movesPlayed + ": Player " + playerNumber + " played in column " + col);
			gamePanel.drawGrid(grid);
		}

		if (grid.getWinningPlayer() == Grid.PLAYEREMPTY) {
			System.out.println("Draw!");
		} else {
			System.out.println("Player " + grid.getWinningPlayer() + " wins!");
		}
	}
}
