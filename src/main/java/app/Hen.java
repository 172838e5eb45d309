/*
 * The hen walks right by speed pixels on each paint and drops items at points planned in advance.
 * setEggPositions splits the walkable width into maxDrops equal slices and picks a random x in
 * each. Each point gets an egg unless randam(0, 4) returns 0, in which case it gets a dropping.
 * Setting the static isGenSpider makes the next paint drop a spider and clear the flag.
 */
package app;

import MelnoVio.CommanFunctions;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Hen {

	public static boolean isGenSpider = false;

	public int henXcord = 0;
	public int henYcord = 0;
	private int speed = 4;
	private int maxDrops = 3;
	// this pass's drop points, left to right, and whether each is an egg
	private int[] dropX = new int[maxDrops];
	private boolean[] dropEgg = new boolean[maxDrops];
	private int nextDrop = 0;
	private Sprite hen;
	private MainGameCanvas canvas;

	public Hen(MainGameCanvas canvas) {
		this.canvas = canvas;
		try {
			Image image = Image.createImage("/game/hen.png");
			// The frame is half the image width, so the image holds two frames side by side, which
			// nextFrame alternates.
			hen = new Sprite(image, image.getWidth() / 2, image.getHeight());
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		setEggPositions();
	}

	public void setCordinates(int x, int y) {
		henXcord = x;
		henYcord = y;
	}

	public int getHenWidth() {
		return hen.getWidth();
	}

	public int getHenHeight() {
		return hen.getHeight();
	}

	public void setEggPositions() {
		// With a screen 240 wide and a hen 40 wide, part is 200/3 = 66, and point i lies at i*66
		// plus a random offset up to about 66.
		int part = (MainGameCanvas.screenWidth - getHenWidth()) / maxDrops;
		for (int i = 0; i < maxDrops; i++) {
			// Each point lies in its own slice, in slice order, so paint only needs to test the
			// next one.
			dropX[i] = i * part + CommanFunctions.randam(0, part);
			dropEgg[i] = CommanFunctions.randam(0, 4) != 0;
		}
		nextDrop = 0;
	}

	public void paint(Graphics g) {
		hen.setPosition(henXcord, henYcord);
		hen.nextFrame();
		hen.paint(g);
		// Items start at the hen's bottom edge, centred on its width.
		int y = henYcord + getHenHeight();
		// At most one drop per paint. The drop happens on the first frame the hen reaches the
		// point, so with speed 4 it can land up to 3 pixels past dropX. nextDrop then stays at
		// maxDrops until setEggPositions resets it.
		if (nextDrop < maxDrops && henXcord >= dropX[nextDrop]) {
			if (dropEgg[nextDrop])
				canvas.genrateEgg(henXcord + getHenWidth() / 2, y);
			else
				canvas.genrateShit(henXcord + getHenWidth() / 2, y);
			nextDrop++;
		}
		if (isGenSpider) {
			canvas.genrateSpider(henXcord, y);
			isGenSpider = false;
		}
		henXcord += speed;
	}
}
