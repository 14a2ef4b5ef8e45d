package syneria;

import connectFour.Grid;
import connectFour.Player;

/**
 * Wins at once if it can. Otherwise it blocks the opponent's immediate win, otherwise it picks at
 * random among columns that don't hand the opponent a win on top.
 */
public class OneAheadPlayer implements Player {

	public OneAheadPlayer() {
		
	}
	
	@Override
	public int getMoveColumn(Grid g) {
		if (g instanceof SimpleGrid) {  //check if the grid was implimented using SimpleGrid class
			return getMoveColumnFast((SimpleGrid) g);
		} else {
			//make a local copy of this grid using SimpleGrid
			return getMoveColumnFast(new SimpleGrid(g));
		}
	}

	
	
	public int getMoveColumnFast(SimpleGrid g) {
		int[] legalMoves = new int[g.getCols()]; //larger than needed, but prevents need for ArrayList
		int[] goodMoves = new int[g.getCols()]; //larger than needed	
		// An even piece count means player 1 moves.
		int playerNumber = (g.getNumPlayed()%2) + 1;  //return result is 1 or 2
		
		int numLegal = 0;  //number of legal moves to play
		int numGood = 0;
		for (int col = 0; col < g.getCols(); col++) {
			//check if column is full
			if (g.getPlayerAt(g.getRows()-1, col) == Grid.PLAYEREMPTY) {
				legalMoves[numLegal++] = col;
			}
		}
		//if there is only one valid move (column is full or has last remaining open space) return that 
		if (numLegal == 1) {
			return legalMoves[0];
		}
		
		//check if playing in col will win for playerNumber
		int colBlock = -1;
		for (int i = 0; i < numLegal; i++) {
			//get each col in turn
			int col = legalMoves[i];
			int row = g.firstEmptyRowInColumn(col);
			if (g.hasFourInARowWith(row, col, playerNumber)) {
			
				return col;  //if there is a winning move to make, make it
			}
			
			//save this column to block the other player
			int otherPlayerNumber = 3 - playerNumber; //3-1 = 2, 3-2 = 1
			if (g.hasFourInARowWith(row, col, otherPlayerNumber)) {
				// If several columns block, the last one found is kept. A winning column still
				// takes precedence, since wins return from inside the loop.
				colBlock = col;
			//skip this column if playing here lets the other player win directly above it
			} else if (row == g.getRows()-1 || !g.hasFourInARowWith(row+1, col, otherPlayerNumber)) {
				goodMoves[numGood++] = col; //add this to the list of good moves
			}
		}
		
		//no winning move, so check if there is one to stop other player
		if (colBlock > -1) {
			return colBlock;  //block their four-in-a-row
		}
		
		//pick randomly among moves that don't let the other player win directly above
		if (numGood>0) {
			// Math.random() is below 1, so the index stays between 0 and numGood-1.
			return goodMoves[(int) (numGood*Math.random())];
		}
		
		//otherwise, all moves must be equal, and allow other player to win, but at we need to try.
		return legalMoves[(int) (numLegal*Math.random())];
	}

	@Override
	public String getPlayerName() {
		return "RobinW's OneAhead Player";
	}

}
