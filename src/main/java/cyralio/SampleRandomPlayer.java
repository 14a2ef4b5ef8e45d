package cyralio;

import connectFour.Grid;
import connectFour.Player;

import java.util.ArrayList;
import java.util.List;

public class SampleRandomPlayer implements Player
{

	public SampleRandomPlayer()
	{
		
	}
	
/**
 * This is a sample player that randomly selects a column from
 * the columns that aren't full yet.
 * Also - it shows an easy way to access a column of the grid.
 */
	@Override
	public int getMoveColumn( Grid g )//fly randomly no matter what the grid is
	{
		//make a list of all valid column numbers
		List <Integer> availableColumns = new ArrayList<>();
		// At least one column must be open. If none is, the list stays empty, the index is 0, and
		// get(0) throws IndexOutOfBoundsException.
		for (int column = 0; column < g.getCols(); column++)
		{
			if (g.isColumnFull(column) == false)
			{//remember column number is open to put a piece
				availableColumns.add (column);
			}
		}
		//next line gives a random index into the list of available columns
		int listIndex = (int) (Math.random() * availableColumns.size());
		// Math.random() is in [0, 1), so with 4 open columns the index runs from 0 to 3.
		//index into available columns with listIndex and return it
		return availableColumns.get(listIndex);
	}



@Override
public String getPlayerName()
	{
		return "Sample Random Player";
	}
}
