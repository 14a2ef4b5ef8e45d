package syneria;

import connectFour.Grid;
import connectFour.Player;

import graphics.GamePanel;

/**
 * Runs one game, asking the two players for columns in turn. It returns DRAW, PLAYER1WON or
 * PLAYER2WON.
 */
public class GameEngine {
  public static final int DRAW = 0;
  public static final int PLAYER1WON = 1;
  public static final int PLAYER2WON = 2;
  private int rows;
  private int cols;
  
  private SimpleGrid g;
  private Player[] players;  //if players[0] is player number 1; players[1], player number 2 
  
  private int movesPlayed;  //total number of moves played on Grid g so far
  
  private boolean silent; //silent means no output to monitor game execution
  
  
  
  //to make a game, need players and number of rows and columns in grid
  public GameEngine(Player player1, Player player2, int rowsP, int colsP) {
	  rows = rowsP;
	  cols = colsP;
	  g = new SimpleGrid(rows, cols);
	  
	  players = new Player[2];
	  players[0] = player1;
	  players[1] = player2;
	  
	  movesPlayed = 0;  // 0 moves before 1st moves
	  silent = false;
  }
  
  //to make a game, need players and start point using a Grid 
  public GameEngine(Player player1, Player player2, SimpleGrid g, boolean silent) {
	  this.g = g;
	  rows = g.getRows();
	  cols = g.getCols();
	  
	  players = new Player[2];
	  players[0] = player1;
	  players[1] = player2;
	  
	  movesPlayed = g.getNumPlayed();
	  this.silent = silent;
  }
  
  
  //(after players and board are all set up) determine the winner by returning code for the winner
  public int playGame() {
	  GamePanel gamePanel = null;
	  if (!silent) {
		  System.out.println("Starting game between player 1 (" + players[0].getPlayerName() + ") and player 2 (" + players[1].getPlayerName() + ")");
		  gamePanel = new GamePanel(rows, cols);
	  }
	  
	  //repeat loop to make moves for players until win or draw is detected
	  while(true) {
		  
		  //check if game is over
		  if (movesPlayed >= g.getRows() * g.getCols()) {
			  //board full and no winner
			  return DRAW;
		  }
		  
		  int playerNumber = (movesPlayed%2) + 1;  //1st player move (0+1)=1 2nd player (1+1)=2
		  Player player = players[playerNumber-1];  //players[] array uses indices 0 and 1 so need to subtract 1
		  
		  
		  int col = -1;  //invalid value to start to detect failures in getting player's column
		  long timeMillisStart = 0;
		  long timeMillisEnd = 0;
		  // The whole span from asking the player to the win check sits inside the try. An
		  // exception anywhere in it counts as a loss for the player whose turn it is.
		  try {
			  
			  //ask player to make move, passing a copy of the grid
			  if (! silent) {
				  // Time is measured only around the player's call. In silent games both stamps
				  // stay 0.
				  timeMillisStart = System.currentTimeMillis();
			  }
			  col = player.getMoveColumn(new SimpleGrid(g)); 
			  
			  
			  if (! silent) {
				  timeMillisEnd = System.currentTimeMillis();
			  }
			  
			  //can't play past bottom or top of board
			  //before calling playInColumn, must be in column range, and must be space below the selected col
			  if (col < 0 || col >= g.getCols() || g.getPlayerAt(g.getRows()-1, col) != Grid.PLAYEREMPTY) { 
				  if (! silent) {
					  System.out.println("Player " + playerNumber + " loses by illegal move in column " + col);
				  }
				  return 3-playerNumber;  //that player loses
			  }
			  
			  
			  //now the move is successful
			  //make the move in the grid and print board details if game is not silent
			  
			  int rowPlayed = g.firstEmptyRowInColumn(col);
			  // rowPlayed is read before the drop. The win check needs the cell the new piece
			  // lands in, and that row is no longer empty afterwards.
			  g.playInColumn(col, playerNumber); //grid method checks for a full column
			  movesPlayed++;
			  
			  if (! silent) {
				  System.out.println("Move " + movesPlayed + ": Player " + playerNumber + " played in column " + col);
				  System.out.println(" move time: " + (timeMillisEnd-timeMillisStart) + " milliseconds");
				  // gamePanel is non-null exactly when the game is not silent.
				  gamePanel.drawGrid(g);
			  }
			  
			  //check if the player has won with the move
			  if (g.hasFourInARowWith(rowPlayed, col, playerNumber)) {
				  if (! silent) {
					  System.out.println("Player " + playerNumber + " wins!");
				  }
				  return playerNumber; //that player wins
			  } else {  //keep going!
				  
				  //check if a draw (other than by illegal move) has been reached
				  if (movesPlayed == g.getRows() * g.getCols()) {
					  if (! silent) {
						  System.out.println("Draw!");
					  }
					  // The full-board check is repeated after the move, so the last legal move
					  // ends the game here and the outcome is announced.
					  return DRAW; //neither player 1 or player 2 wins (draw as 0)
				  }
				  
			  }
		  } catch (Exception e) {
			  //if any exception (such as NullPointerException) is thrown while playing this player's move
			  //then it loses
			  if (!silent) {
				  System.out.println("Player " + playerNumber + " loses by throwing an exception");
			  }
			  return 3 - playerNumber;  //3-1 = 2, 3-2 = 1.  returns the other player's number as the winner
		  }
	  }
  }
  
  
  
  
  
}
