package cyralio;

import connectFour.Grid;
import connectFour.GridUtilities;
import connectFour.Player;
import connectFour.Runner;

/**
 * Connect-four player that picks a column by a fixed-depth minimax search over the grid it is
 * given, tracking alpha and beta bounds and scoring leaves with a chain-counting heuristic.
 */
public class AIPlayer implements Player
	{
	private int totalDepth;
	private boolean showMyThinking;  // true if we should update the display when we are deciding on moves
									// if false, we do not update the display (though we still make/undo moves) so that
									// it does not take long to make many moves
	private int myPlayer = -1;  // will be set on the initial call
	public AIPlayer ()
		{
		// By default it looks 9 plies ahead and leaves the display alone.
		this (9, false);
		}
		
	public AIPlayer (int totalDepthP, boolean showMyThinkingP)
		{
		totalDepth = totalDepthP;
		showMyThinking = showMyThinkingP;
		}
	/*
	 * method getMoveColumn
	 * INPUT:  g, a Grid object representing the current state of the game board
	 *             it is assumed that the game is currently in progress  
	 * OUTPUT:  us what we believe is the "best move"
	 *           we choose our move based on an alpha-beta tree with fixed depth
	 */
	@Override
	public int getMoveColumn( Grid g )
		{
		// myPlayer stays -1 until this first request and is then kept, so one instance plays the
		// side it was first asked to move for and should not be reused for the other side.
		if (myPlayer == -1)
			{
			myPlayer = g.getNextPlayer();
			}
		// if at start (all entries blank) then just return the center column
		if (isGridEmpty (g))
			{
			// The opening move is the middle column, with no search; for example, 7 columns gives
			// column 3.
			return g.getCols() / 2;
			}
		// At the root alpha starts at Integer.MIN_VALUE, so the first open column scoring above it
		// becomes the move.
		int[] chosenMove = alphaBetaHelper (g, totalDepth, Integer.MIN_VALUE, Integer.MAX_VALUE); 
		
		
		// Element 1 is the column; the score in element 0 is not needed here.
		return chosenMove[1];	
		
		}

	/**
	 * Only row 0 is checked: pieces stack upward from row 0, so an empty bottom row means an empty
	 * board.
	 */
	private boolean isGridEmpty (Grid g)
		{
		for (int iCol = 0; iCol < g.getCols(); iCol++)
			{
			if (g.getPlayerAt(0, iCol) != Grid.PLAYEREMPTY)
				{
				return false;
				}
			}
		return true;
		}
	/*
	 * alphaBetaHelper
	 * INPUT: g - the grid
	 *           remainingDepth: the total number of moves ahead that we want to look
	 *           alpha: the very best score we can achieve with our algorithm in the parent nodes
	 *           beta:  the very worst score that we believe our opponent can achieve in the parent nodes
	 *           
	 * At the conclusion, we will return an int array with exactly 2 elements:
	 * the 0th will be the score of the "best move" for that player
	 * the 1st will the column in the grid that corresponds to the best move.  
	 *      unless the game is already over or no move was chosen; in that case, we return -1 in the 1st element.
	 */												
	
	private int[] alphaBetaHelper (Grid g, int remainingDepth, int alpha, int beta)
		{
		
			// Game-over checks come before the depth test, so a finished game is never scored by
			// the heuristic. A win scores 1000 times (remainingDepth + 1): at depth 9, a win right
			// after our first move (remainingDepth 8) scores 9000 and one three plies later scores
			// 6000, so quicker wins are preferred and losses are pushed later.
			if (g.getWinningPlayer() == myPlayer)
				{
				return new int[] {1000 * (remainingDepth+1), -1};
				}
			else if (g.getWinningPlayer() == (3 - myPlayer))
				{
				// Players are taken to be 1 and 2, so 3 - myPlayer is the opponent, and its wins
				// mirror ours with a negative sign.
				return new int[] {-1000 * (remainingDepth+1), -1};
				}
			else if (g.getWinningPlayer() == -1)
				{
				// a draw scores 0
				//return -1 as the chosen move
				return new int[] {0, -1};
				}
			
			int nextPlayer = g.getNextPlayer();
			
			// At depth 0, or below it if a negative depth was passed, the search stops and the
			// grid is scored statically.
			if (remainingDepth <= 0)
				{
				// we are at the end of our game tree, so assign each of the leaf nodes a value
				// based on the heuristics of our opponent and ourself
				int score = getHeuristicScore(g);
				//return both the score as well as the move which was assigned that score
				return new int[] {score, -1};
			
				}
			
			
			// Whose turn it is decides the role: on our turn the score is maximized, on the
			// opponent's it is minimized.
			boolean isMax = nextPlayer == myPlayer;  // whether we are maximizing or minimizing the score
				int bestMove = -1;
				int bestScore;
				// bestScore starts at the inherited bound; if no column beats it, that bound comes
				// back with move -1.
				if (isMax)
					{
					bestScore = alpha;
					}
				else
					{
					bestScore = beta;
					}
			// Columns are tried left to right, and only a strictly better score replaces the best,
			// so among equal scores the leftmost column wins.
			for (int nextCol = 0; nextCol < g.getCols(); nextCol++)
				{
				if (g.isColumnFull(nextCol) == false)
					{
					// The grid is changed in place. Each makeMove here is paired with the undo
					// below before the next column, so the caller gets its grid back as it was.
					g.makeMove(nextCol);  // make the next move in this column
					if (showMyThinking)
						{
						Runner.getGamePanel().drawGrid(g);
						}
					int scoreCur = alphaBetaHelper (g, remainingDepth-1, alpha, beta)[0];  // don't care that we will get back a move from this call
																				// all we care about is the score associated with that move
				
					g.undo();  // undo the current move
					if (showMyThinking)
						{
						Runner.getGamePanel().drawGrid(g);
						}
					// Alpha and beta only narrow here and nothing ends the loop early, so every
					// open column is searched to full depth.
					if (isMax)
						{
						if (scoreCur > alpha)
							{
							alpha = scoreCur;
							bestScore = scoreCur;
							bestMove = nextCol;
							}
						}
					else
						{
						if (scoreCur < beta)
							{
							beta = scoreCur;
							bestScore = scoreCur;
							bestMove = nextCol;
							}
						}
					}
				}
			return new int[] {bestScore, bestMove};
		}
	
	@Override
	public String getPlayerName()
		{
		return "AI Player Alpha Beta";
		}
	/*
	 * getHeuristicScore
	 * GIVEN:  g, a grid
	 * 
	 * RETURNS:  a score respresenting how that State of the Grid is for myPlayer
	 *  			If the value is really high then I will be VERY lucky to win from that game state
	 *  			If it is very low, then my opponent will have a very easy time winning
	 */
	
	
	private int getHeuristicScore (Grid g)
		{
		// Every occupied cell is taken as the start of a chain in four directions (RIGHT, UP,
		// UPLEFT and UPRIGHT). chainInfo holds the length, the spaces after the chain, and
		// the row and column of the first space.
		GridUtilities util = new GridUtilities (g);
		int score = 0;
			for (int iRow = 0; iRow < g.getRows(); iRow++)
				{
				for (int iCol = 0; iCol < g.getCols(); iCol++)
					{
					int player = g.getPlayerAt(iRow, iCol);
					if (player != Grid.PLAYEREMPTY)
						{
						////////////////////////////////////////////////////////////////
						//  horizontal:
						int[] chainInfo = util.getLengthAndSpaces (iRow, iCol, Grid.RIGHT);
						// if this is a "forced move" (i.e. a three chain with an empty space after the chain where
						// the fourth space can be taken)
						// then take the score associated with making that move
						int forcedMoveScore = getForcedMoveScore (g, player, chainInfo[0], chainInfo[1], chainInfo[2], chainInfo[3]);
						// A playable three-chain of the player not to move ends the scan at once.
						// The result is the score after the forced block, and the sum built so far
						// is dropped. Cells are scanned from row 0 upward and directions in order,
						// so the first such chain found decides.
						if (forcedMoveScore != -1)
							{
							return forcedMoveScore;
							}
						score += getScoreOfChain (g, player, chainInfo[0], chainInfo[1], chainInfo[2], chainInfo[3]);
						
						/////////////////////////////////////////////////////////////////////
						// add vertical score:
						// PARAMETERS: g, player, length, spaces, destrow, destcol
						chainInfo = util.getLengthAndSpaces (iRow, iCol, Grid.UP);
						forcedMoveScore = getForcedMoveScore (g, player, chainInfo[0], chainInfo[1], chainInfo[2], chainInfo[3]);
						if (forcedMoveScore != -1)
							{
							return forcedMoveScore;
							}
						score += getScoreOfChain (g, player, chainInfo[0], chainInfo[1], chainInfo[2], chainInfo[3]);
						
						///////////////////////////////////////////////////////////////////////
						// should now take forward slope diagonal
						chainInfo = util.getLengthAndSpaces (iRow, iCol, Grid.UPLEFT);
						forcedMoveScore = getForcedMoveScore (g, player, chainInfo[0], chainInfo[1], chainInfo[2], chainInfo[3]);
						if (forcedMoveScore != -1)
							{
							return forcedMoveScore;
							}
						score += getScoreOfChain (g, player, chainInfo[0], chainInfo[1], chainInfo[2], chainInfo[3]);
						
						///////////////////////////////////////////////////////////////////////
						// should now take the backward slope diagonal
						chainInfo = util.getLengthAndSpaces (iRow, iCol, Grid.UPRIGHT);
						forcedMoveScore = getForcedMoveScore (g, player, chainInfo[0], chainInfo[1], chainInfo[2], chainInfo[3]);
						if (forcedMoveScore != -1)
							{
							return forcedMoveScore;
							}
						score += getScoreOfChain (g, player, chainInfo[0], chainInfo[1], chainInfo[2], chainInfo[3]);
						}	
						}
						
				}
			return score;
		}
	
	/*
		getForcedMoveScore:
				GIVEN:   g, the grid
				player:  the player who started the chain
				length:  the length of the chain
				spaces:   the number of consecutive spaces after the chain
				spaceRow, spaceCol:  the row, col of the first space after the chain (if any)
		RETURNS:  -1 unless the move is a forced move, then it will return that move's corresponding score (as calculated by
				  dropping the next player's piece into that space).
		
	 */
	private int getForcedMoveScore (Grid g, int player, int length, int spaces, int spaceRow, int spaceCol)
		{
		// first, make sure we're only considering 3 chains and that there is at least one space which allows for an opportunity to block or attack
		//                                  And, of course, it is not the same player as the next person
		//                                  And the space can be played right now (bottom row or supported from below)
		//                                  And the grid accepts the block (it refuses once the game is over)
		if (length == 3 && spaces >= 1 && player != g.getNextPlayer() && (spaceRow == 0 || g.getPlayerAt(spaceRow-1, spaceCol) != Grid.PLAYEREMPTY)
				&& g.makeMove(spaceCol))
				{
				// the next player must block the chain, so score the grid after that move
					// The move lands at spaceRow because that cell is on the bottom row or has a
					// piece under it. The spaceRow == 0 test is checked first, so row -1 is never
					// read.
					if (showMyThinking)
						{
						Runner.getGamePanel().drawGrid(g);
						}
					// This recurses: the grid after the block is scored again and may hit another
					// forced move.
					int score = getHeuristicScore (g);
					// The move is undone before returning, so the grid matches what the caller is
					// still scanning.
					g.undo();
					if (showMyThinking)
						{
						Runner.getGamePanel().drawGrid(g);
						}
					return score;
				}
		else
			{
			// -1 means the move is not forced, so a real score of exactly -1 would be read the
			// same way.
			return -1;
			}
		}
	
	/*
	 * getScoreOfChain
	 * RETURNS:  the score of a chain, positive for a chain of myPlayer and negative for an opponent chain
	 */
		private int getScoreOfChain (Grid g, int player, int length, int spaces, int spaceRow, int spaceCol)
			{
			// -1 marks that the switch gave no score. The cases fall through, so spaces matching
			// no branch drop to the shorter lengths and end at 10 * length; for example, a
			// three-chain with 0 spaces scores 30.
			int score = -1; //assume it is not a move which leads to a winning streak
			switch (length)
				{
				case 3: //a side connect 3
							// one or two free spaces after the chain are scored here; otherwise it falls through
							// and is scored like a shorter chain
							if (spaces == 2)
								{
								// For the same chain, the player to move gets the higher value,
								// e.g. 450 against 430.
								if (player == g.getNextPlayer())
									{
									// guaranteed that g.getNextPlayer will have a game winning move
									score = 450;  // lousy move for myPlayer
									}
								else
									{
									score = 430;
									}
								break;
								}
							else if (spaces == 1)
								{
								if (player == g.getNextPlayer())
									{
									// guaranteed that g.getNextPlayer will have a game winning move
									score = 420;  // lousy move for myPlayer
									}
								else
									{
									score = 400;
									}
								break;
								}
				case 2:  //have a 2 chain with two spaces on an end, then also pretty good
							// have exactly 1 space on an end of a 2 chain is not a worthwhile move
							// but something we would need to do to prevent our opponent to build their own 2 chain 
							//   and/or prevent them from shutting us down
							if (spaces == 2)
								{
								if (player == g.getNextPlayer())
									{
									score = 350;
									}
								else
									{
									score = 330;
									}
								break;
								}
							else if (spaces == 1)
								{
								if (player == g.getNextPlayer())
									{
									score = 320;
									}
								else
									{
									score = 300;
									}
								break;
								}
				case 1: //one's are crap if we are still at the beginning 
							// (first three moves one way or another two's will emerge)
						if (spaces == 2)
							{
							if (player == g.getNextPlayer())
								{
								score = 250;
								}
							else
								{
								score = 230;
								}
							}
						else if (spaces == 1)
							{
							if (player == g.getNextPlayer())
								{
								score = 220;
								}
							else
								{
								score = 200;
								}
							}
						break;
							
				// A four-chain scores a flat 1000 before the sign is applied.
				case 4: //If we made a four chain, then we won the game and game over - should have been taken care 
							// at the base of the recursive method alphaBetaHelper
							score = 1000; 
							break;
				}
			// Lengths outside 1 to 4 also end up here; for example, 5 gives 50.
			if (score == -1)
				{
				// no score was assigned above
				// therefore, assign to the score the length of the chain (that is, if it is a 1 chain, assign a score of 10, a two chain
				//   is assign a score of 20.
				score = 10 * length;
				}
				
			  // multiply it by -1 if it is an opponent chain
			int playerAdjustment;
			if (player == myPlayer)
				{
				playerAdjustment = 1;
				}
			else
				{
				playerAdjustment = -1;
				}
			// Opponent chains count against us: an opponent two-chain with two spaces, with the
			// opponent to move, gives -350.
			return playerAdjustment * score;
			}
		
	}
