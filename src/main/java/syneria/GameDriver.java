/*
 * Reads a choice for each player from standard input, builds the chosen Player objects, runs one
 * game between them on a 6-row by 7-column board through GameEngine, and prints the engine's
 * result code.
 */
package syneria;

import cyralio.SampleRandomPlayer;

import connectFour.Player;

import java.util.Scanner;

public class GameDriver {
	
   public GameDriver() {
   	
   }
   
  
   /**
    * Any number other than 1 to 4 falls back to a SampleRandomPlayer; input that is not an integer
    * makes nextInt throw.
    */
   private static Player choosePlayer(int number, Scanner console){
	   System.out.println("Enter number to pick player " + number + " from this list:");
	   
	   System.out.println("Here are the choices for player " + number + ":");
	   System.out.println(" 1: ConsolePlayer");
	   System.out.println(" 2: SampleRandomPlayer");
	   System.out.println(" 3: RobinOneAheadPlayer");
	   System.out.println(" 4: RobinLookaheadPlayer");
	   System.out.print("Enter the number for your choice: ");
	   
	   int choice = console.nextInt();
	   if (choice == 1){
		   return new ConsolePlayer(console);
	   }else if (choice == 2) {
		   return new SampleRandomPlayer();
	   } else if (choice == 3) {
		   return new OneAheadPlayer();
	   } else if (choice == 4) {
		   return new LookaheadPlayer();
	   }
	   System.out.println("You didn't pick 1 or 2 or 3 or 4 or 5, so you get SampleRandomPlayer by default");
	   return new SampleRandomPlayer();
   }
 

   public static void main(String[] args) {
   	   Scanner console = new Scanner(System.in);
   	   // Both picks share one Scanner, so a ConsolePlayer reads its moves from the same input
   	   // stream.
   	   Player player1 = choosePlayer(1, console);
   	   Player player2 = choosePlayer(2, console);
   	   
	   GameEngine engine = new GameEngine(player1, player2, 6, 7);
       
       // The result is 0 for a draw, otherwise the winning player's number, 1 or 2.
       int result = engine.playGame();
       System.out.println("Result: " + result);	

   }
}
