/*
 * A falling egg that the game creates, moves on each paint and tests against the basket. paint
 * advances it by speed until it is marked expired, then counts the frames it lies cracked.
 * check_EGG_Basket_Collide settles it once, as a catch worth 25 points or a crack that costs a
 * life. Either way it reports to MainGameCanvas through a floating label and checkGameStatus.
 */
package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Egg {

	public Sprite egg;
	public int eggY;
	public boolean collide = false;
	public boolean eggYExpire = false;
	public int crackedCount = 0;
	// loaded once: eggs are made while the game paints
	private static Image eggImage, crackedImage;
	private int eggX;
	private int speed;
	private MainGameCanvas canvas;

	public Egg(MainGameCanvas canvas) {
		this.canvas = canvas;
		try {
			if (eggImage == null) {
				eggImage = Image.createImage("/game/egg.png");
				crackedImage = Image.createImage("/game/eggCracked.png");
			}
			egg = new Sprite(eggImage);
			// With the reference pixel at top centre, setEggXY's x is the egg's middle and y its
			// top.
			egg.defineReferencePixel(egg.getWidth() / 2, 0);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public void setEggXY(int x, int y, int speed) {
		eggX = x;
		eggY = y;
		this.speed = speed;
	}

	public void paint(Graphics g) {
		if (eggYExpire)
			crackedCount++;
		else
			eggY += speed;
		egg.setRefPixelPosition(eggX, eggY);
		egg.paint(g);
	}

	public void check_EGG_Basket_Collide() {
		// This guard makes a caught or cracked egg count only once.
		if (collide || eggYExpire)
			return;
		Sprite basket = canvas.basket.basket;
		// The true argument asks for a pixel-level test, so transparent corners don't make a
		// catch.
		if (egg.collidesWith(basket, true)) {
			collide = true;
			MainGameCanvas.score += 25;
			canvas.genrateFInfo(eggX, eggY, "+25", 0xffff00);
			canvas.checkGameStatus();
		} else if (eggY + egg.getHeight() > Basket.basketY + canvas.basket.getBasketHeight()) {
			// missed: it cracks on the ground and costs a life
			eggYExpire = true;
			// Setting the new image also resizes the sprite's frame to the cracked image.
			egg.setImage(crackedImage, crackedImage.getWidth(), crackedImage.getHeight());
			canvas.setLife(canvas.getLife() - 1);
			canvas.genrateFInfo(eggX, eggY, "Life-1", 0xff0000);
			canvas.checkGameStatus();
		}
	}
}
