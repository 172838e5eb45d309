/*
 * Drives the main menu canvas by calling its key, pointer, paint and sizeChanged methods on the
 * test thread, and reads its private fields through Emulator.get. One MIDlet and one menu are
 * started for the whole class, and tests may run in any order, so each test first resets the focus
 * with selectNewGame. In these tests -1 and -2 move the focus up and down, -5 selects, -6 and -7
 * are the left and right soft keys, and -7 goes back. screen() returns screenId, which is 0 for
 * the menu.
 */
package MelnoVio;

import static org.junit.Assert.*;

import app.MainGameCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {
	static ApplicationMidlet midlet;
	static MainCanvas menu;

	@BeforeClass
	public static void startMidlet() throws Exception {
		midlet = Emulator.start(240, 320);
		menu = Emulator.openMenu();
	}

	// up past the top lands on the top banner, one down on New Game
	private static void selectNewGame() {
		for (int i = 0; i < 8; i++)
			menu.keyPressed(-1);
		menu.keyPressed(-2);
	}

	private static int screen() throws Exception {
		// Paints into a throwaway image of the screen size before reading screenId.
		menu.paint(Image.createImage(240, 320).getGraphics());
		return ((Integer) Emulator.get(menu, "screenId")).intValue();
	}

	@Test
	public void menuKeysReachBothBannersAndOpenTheirLinks() throws Exception {
		selectNewGame();
		// Six downs from New Game pass the last row and land on the bottom banner.
		for (int i = 0; i < 6; i++)
			menu.keyPressed(-2);
		assertEquals(Boolean.TRUE, Emulator.get(menu, "bottomAdFocused"));
		Emulator.capturePrinted();
		menu.keyPressed(-5);
		// Following a link is detected through the "iOpenUrl <url>" text printed to System.out,
		// which is captured between capturePrinted and printed.
		assertTrue(Emulator.printed().indexOf("iOpenUrl " + MainCanvas.bottomAddURL) >= 0);
		// Seven ups from the bottom banner reach the top banner.
		for (int i = 0; i < 7; i++)
			menu.keyPressed(-1);
		assertEquals(Boolean.TRUE, Emulator.get(menu, "topAdFocused"));
		Emulator.capturePrinted();
		menu.keyPressed(-5);
		assertTrue(Emulator.printed().indexOf("iOpenUrl " + MainCanvas.topAddURL) >= 0);
		assertTrue(MainCanvas.topAddURL.startsWith("http"));
		// Following a banner leaves the menu screen in place.
		assertEquals(0, screen());
	}

	@Test
	public void touchSelectsARowAndASecondTouchOpensIt() throws Exception {
		selectNewGame();
		// Buttons are 32 pixels tall with 5 between, so row 2 starts at menuStartY + 74, and this
		// touch lands 2 pixels into it.
		int rowTop = ((Integer) Emulator.get(menu, "menuStartY")).intValue() + 2 * (32 + 5);
		menu.pointerPressed(120, rowTop + 2);
		// The first touch on a row only moves the focus; the screen stays 0.
		assertEquals(2, ((Integer) Emulator.get(menu, "selectedIndex")).intValue());
		assertEquals(0, screen());
		// A touch on the focused row opens it; 30 pixels in is still inside the 32-pixel button.
		menu.pointerPressed(120, rowTop + 30); // the lower half of the same button
		assertEquals(3, screen());
		int newGameTop = ((Integer) Emulator.get(menu, "menuStartY")).intValue();
		// While help covers the menu, two touches where New Game sits must not start a game. The
		// sleep gives any screen change time to show.
		menu.pointerPressed(120, newGameTop + 2); // the hidden menu takes no touch
		menu.pointerPressed(120, newGameTop + 2);
		Thread.sleep(300);
		assertSame(menu, Emulator.current());
		assertEquals(3, screen());
		menu.pointerPressed(239, 319); // the back image
		assertEquals(0, screen());
		// isTouchEnable is static and shared with later tests, so it is reset here.
		MainCanvas.isTouchEnable = false;
	}

	@Test
	public void disclaimerAndHelpWrapTheirTextAndBackReturns() throws Exception {
		selectNewGame();
		// One down from New Game and fire open screen 1, and -7 returns to 0.
		menu.keyPressed(-2);
		menu.keyPressed(-5);
		assertEquals(1, screen());
		menu.keyPressed(-7);
		assertEquals(0, screen());
		// One more down reaches row 2, whose screen is 3.
		menu.keyPressed(-2);
		menu.keyPressed(-5);
		assertEquals(3, screen());
		String[] rows = (String[]) Emulator.get(menu, "helpRows");
		Font font = (Font) Emulator.get(menu, "font");
		StringBuffer joined = new StringBuffer();
		for (int i = 0; i < rows.length; i++) {
			// Every wrapped row must fit 240 minus 20 pixels.
			assertTrue(rows[i], font.stringWidth(rows[i]) <= 240 - 20);
			joined.append(i == 0 ? "" : " ").append(rows[i]);
		}
		assertTrue(rows.length > 2);
		// Joining the rows with single spaces must rebuild the trimmed helpText, so no word is
		// lost in wrapping. This needs single spaces in helpText, because getTextRows drops empty
		// words.
		assertEquals(((String) Emulator.get(menu, "helpText")).trim(), joined.toString());
		menu.keyPressed(-7);
		assertEquals(0, screen());
	}

	@Test
	public void aboutShowsTheDescriptorAndOpensThePrivacyPolicy() throws Exception {
		selectNewGame();
		// Four downs from New Game reach the row whose screen is 2.
		for (int i = 0; i < 4; i++)
			menu.keyPressed(-2);
		menu.keyPressed(-5);
		assertEquals(2, screen());
		assertEquals("Egg Catcher", ConfigValue.appName);
		assertEquals("Version 1.0.0", ConfigValue.appVersion);
		assertEquals("Acme Games", ConfigValue.vendor);
		Emulator.capturePrinted();
		// On this screen the left soft key opens the privacy policy link.
		menu.keyPressed(-6);
		assertTrue(Emulator.printed().indexOf("iOpenUrl " + Constants.privacy_Policy) >= 0);
		menu.keyPressed(-7);
		assertEquals(0, screen());
	}

	@Test
	public void orientationChangeShowsTheMessageAndIgnoresKeysUntilRestored() throws Exception {
		selectNewGame();
		menu.sizeChanged(240, 320); // as the host does when it first shows the canvas
		// Turning to landscape sets orientationChanged. The fire key pressed then must not leave
		// the menu, which the sleep gives time to show.
		menu.sizeChanged(320, 240);
		assertEquals(Boolean.TRUE, Emulator.get(menu, "orientationChanged"));
		menu.keyPressed(-5);
		Thread.sleep(300);
		assertSame(menu, Emulator.current());
		// Restoring the first size clears the flag, and keys work again: one down moves the focus
		// from New Game (0) to row 1.
		menu.sizeChanged(240, 320);
		assertEquals(Boolean.FALSE, Emulator.get(menu, "orientationChanged"));
		menu.keyPressed(-2);
		assertEquals(1, ((Integer) Emulator.get(menu, "selectedIndex")).intValue());
	}

	@Test
	public void bannersReloadEvery15SecondsAndSdkDeliveriesAlternateTopAndBottom() throws Exception {
		// Holds the current top banners of both canvases; after 16 seconds, just past the
		// 15-second reload, both must be new images.
		Image menuTop = MainCanvas.topAdd, gameTop = MainGameCanvas.topAdd;
		Thread.sleep(16000);
		assertNotSame(menuTop, MainCanvas.topAdd);
		assertNotSame(gameTop, MainGameCanvas.topAdd);

		// With isRFWP set to "Yes", each refreshAds call replaces one banner, the top first and
		// then the bottom. The loops wait up to 2.5 seconds for each load.
		ApplicationMidlet.isRFWP = "Yes";
		Image top = MainCanvas.topAdd, bottom = MainCanvas.bottomAdd;
		MainCanvas.refreshAds(menu);
		for (int i = 0; i < 50 && MainCanvas.topAdd == top; i++)
			Thread.sleep(50);
		assertNotSame(top, MainCanvas.topAdd);
		assertSame(bottom, MainCanvas.bottomAdd);
		MainCanvas.refreshAds(menu);
		for (int i = 0; i < 50 && MainCanvas.bottomAdd == bottom; i++)
			Thread.sleep(50);
		assertNotSame(bottom, MainCanvas.bottomAdd);
		// isRFWP is static, so it is cleared for the tests that follow.
		ApplicationMidlet.isRFWP = "";
	}
}
