/*
 * Holds a Connect Four board with row 0 at the bottom, plus the piece count, the winner and a
 * stack of played columns, so undo can take moves back in reverse order. The player to move is
 * derived from the count, and it is PLAYEREMPTY once there is a four or the board is full. Line
 * checks go through GridUtilities, which reads these cells back through getPlayerAt.
 */
package connectFour;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A Grid that makes and takes back its own moves, as the search players need. The player to move
 * comes from the number of pieces, player 1 on an even count.
 */
public class GameGrid implements Grid {
	private int[][] cells; //cells[row][col], row 0 at the bottom
	private int rows;
	private int cols;
	private int numPlayed; //number of pieces on the grid
	private int winner = PLAYEREMPTY; //player with four in a row, if any
	private Deque<Integer> moves = new ArrayDeque<>(); //columns played on this grid, the last on top
	private GridUtilities util = new GridUtilities(this);

	//make an empty grid
	public GameGrid(int rowsP, int colsP) {
		rows = rowsP;
		cols = colsP;
		cells = new int[rows][cols];
	}

	//copy any Grid cell by cell; moves made before the copy can't be undone on it
	public GameGrid(Grid g) {
		this(g.getRows(), g.getCols());
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < cols; col++) {
				cells[row][col] = g.getPlayerAt(row, col);
				if (cells[row][col] != PLAYEREMPTY) {
					numPlayed++;
				}
			}
		}
		// The copied cells may already hold a four, which makeMove never saw on this grid.
		winner = findWinner();
	}

	public boolean makeMove(int col) {
		int player = getNextPlayer();
		// The range check must run before isColumnFull indexes the column, and a column that isn't
		// full keeps the drop loop below inside it.
		if (player == PLAYEREMPTY || col < 0 || col >= cols || isColumnFull(col)) {
			return false;
		}
		int row = 0;
		while (cells[row][col] != PLAYEREMPTY) {
			row++;
		}
		cells[row][col] = player;
		numPlayed++;
		moves.push(col);
		// Only lines through the new piece can have just become four.
		if (isInFour(row, col)) {
			winner = player;
		}
		return true;
	}

	//a move is only made while there is no winner, so taking one back leaves none
	public void undo() {
		if (moves.isEmpty()) {
			return;
		}
		int col = moves.pop();
		// Scanning down from the top finds the highest piece in the column, which is the one this
		// move placed.
		int row = rows - 1;
		while (cells[row][col] == PLAYEREMPTY) {
			row--;
		}
		cells[row][col] = PLAYEREMPTY;
		numPlayed--;
		winner = PLAYEREMPTY;
	}

	public int getPlayerAt(int row, int col) {
		return cells[row][col];
	}

	public boolean isColumnFull(int col) {
		return cells[rows - 1][col] != PLAYEREMPTY;
	}

	public int getNextPlayer() {
		if (winner != PLAYEREMPTY || numPlayed == rows * cols) {
			return PLAYEREMPTY;
		}
		// Zero pieces gives 1, one piece gives 2, and so on.
		return numPlayed % 2 + 1;
	}

	public int getWinningPlayer() {
		return winner;
	}

	//each chain's length, added for PLAYER1 and taken off for PLAYER2
	public int getHeuristicScore() {
		// Each cell counts its chain from itself onward, so a run of two adds 2 + 1. After columns
		// 0, 3, 6, 3, player 1 has 8, and player 2 has 5 for (0,3) and 4 for (1,3), so the score
		// is -1.
		int score = 0;
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < cols; col++) {
				if (cells[row][col] != PLAYEREMPTY) {
					int sign = (cells[row][col] == PLAYER1) ? 1 : -1;
					for (int direction = RIGHT; direction <= UPRIGHT; direction++) {
						score += sign * util.getLengthAndSpaces(row, col, direction)[0];
					}
				}
			}
		}
		return score;
	}

	public int getRows() {
		return rows;
	}

	public int getCols() {
		return cols;
	}

	public int[] getLengthAndSpaces(int rowPos, int colPos, int direction) {
		return util.getLengthAndSpaces(rowPos, colPos, direction);
	}

	private int findWinner() {
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < cols; col++) {
				if (cells[row][col] != PLAYEREMPTY && isInFour(row, col)) {
					return cells[row][col];
				}
			}
		}
		return PLAYEREMPTY;
	}

	//whether the piece at (row, col) is part of four or more in a row
	private boolean isInFour(int row, int col) {
		for (int direction = RIGHT; direction <= UPRIGHT; direction++) {
			if (util.getLengthThrough(row, col, direction) >= 4) {
				return true;
			}
		}
		return false;
	}
}
