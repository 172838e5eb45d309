/*
 * A bonus item whose image is loaded from /game/power/<type>.png. setPower places it and must run
 * before paint or the size getters, which read the sprite it creates. Each paint moves it 4 pixels
 * right when the type is 2 or less, and 4 pixels down otherwise.
 */
package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class PowerObjects {

	public Sprite powerSprite;
	// 1 to 4, 4 is the life; 1 and 2 fly to the right, 3 and 4 fall
	public int objectType;
	public int objectX, objectY;
	private int speed = 4;

	public void setPower(int x, int y, int type) {
		objectX = x;
		objectY = y;
		objectType = type;
		try {
			powerSprite = new Sprite(Image.createImage("/game/power/" + type + ".png"));
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		powerSprite.setPosition(x, y);
	}

	public void paint(Graphics g) {
		// Types 1 and 2 move along x and never change objectY.
		if (objectType <= 2)
			objectX += speed;
		else
			objectY += speed;
		powerSprite.setPosition(objectX, objectY);
		powerSprite.paint(g);
	}

	public int getX() {
		return objectX;
	}

	public int getY() {
		return objectY;
	}

	public int getW() {
		return powerSprite.getWidth();
	}

	public int getH() {
		return powerSprite.getHeight();
	}
}
