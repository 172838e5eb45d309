/*
 * Wraps text with Constants.getTextRows at the width last given to setWidthHeight, then draws the
 * rows from firstRow downward in black small monospace. setWidthHeight must come before setText,
 * because the wrap uses the width at that moment.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// text box for small screens: shows the rows that fit and scrolls through the rest
public class ScrollableTextFieldExt {
	private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private int width, height;
	private String[] rows = new String[0];
	private int firstRow = 0;

	public void setWidthHeight(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setText(String text) {
		rows = Constants.getTextRows(text, font, width);
		firstRow = 0;
	}

	public void paint(Graphics g) {
		g.setFont(font);
		g.setColor(0);
		// Only whole rows are drawn; the loop stops once a row's bottom would pass height.
		for (int i = firstRow, y = 0; i < rows.length && y + font.getHeight() <= height; i++, y += font.getHeight())
			g.drawString(rows[i], 0, y, Graphics.TOP | Graphics.LEFT);
	}

	public void scrollUp() {
		if (firstRow > 0)
			firstRow--;
	}

	public void scrollDown() {
		// Stops once the last row is visible. With 10 rows and 4 that fit, firstRow reaches at
		// most 6. When all rows fit, it never moves.
		if (firstRow < rows.length - height / font.getHeight())
			firstRow++;
	}
}
