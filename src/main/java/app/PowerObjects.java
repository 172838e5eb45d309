package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class PowerObjects {

	public Sprite powerSprite;
	// 1 to 4, 4 is the life; 1 and 2 fly to the right, 3 and 4 fall
	public int objectType;
	public int spiderX, spiderY;
	private int speed = 4;

	public void setPower(int x, int y, int type) {
		spiderX = x;
		spiderY = y;
		objectType = type;
		try {
			powerSprite = new Sprite(Image.createImage("/game/power/" + type + ".png"));
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		powerSprite.setPosition(x, y);
	}

	public void paint(Graphics g) {
		if (objectType <= 2)
			spiderX += speed;
		else
			spiderY += speed;
		powerSprite.setPosition(spiderX, spiderY);
		powerSprite.paint(g);
	}

	public int getX() {
		return spiderX;
	}

	public int getY() {
		return spiderY;
	}

	public int getW() {
		return powerSprite.getWidth();
	}

	public int getH() {
		return powerSprite.getHeight();
	}
}
