/*
 * Plays MainGameCanvas frame by frame. Each test gets a new game with its timer stopped, and
 * step(n) calls paint n times on an off-screen Graphics, so movement, collisions and scoring
 * advance only when the test asks. Items are placed above the basket with genrateEgg and similar
 * calls, and private fields are read and set through Emulator. The states seen are 0 before play,
 * 1 playing, 2 paused, 3 once the lives run out, 4 when the target is reached and 5 after the
 * snake reaches the basket.
 */
package app;

import static org.junit.Assert.*;

import MelnoVio.ApplicationMidlet;
import MelnoVio.Emulator;
import MelnoVio.MainCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest {
	static MainCanvas menu;
	static Graphics screen;
	MainGameCanvas game;

	@BeforeClass
	public static void startMidlet() throws Exception {
		Emulator.start(240, 320);
		menu = Emulator.openMenu();
		screen = Image.createImage(240, 320).getGraphics();
	}

	// a game of its own, stepped by hand, playing level 1 from score 0
	@Before
	public void newGame() throws Exception {
		game = new MainGameCanvas();
		// With the timer stopped, only the test's paint calls move the game.
		game.stopTimer();
		MainGameCanvas.score = 0;
		// The left soft key leaves the target screen and starts play.
		game.keyPressed(-6);
		// the banners come in on a thread of their own and move the hen and the basket: wait for them
		int basketHeight = ((Integer) Emulator.get(game.basket, "basketHeight")).intValue();
		// Waits up to 2 seconds until the bottom banner is no longer 240 - 40 wide and the basket
		// sits 5 pixels above it, so positions taken from Basket.basketY are final.
		for (int i = 0; i < 100 && (MainGameCanvas.bottomAdd.getWidth() == 240 - 40
				|| Basket.basketY != 320 - (MainGameCanvas.bottamAddHeight + 5) - basketHeight); i++)
			Thread.sleep(20);
	}

	private void step(int frames) {
		for (int i = 0; i < frames; i++)
			game.paint(screen);
	}

	private int state() throws Exception {
		return ((Integer) Emulator.get(game, "state")).intValue();
	}

	// the middle of the basket, a little above its rim
	private static int basketMiddle() {
		return Basket.basketX + 27;
	}

	@Test
	public void newGameShowsTheTargetThenTheHenLaysAndTheBasketMoves() throws Exception {
		menu.keyPressed(-5);
		game = (MainGameCanvas) Emulator.shown(MainGameCanvas.class);
		// The fire key on New Game opens the MIDlet's own game canvas.
		assertSame(ApplicationMidlet.midlet.mainGameCanvas, game);
		game.stopTimer();
		assertEquals(0, state());
		// Level 1's target score is 350.
		assertEquals(350, MainGameCanvas.levelArr[0]);
		Hen hen = (Hen) Emulator.get(game, "hen");
		int henX = hen.henXcord;
		// On the target screen the hen does not move.
		step(3);
		assertEquals(henX, hen.henXcord);

		game.keyPressed(-6);
		boolean laid = false;
		// Over sixty frames the hen must make at least one drop. Either an egg or a dropping
		// counts, since the kind is chosen at random.
		for (int i = 0; i < 60; i++) {
			step(1);
			Object[] eggs = (Object[]) Emulator.get(game, "eggs"), shits = (Object[]) Emulator.get(game, "shits");
			laid |= eggs[0] != null || shits[0] != null;
		}
		assertTrue(laid);
		assertTrue(hen.henXcord > henX);

		int basketX = Basket.basketX;
		// -4 moves the basket right and -3 left, 15 pixels per frame while held. Two frames held
		// and a release before the third step give +30; one frame back left gives +15 net.
		game.keyPressed(-4);
		step(2);
		game.keyReleased(-4);
		step(1);
		assertEquals(basketX + 30, Basket.basketX);
		game.keyPressed(-3);
		step(1);
		game.keyReleased(-3);
		assertEquals(basketX + 15, Basket.basketX);

		// The left soft key toggles between paused (2) and playing (1), and the hen stays put
		// while paused. The right soft key pauses, and pressed again on the pause screen it
		// returns to the menu.
		game.keyPressed(-6);
		assertEquals(2, state());
		henX = hen.henXcord;
		step(3);
		assertEquals(henX, hen.henXcord);
		game.keyPressed(-6);
		assertEquals(1, state());
		game.keyPressed(-7);
		assertEquals(2, state());
		game.keyPressed(-7);
		assertSame(menu, Emulator.shown(MainCanvas.class));
	}

	@Test
	public void caughtEggScoresMissedEggCracksAndDroppingCostsALife() throws Exception {
		// An egg at the basket's middle, 4 pixels above the rim, is caught within two frames,
		// scores 25 and is cleared from eggs.
		game.genrateEgg(basketMiddle(), Basket.basketY - 4);
		step(2);
		assertEquals(25, MainGameCanvas.score);
		assertNull(((Egg[]) Emulator.get(game, "eggs"))[0]);

		// At x 200 the egg misses the basket and cracks within five frames, and the lives drop
		// from 5 to 4.
		game.genrateEgg(200, Basket.basketY - 4);
		Egg egg = ((Egg[]) Emulator.get(game, "eggs"))[0];
		step(5);
		assertTrue(egg.eggYExpire);
		assertEquals(4, game.getLife());
		// The cracked egg keeps its slot for three more frames and is cleared on the ninth frame
		// after it was made.
		step(3);
		assertSame(egg, ((Egg[]) Emulator.get(game, "eggs"))[0]);
		step(1);
		assertNull(((Egg[]) Emulator.get(game, "eggs"))[0]);

		// A dropping caught in the basket costs a life (4 to 3), scores nothing, and play
		// continues.
		game.genrateShit(basketMiddle(), Basket.basketY - 4);
		step(2);
		assertEquals(3, game.getLife());
		assertEquals(25, MainGameCanvas.score);
		assertEquals(1, state());
	}

	@Test
	public void targetScoreCompletesTheLevelAndNextLevelRaisesTheTarget() throws Exception {
		// 325 + 25 = 350, the level 1 target, so this catch ends the level.
		MainGameCanvas.score = 325;
		game.genrateEgg(basketMiddle(), Basket.basketY - 4);
		step(2);
		assertEquals(4, state());
		Image background = (Image) Emulator.get(game, "backgroundImage");
		// The left soft key moves on to level 2 at state 0 with a new background.
		game.keyPressed(-6);
		assertEquals(0, state());
		assertEquals(2, ((Integer) Emulator.get(game, "level")).intValue());
		assertNotSame(background, Emulator.get(game, "backgroundImage"));

		// a power object caught on the target completes it too
		game.keyPressed(-6);
		MainGameCanvas.score = 975;
		PowerObjects power = new PowerObjects();
		power.setPower(basketMiddle(), Basket.basketY, 3);
		// Placed straight into the private powerObject field on the basket, so one frame catches
		// it; a type 3 object adds a life (5 to 6) and, at this score, ends the level.
		Emulator.set(game, "powerObject", power);
		step(1);
		assertEquals(6, game.getLife());
		assertEquals(4, state());
	}

	@Test
	public void touchPowerObjectsCrossTheMiddleOrFallFromTheHen() throws Exception {
		MainCanvas.isTouchEnable = true;
		Hen hen = (Hen) Emulator.get(game, "hen");
		for (int i = 0; i < 40; i++) {
			// Each round empties the slot and sets powerTimer to 300 so genratePowerObjects makes
			// a fresh random object. With touch on, type 1 must start within 50 pixels of the
			// screen's middle height, and type 4 at half the hen's height.
			Emulator.set(game, "powerObject", null);
			Emulator.set(game, "powerTimer", new Integer(300));
			game.genratePowerObjects();
			PowerObjects power = (PowerObjects) Emulator.get(game, "powerObject");
			if (power.objectType == 1)
				assertTrue(power.objectY >= 320 / 2 - 50 && power.objectY < 320 / 2 + 50);
			else if (power.objectType == 4)
				assertEquals(hen.henYcord + hen.getHenHeight() / 2, power.objectY);
		}
		// Statics shared with later tests are reset.
		MainCanvas.isTouchEnable = false;
		Hen.isGenSpider = false;
	}

	@Test
	public void livesBelowZeroEndTheGame() throws Exception {
		// With one life, the first cracked egg leaves 0 and play goes on. The second makes -1 and
		// ends the game, so the game ends below zero, not at zero.
		game.setLife(1);
		game.genrateEgg(200, Basket.basketY - 4);
		step(5);
		assertEquals(1, state());
		game.genrateEgg(200, Basket.basketY - 4);
		step(5);
		assertEquals(-1, game.getLife());
		assertEquals(3, state());
	}

	@Test
	public void spiderEatsEggsAndTheSnakeBreaksTheBasket() throws Exception {
		// An egg just above and beside the spider is eaten on the first frame, which starts the
		// eating animation. A frame later the lives are down from 5 to 4 and the score is still 0.
		game.genrateSpider(100, 150);
		game.genrateEgg(110, 140);
		step(1);
		Spiders spider = (Spiders) Emulator.get(game, "spider");
		assertTrue(spider.isShowAnimatio);
		step(1);
		assertEquals(4, game.getLife());
		assertEquals(0, MainGameCanvas.score);

		// A snake 10 pixels above the basket's middle reaches it in one frame, giving state 5 with
		// the snake slot cleared; the left soft key then resumes play.
		game.genrateSnake(basketMiddle(), Basket.basketY - 10);
		step(1);
		assertEquals(5, state());
		assertNull(Emulator.get(game, "snake"));
		game.keyPressed(-6);
		assertEquals(1, state());
	}
}
