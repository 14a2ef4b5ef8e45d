package connectFour;

/**
 * GameEngine hands each player a fresh copy of its grid, so a player's edits never reach the real
 * game.
 */
public interface Player {
	//Player needs to make a move 
	//Grid is the current Grid before player makes the move
	//The Player should not modify the Grid -- but if it does the changes are discarded
	//Return a column for the player's moves (should be empty if column is to be played)
	 public int getMoveColumn(Grid theGrid);
	 
	 //return printable name of this player to identify this player in output
	 public String getPlayerName();
}
