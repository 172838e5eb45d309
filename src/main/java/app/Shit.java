/*
 * A dropping that falls by speed on each paint. shitCollideBasket sets collideShit and takes a
 * life when it touches the basket, or sets isVanish once it passes the screen bottom. The image is
 * loaded once into a static that all droppings share.
 */
package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Shit {

	public int shitY;
	public boolean collideShit = false;
	public boolean isVanish = false;
	// loaded once: droppings are made while the game paints
	private static Image shitImage;
	private Sprite shit;
	private int shitX;
	private int speed;
	private MainGameCanvas canvas;

	public Shit(MainGameCanvas canvas) {
		this.canvas = canvas;
		try {
			if (shitImage == null)
				shitImage = Image.createImage("/game/shit.png");
			shit = new Sprite(shitImage);
			// The top-centre reference pixel means setShitXY takes the middle x and the top y.
			shit.defineReferencePixel(shit.getWidth() / 2, 0);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public void setShitXY(int x, int y, int speed) {
		shitX = x;
		shitY = y;
		this.speed = speed;
	}

	public void paint(Graphics g) {
		shitY += speed;
		shit.setRefPixelPosition(shitX, shitY);
		shit.paint(g);
	}

	public void shitCollideBasket() {
		// Unlike Egg, there is no collideShit check here, so each call that finds it touching
		// takes another life.
		if (shit.collidesWith(canvas.basket.basket, true)) {
			collideShit = true;
			canvas.setLife(canvas.getLife() - 1);
			canvas.genrateFInfo(shitX, shitY, "Life-1", 0xff0000);
			canvas.checkGameStatus();
		} else if (shitY > MainGameCanvas.screenHeight)
			isVanish = true;
	}
}
