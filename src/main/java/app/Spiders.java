/*
 * A creature that falls 3 pixels on each paint. The no-argument constructor loads the spider and
 * its eating image; the path constructor loads one image only, which Snake uses. Setting
 * isShowAnimatio plays six frames that alternate the eating image with the sprite, then the flag
 * clears itself.
 */
package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Spiders {

	public Sprite spiderSprite;
	public int spiderY;
	// set when it eats an egg: it shows its eating frames
	public boolean isShowAnimatio = false;
	private int spiderX;
	private int speed = 3;
	private int animationCount = 0;
	private Image eatingImage;

	public Spiders() {
		this("/game/spider.png");
		try {
			eatingImage = Image.createImage("/game/spiderEating.png");
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	Spiders(String imagePath) {
		try {
			spiderSprite = new Sprite(Image.createImage(imagePath));
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public void setXYCordinates(int x, int y) {
		spiderX = x;
		spiderY = y;
	}

	public void paint(Graphics g) {
		spiderY += speed;
		spiderSprite.setPosition(spiderX, spiderY);
		// eating: every other frame shows the eating image
		if (isShowAnimatio && animationCount % 2 == 0)
			g.drawImage(eatingImage, spiderX, spiderY, Graphics.TOP | Graphics.LEFT);
		else
			spiderSprite.paint(g);
		// The count only runs while animating and is reset to 0 at the end, ready for the next
		// meal.
		if (isShowAnimatio && ++animationCount == 6) {
			animationCount = 0;
			isShowAnimatio = false;
		}
	}
}
