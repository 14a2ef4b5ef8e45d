package syneria;

import connectFour.Grid;
import connectFour.Player;

/**
 * Scores each legal column by playing NUMITERATIONS silent games from it, with OneAheadPlayer on
 * both sides. Each win for this player adds 1, each loss subtracts 1, and draws add nothing.
 */
public class LookaheadPlayer implements Player {
	private static final int NUMITERATIONS = 2000;
	
	private Player player;  //player used to simulate future games
	private int iterations;
	
	public LookaheadPlayer() {
		//to play simulation games this class will use default player
		player = new OneAheadPlayer();
		iterations = NUMITERATIONS;
	}

	/**
	 * A SimpleGrid argument is used as given, not copied. It stays unchanged because every
	 * simulation runs on its own copy.
	 */
	public int getMoveColumn(Grid g) {
		if (g instanceof SimpleGrid) {
			return getMoveColumnFast((SimpleGrid) g); 
		} else {
			return getMoveColumnFast(new SimpleGrid(g)); 
		}
	}
	public int getMoveColumnFast(SimpleGrid g) {
		int[] legalMoves = new int[g.getCols()];
		int[] legalMoveScores = new int[g.getCols()];
		int numPlayed = g.getNumPlayed();
		// The player to move comes from the piece count. For example, 4 pieces means player 1
		// moves.
		int playerNumber = (numPlayed%2) + 1;
		
		//identify legal moves in columns, up to full columns
		int numLegal = 0;
		for (int col = 0; col < g.getCols(); col++) {
			if (g.getPlayerAt(g.getRows()-1, col) == Grid.PLAYEREMPTY) {
				legalMoves[numLegal++] = col; //add legal move, and increment counter
			}
		}
		if (numLegal == 1) {  //only possible move (column is full or 1 column left)
			return legalMoves[0];
		}
		
		//After four moves, if player 2 holds row 3 of the center column, play the center column 3
		if (numPlayed == 4 && g.getPlayerAt(3, 3) == Grid.PLAYER2) {
			return 3;
		}
		
		//In the first move of either player, play the center column 3
		if (numPlayed<2) {
			return 3;
		}
		
		//Play a winning move (four in a row) if there is one;
		//otherwise score each legal move by simulating games
		int bestScore = Integer.MIN_VALUE;
		int iLegalBest = -1;
		// A column's score ranges from -iterations to +iterations. Only a strictly greater score
		// replaces the best, so ties keep the earliest column.
		for (int iLegal=0; iLegal<numLegal; iLegal++) {
			legalMoveScores[iLegal] = 0;
			int col = legalMoves[iLegal];
			int row = g.firstEmptyRowInColumn(col);
			// An immediate win is returned before this column or any later one is simulated.
			if (g.hasFourInARowWith(row, col, playerNumber)) {
				return col;
			}else {
				//use player to guide many games and decide how good move is for this player
				for (int iteration = 0; iteration<iterations; iteration++) {
					//create a game, starting with a copy of current grid
					SimpleGrid gTmp = new SimpleGrid(g);
					//make the move
					gTmp.playInColumn(col, playerNumber);
					//play game to conclusion, and add/subtract 1 to the score of this column
					//the game is silent, meaning no verbose output about move times, etc.
					GameEngine engineTmp = new GameEngine(player, player, gTmp, true);
					int result = engineTmp.playGame(); //no output because this is a "silent" game
					if (result != GameEngine.DRAW) {
						if (result == playerNumber) {
							//record win for Player lookahead player
							legalMoveScores[iLegal] ++;
						} else {
							//record a lose for Player lookahead player
							legalMoveScores[iLegal] --;
						}
					}
					//if result is a draw then nothing to record
				}
				
				//now the score for this column is record in legalMoveScore[iLegal] 
			}
			
			//record the best legal score so far for this legal move
			if (legalMoveScores[iLegal]>bestScore) {
				bestScore = legalMoveScores[iLegal];
				iLegalBest = iLegal;
			}
		}
		
		//just go with the best of all of the simulations for possible column moves
		return legalMoves[iLegalBest];
	}
	

	public String getPlayerName() {
		
		return "RobinW's Lookahead Player";
	}

}
