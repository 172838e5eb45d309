/*
 * Runs the MIDlet on a 128x128 screen. It checks that the splash ignores a key pressed before its
 * first frames. On help, a down key must change the rendered pixels and an up key must restore
 * them exactly, which shows the text scrolls. A touch in the bottom-left corner of the game's
 * first screen must move its state from 0 to 1.
 */
package MelnoVio;

import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.lcdui.Image;

import app.MainGameCanvas;

import org.junit.Test;

public class SmallScreenTest {

	private static int[] render(MainCanvas menu) {
		Image image = Image.createImage(128, 128);
		menu.paint(image.getGraphics());
		int[] pixels = new int[128 * 128];
		image.getRGB(pixels, 0, 128, 0, 0, 128, 128);
		return pixels;
	}

	@Test
	public void splashTakesAKeyAfterAFewFramesThenHelpScrollsAndTheGameTakesTouch() throws Exception {
		Emulator.start(128, 128);
		LoadingCanvas splash = (LoadingCanvas) Emulator.current();
		// Pressed at once, before frameCount passes 5, so the splash must stay.
		splash.keyPressed(-5);
		Thread.sleep(300);
		assertSame(splash, Emulator.current());
		MainCanvas menu = Emulator.openMenu();

		// Two downs from New Game and fire open the scrolling screen.
		menu.keyPressed(-2);
		menu.keyPressed(-2);
		menu.keyPressed(-5);
		int[] top = render(menu);
		menu.keyPressed(-2);
		int[] scrolled = render(menu);
		assertFalse(Arrays.equals(top, scrolled));
		menu.keyPressed(-1);
		assertTrue(Arrays.equals(top, render(menu)));

		// Back, then two ups return to New Game, and fire starts the game.
		menu.keyPressed(-7);
		menu.keyPressed(-1);
		menu.keyPressed(-1);
		menu.keyPressed(-5);
		MainGameCanvas game = (MainGameCanvas) Emulator.shown(MainGameCanvas.class);
		Emulator.tap(1, 127); // OK, in the Pause button's corner
		// The tap travels through the host's event thread, so the state is polled for up to 2
		// seconds.
		for (int i = 0; i < 40 && ((Integer) Emulator.get(game, "state")).intValue() == 0; i++)
			Thread.sleep(50);
		assertEquals(1, ((Integer) Emulator.get(game, "state")).intValue());
	}
}
