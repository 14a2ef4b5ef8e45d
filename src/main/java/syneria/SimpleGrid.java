package syneria;

import connectFour.Grid;

/**
 * The board is stored as cells[row][col] with row 0 at the bottom. numPlayed must equal the number
 * of non-empty cells, because players derive the side to move from it.
 */
public class SimpleGrid implements Grid {

	private int[][] cells;  //two dimensional grid of playerNumbers
	private int numPlayed;  //number of pieces played on the grid
	private int rows;
	private int cols;
	
	//make an empty grid
	public SimpleGrid(int rowsP, int colsP) {
		rows = rowsP;
		cols = colsP;
		
		cells = new int[rowsP][colsP]; //java sets all cells to 0 == PLAYEREMPTY
		numPlayed = 0;
	}
	
	@Override
	public int getRows() {
		return rows; 
	}
	@Override
	public int getCols() {
		return cols;
	}
	
	//initial SimpleGrid by copying another Grid
	//copy cell by cell including counting numPlayed of non-empty
	public SimpleGrid(Grid g) {
		//make a new empty grid of correct size to copy
		rows = g.getRows();
		cols = g.getCols();
		// numPlayed starts at 0 and is rebuilt by counting occupied cells, so it matches the
		// source board whatever that grid keeps internally.
		cells = new int[rows][cols];
		for (int row = 0; row<rows; row++) {
			for (int col = 0; col<cols; col++) {
				cells[row][col] = g.getPlayerAt(row, col); 
				if (cells[row][col] != Grid.PLAYEREMPTY) {
					numPlayed++;
				}
			}
		}
	}
	
	//get the player id stored at the specified location
	public int getPlayerAt(int row, int col) {
		return cells[row][col];
	}
	
	//check is moves can be played on the grid
	public boolean isColumnFull(int col) {
		// Only the top row needs checking, because pieces fill each column from the bottom.
		if (cells[rows-1][col] != Grid.PLAYEREMPTY) {
			return true;
		}
		return false;
	}
	
	//play a piece in in the lowest open space of the specified column
	//a full column is reported and ignored
	public void playInColumn(int col, int player) {
		// Scanning upward from row 0 finds the lowest empty cell, which is where a dropped piece
		// lands.
		for(int row = 0; row<rows; row++) {
			if (cells[row][col] == Grid.PLAYEREMPTY) {
				//FOUND!  put the move!
				cells[row][col] = player; 
				numPlayed++;
				return;
			}
		}
		//the column has no more open spaces in it
		System.out.println("Error: ignoring attempt to play in a full column");
	}
	
	//this method is O(1) and takes constant time
	public int getNumPlayed() {
		return numPlayed;
	}
	
	//check a column to find the first empty space from the bottom to the top
	//O(rows)
	public int firstEmptyRowInColumn(int col) {
		// Returns -1 for a full column. The shown callers test the top row first, so they never
		// pass a full column.
		for (int row=0; row<rows; row++) {
			if (cells[row][col] == Grid.PLAYEREMPTY) {
				return row;
			}
		}
		//ERROR should never reach this statement (but return an invalid row position to the calling method)
		return -1;
	}
	
	//check if after this playerNumber makes a four in a row 
	//if so, they win
	//it is implied that this if playerNumber has just played at row, col
	public boolean hasFourInARowWith(int row, int col, int playerNumber) {
		
		//check for vertical four in a row with playerNumber
		int runlength = 1; //count the piece at (row, col)
		// Each direction counts matching pieces outward on both sides until a different cell is
		// hit, then adds 1 for (row, col) itself; two below and one above make 4. The cell at
		// (row, col) is never read, so an empty cell can be tested as if already played. The
		// players rely on this to test columns before dropping.
		for( int r = row-1; r>=0; r--) {
			if (cells[r][col] == playerNumber) {
				runlength++;
			} else {
				break;
			}
		}
		for( int r = row+1; r<rows; r++) {
			if (cells[r][col] == playerNumber) {
				runlength++;
			} else {
				break;
			}
		}
		if (runlength >= 4) {
			return true;
		}
		
		//check for horizontal four in a row with playerNumber
		runlength = 1; //count the piece at (row, col)
		for( int c = col-1; c>=0; c--) {
			if (cells[row][c] == playerNumber) {
				runlength++;
			} else {
				break;
			}
		}
		for( int c = col+1; c<cols; c++) {
			if (cells[row][c] == playerNumber) {
				runlength++;
			} else {
				break;
			}
		}
		if (runlength >= 4) {
			return true;
		}
		
		//check for rising diagonal with playerNumber
		runlength = 1; //count the piece at (row, col)
		// Rising diagonal: down-left, then up-right.
		for( int r = row-1, c = col-1; r>=0 && c>=0; r--, c--) {
			if (cells[r][c] == playerNumber) {
				runlength++;
			} else {
				break;
			}
		}
		for( int r = row+1, c = col+1; r<rows && c<cols; r++, c++) {
			if (cells[r][c] == playerNumber) {
				runlength++;
			} else {
				break;
			}
		}
		if (runlength >= 4) {
			return true;
		}
		
		//check for falling diagonal with playerNumber
		runlength = 1; //count the piece at (row, col)
		// Falling diagonal: down-right, then up-left.
		for( int r = row-1, c = col+1; r>=0 && c<cols; r--, c++) {
			if (cells[r][c] == playerNumber) {
				runlength++;
			} else {
				break;
			}
		}
		for( int r = row+1, c = col-1; r<rows && c>=0; r++, c--) {
			if (cells[r][c] == playerNumber) {
				runlength++;
			} else {
				break;
			}
		}
		if (runlength >= 4) {
			return true;
		}
		return false;
	}
	
	
	//
	// UNIMPLIMENTED STUBS        FOR INTERFACE COMPLIANCE
	//
	
	//dummy method for interface compatability
	public int getNextPlayer() {
		return Grid.PLAYEREMPTY;
	}

	//dummy method for interface compatability
	public int getWinningPlayer() {
		return Grid.PLAYEREMPTY;
	}

	//dummy method for interface compatability
	public boolean makeMove(int columnPos) {
		// Always returns false and leaves the grid unchanged. Moves are made through playInColumn.
		return false;
	}

	//dummy method for interface compatability
	public void undo() {
		return;
	}

	//dummy method for interface compatability
	public int getHeuristicScore() {
		return 0;
	}
	
	//dummy method for interface compatability
	public int[] getLengthAndSpaces(int rowPos, int colPos, int direction) {
		return null;
	}

}
