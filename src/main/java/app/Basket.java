/*
 * Loads a six-frame basket sprite sheet and a separate line image, then draws the line with the
 * chosen basket frame painted over it. The position lives in static fields shared by every
 * instance. setBasketPosition sets it, move() shifts it by 15 pixels according to
 * MainGameCanvas.moveDirection, and the pointer methods raise or clear the touched flag.
 */
package app;

import MelnoVio.CommanFunctions;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Basket {

	public Sprite basket;
	public Sprite mainBasket;

	public Sprite currentBasket = null;

	private int basketWidth = 0;
	private int basketHeight = 0;

	public static int basketX = 0;
	public static int basketY = 0;

	public static boolean basketTouched = false;

	public static int basketIndex=0;

	public Basket() {
		try {

			Image b = Image.createImage("/game/basket/basket.png");
			// Each frame is one sixth of the sheet's width, and basketIndex picks which of the six
			// frames is drawn.
			mainBasket = new Sprite(b, (b.getWidth() / 6), b.getHeight());

			b = Image.createImage("/game/basket/Basket_line.png");

			basketWidth = mainBasket.getWidth();

			// shrink the basket line to fit the basket on small screens
			if (MainGameCanvas.screenWidth < 240
					|| MainGameCanvas.screenHeight < 320) {
				b = CommanFunctions.scale(b, basketWidth - 6, b.getHeight());
			}

			basket = new Sprite(b);

			basketHeight = mainBasket.getHeight();

		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public void drawBasket(Graphics g) {

		if (MainGameCanvas.screenWidth >= 240
				&& MainGameCanvas.screenHeight >= 320)
			basket.setRefPixelPosition(basketX + 7, basketY + 8);
		else
			basket.setRefPixelPosition(basketX + 3, basketY + 8);

		// The line is painted first so the basket frame drawn afterwards covers it.
		basket.setFrame(0);
		basket.paint(g);

		mainBasket.setRefPixelPosition(basketX, basketY);
		mainBasket.setFrame(basketIndex);
		mainBasket.paint(g);
	}

	public int getBasketWidth() {
		return basketWidth;
	}

	public int getBasketHeight() {
		return basketHeight;
	}

	final void setBasketPosition(int x, int y) {

		basketX = x;
		// y is the bottom edge, so with y=300 and height 40, basketY becomes 260.
		basketY = y - basketHeight;
	}

	public void pointerDragged(int x, int y) {
	}

	public void pointerPressed(int x, int y) {
		// The hit area reaches 15 pixels left of and above the sprite and 10 pixels past its right
		// edge.
		if (x >= basketX - 15 && x < basketX + mainBasket.getWidth() + 10
				&& y >= basketY - 15 && y < basketY + mainBasket.getHeight()) {
			basketTouched = true;
		}
	}

	public void pointerReleased(int x, int y) {
		basketTouched = false;
	}
	
	public void move()
	{
		// Direction 0 moves right and 1 moves left, and any other value leaves the basket still.
		if(MainGameCanvas.moveDirection==0)
		{
			if(basketX<MainGameCanvas.screenWidth-mainBasket.getWidth())
				basketX+=15;
		}
		else if(MainGameCanvas.moveDirection==1)
		{
			if(basketX>0)
				basketX-=15;
		}
	}
}
