package connectFour;

/**
 * Each cell holds PLAYEREMPTY, PLAYER1 or PLAYER2. Row 0 is the bottom row, so pieces stack upward
 * from row 0.
 */
public interface Grid {
	
	 //needed as data values to encode grid contents
	 public static final int PLAYEREMPTY = 0; //empty grid space
	 /**
	  * Players are numbered 1 and 2 so that 3 minus one number gives the other. The engine and the
	  * players rely on this.
	  */
	 public static final int PLAYER1     = 1; //first player
	 public static final int PLAYER2     = 2; //second player
	 
	 //DIRECTIONS to use with getLengthAndSpaces arguments
	 public static final int RIGHT   = 0;
	 /**
	  * Together with RIGHT, these four directions cover every line. Left, down and the two
	  * down-diagonals are the same lines run backward.
	  */
	 public static final int UP      = 1;
	 public static final int UPLEFT  = 2;
	 public static final int UPRIGHT = 3;
	  
	
	 //drop a player into a column (player computed from number pieces on board)
	 //return true on success, false if column is full or moves in game are already over
	 public boolean makeMove(int columnPos);
	 
	 //undo previous move
	 public void undo();
	 
	 //access current board position (bottom row is 0)
	 public int getPlayerAt(int rowPos, int colPos);
	 
	 //test if column is full
	 public boolean isColumnFull(int colPos);
	 
	 //retrieve who is next to make the next move PLAYER 1, PLAYER2 or PLAYEREMPTY in case of draw 
	 //or if the game is over
	 public int getNextPlayer();
	 
	 //return PLAYER1 or PLAYER2 if player has four in a row at one time
	 //otherwise return PLAYEREMPTY to indicate no winner
	 public int getWinningPlayer();
	 
	 //return a positive, zero, or negative score to indicate desirability of this position
	 //a positive score is in favor of PLAYER1
	 //a negative score is in favor of PLAYER2
	 public int getHeuristicScore();
	 
	 //number of rows and number of column on the grid
	 public int getRows();
	 public int getCols();
	 
	 //Retrieve information about the contents of the line that starts at (rowPos, colPos) 
	 //and runs in the given direction (RIGHT, UP, UPLEFT, or UPRIGHT); row 0 is the bottom row.
	 public  int[] getLengthAndSpaces(int rowPos, int colPos, int direction);
}
