/*
 * Drives the game through the emulator to check the high-score flow end to end. `startMidlet`
 * opens the menu and enters the game once. `gameOver` forces each game to end at a chosen score
 * and submits a name through the name box. The test submits three scores, then opens the score
 * screen and checks the ranked name and score tables.
 */
package app;

import static org.junit.Assert.*;

import MelnoVio.Emulator;
import MelnoVio.MainCanvas;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.Test;

public class ScoreTest {
	static MainCanvas menu;
	static MainGameCanvas game;
	static Graphics screen;

	@BeforeClass
	public static void startMidlet() throws Exception {
		Emulator.start(240, 320);
		menu = Emulator.openMenu();
		screen = Image.createImage(240, 320).getGraphics();
		menu.keyPressed(-5);
		game = (MainGameCanvas) Emulator.shown(MainGameCanvas.class);
		// The timer is stopped so that only the test's own paint calls move the game on.
		game.stopTimer();
	}

	// plays a game to its end with the given score, then submits it under the name
	private static void gameOver(int score, String name) throws Exception {
		game.keyPressed(-6);
		MainGameCanvas.score = score;
		game.setLife(0);
		// With no lives left, an egg placed just above the basket line ends the game within the
		// five paints.
		game.genrateEgg(200, Basket.basketY - 4);
		for (int i = 0; i < 5; i++)
			game.paint(screen);
		assertEquals(3, ((Integer) Emulator.get(game, "state")).intValue());
		game.keyPressed(-6);
		TextBox nameBox = (TextBox) Emulator.shown(TextBox.class);
		nameBox.setString(name);
		game.gameRMS.commandAction(new Command("OK", Command.OK, 1), nameBox);
	}

	@Test
	public void submittedScoresRankInTheTableAndTheScoreScreenShowsIt() throws Exception {
		gameOver(110, "   ");
		// A blank name must bring a name box back rather than storing the score.
		Thread.sleep(300);
		assertTrue(Emulator.current() instanceof TextBox);
		((TextBox) Emulator.current()).setString("Ann");
		game.gameRMS.commandAction(null, Emulator.current());
		assertSame(menu, Emulator.shown(MainCanvas.class));
		assertEquals(0, MainGameCanvas.score);

		menu.keyPressed(-5);
		Emulator.shown(MainGameCanvas.class);
		gameOver(300, "Bob");
		Emulator.shown(MainCanvas.class);
		menu.keyPressed(-5);
		Emulator.shown(MainGameCanvas.class);
		gameOver(10, "Cy");
		Emulator.shown(MainCanvas.class);

		// Slot 0 is blanked here, so the checks below pass only if opening the score screen
		// refills the tables.
		RMS.USERNAMES[0] = "";
		RMS.SCORES[0] = 0;
		for (int i = 0; i < 3; i++)
			menu.keyPressed(-2);
		menu.keyPressed(-5);
		assertEquals(4, ((Integer) Emulator.get(menu, "screenId")).intValue());
		menu.paint(screen);
		// Cy's 10 falls below the fifth entry, 75, so it is not listed.
		String[] names = {"Bob", "Player", "Ann", "Player", "Player"};
		int[] scores = {300, 125, 110, 100, 75};
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], RMS.USERNAMES[i]);
			assertEquals(scores[i], RMS.SCORES[i]);
		}
	}
}
