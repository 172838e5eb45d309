/*
 * A coloured text label drawn with its bottom centred on x,y; each paint draws it and then raises
 * it 5 pixels for the next frame.
 */
package app;

import javax.microedition.lcdui.Graphics;

public class ShowFlyingInfo {

	public int yCord;
	private int xCord;
	private String info;
	private int color;

	public ShowFlyingInfo(int x, int y, String info, int color) {
		xCord = x;
		yCord = y;
		this.info = info;
		this.color = color;
	}

	public void paint(Graphics g) {
		g.setColor(color);
		g.drawString(info, xCord, yCord, Graphics.HCENTER | Graphics.BOTTOM);
		yCord -= 5;
	}
}
