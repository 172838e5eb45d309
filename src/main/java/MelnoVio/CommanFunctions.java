/*
 * Shared drawing and arithmetic helpers: nearest-neighbour image scaling, integer percentages, a
 * soft-key footer bar and a random-number pass-through to MainCanvas. The footer takes its colours
 * from Constants and leaves the large font set on the Graphics, so text drawn after it uses that
 * font.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CommanFunctions {

	// resized copy of the image, keeping its transparency
	public static Image scale(Image source, int width, int height) {
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();
		int[] sourcePixels = new int[sourceWidth * sourceHeight];
		source.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			// Nearest-neighbour sampling: target row y reads source row y*sourceHeight/height.
			// Scaling 100 rows down to 50 reads row 2*y. Multiplying before dividing keeps every
			// index between 0 and sourceHeight-1.
			int sourceRow = (y * sourceHeight / height) * sourceWidth;
			for (int x = 0; x < width; x++)
				pixels[y * width + x] = sourcePixels[sourceRow + x * sourceWidth / width];
		}
		// The true flag keeps the alpha read by getRGB, so transparent pixels stay transparent.
		return Image.createRGBImage(pixels, width, height, true);
	}

	public static int getPercentage(int value, int percent) {
		// Integer arithmetic truncates: getPercentage(33, 50) is 1650/100 = 16.
		return value * percent / 100;
	}

	// soft-key bar whose bottom is at y
	public static void drawFooter(Graphics g, String leftText, String rightText, int width, int y,
			Font smallFont, Font largeFont) {
		int height = largeFont.getHeight() + 2;
		g.setColor(Constants.appThemeColorCode);
		g.fillRect(0, y - height, width, height);
		g.setFont(smallFont);
		g.setColor(Constants.appFontColorCode);
		g.drawString(leftText, 1, y - 1, Graphics.BOTTOM | Graphics.LEFT);
		g.drawString(rightText, width - 1, y - 1, Graphics.BOTTOM | Graphics.RIGHT);
		g.setFont(largeFont);
	}

	public static int randam(int min, int max) {
		return MainCanvas.randam(min, max);
	}
}
