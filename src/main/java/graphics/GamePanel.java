/*
 * Shows a board in a Swing window. drawGrid takes a snapshot of the grid's cells and asks for a
 * repaint, and paintComponent later draws that snapshot on the Swing thread. The snapshot array is
 * replaced whole and never edited, so each paint sees one complete board.
 */
package graphics;

import connectFour.Grid;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The board window. Made, it opens its own frame sized for rows x cols cells; drawGrid shows a
 * grid with row 0 at the bottom. Closing the window ends the program.
 */
public class GamePanel extends JPanel {
	private static final int CELLSIZE = 80; //pixels for one cell of the board
	private static final Color[] PLAYERCOLORS = {Color.WHITE, Color.RED, Color.YELLOW}; //by player number

	private volatile int[][] cells; //copy of the grid last drawn, read by the Swing thread

	public GamePanel(int rows, int cols) {
		cells = new int[rows][cols];
		// Six rows and seven columns give a panel 560 wide and 480 high.
		setPreferredSize(new Dimension(cols * CELLSIZE, rows * CELLSIZE));
		setBackground(Color.BLUE);
		JFrame frame = new JFrame("Connect Four");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(this);
		frame.pack();
		frame.setVisible(true);
	}

	//copy the grid's cells and show them; the grid may go on changing after this returns
	public void drawGrid(Grid g) {
		int[][] copy = new int[g.getRows()][g.getCols()];
		for (int row = 0; row < copy.length; row++) {
			for (int col = 0; col < copy[row].length; col++) {
				copy[row][col] = g.getPlayerAt(row, col);
			}
		}
		cells = copy;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		// Reads the field once, so a drawGrid call in between can't mix two boards in one paint.
		int[][] shown = cells;
		for (int row = 0; row < shown.length; row++) {
			for (int col = 0; col < shown[row].length; col++) {
				graphics.setColor(PLAYERCOLORS[shown[row][col]]);
				//row 0 is drawn at the bottom of the panel
				int top = (shown.length - 1 - row) * CELLSIZE;
				// Each disc is inset 5 pixels on every side, so it is 70 pixels wide. On six rows,
				// row 0 gets top 400 and is drawn from 405.
				graphics.fillOval(col * CELLSIZE + 5, top + 5, CELLSIZE - 10, CELLSIZE - 10);
			}
		}
	}
}
