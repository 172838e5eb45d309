/*
 * Shows a full-screen splash that draws a centred image on white and repaints through a Timer
 * scheduled every 500 ms. After more than five paints, if flag is set, it overlays a prompt and
 * forwards key and pointer events to callMainCanvas. Its constructor records the canvas size in
 * Constants.
 */
package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas {
	private ApplicationMidlet midlet;
	private Font font;
	private int frameCount = 0;
	private int height, width;
	public boolean flag = false;
	Image image;
	Timer timer;

	public LoadingCanvas(ApplicationMidlet midlet,boolean flag) {
		this.setFullScreenMode(true);
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		this.flag = flag;
		this.midlet = midlet;
		// The size is read after full-screen mode is switched on, so it covers the whole display.
		height = this.getHeight();
		width = this.getWidth();

		
			try {
				image = Image.createImage("/main.png");
				  
				// The image is only scaled when the screen is not 240x320. If loading or scaling
				// throws, image stays null and paint skips drawing it.
				if(height != 320 || width != 240){
					System.out.println("scale image");
					image = CommanFunctions.scale(image, width, height);
				}
			} catch (Exception e) {
			}

			Constants.CANVAS_WIDTH = width;
			Constants.CANVAS_HEIGHT = height;
			initialize();

	}
	
	private void initialize() {
		// This guard ensures only one timer is scheduled per canvas.
		if (timer == null) {
			timer = new Timer();
			// Delay 0 and period 500 ms mean the first run is immediate and later runs come every
			// half second.
			timer.schedule(new RepaintTask(this), 0, 500);
		}
	}


	

	protected void sizeChanged(int w, int h) {
		height = h;
		width = w;
		 image = CommanFunctions.scale(image, w,	h);
	}

	public void paint(Graphics g) {
		g.setFont(font);
		// frameCount counts paints. The prompt and input handling start on the sixth paint, when
		// frameCount > 5.
		frameCount++;
		g.setColor(0xffffff);
		g.fillRect(0, 0, width, height);
		if(image != null)
			g.drawImage(image, width/2, height/2, Graphics.VCENTER | Graphics.HCENTER);

		if (flag) {
			if (frameCount > 5) {
				// With a 12 px font on a 240x320 screen, the band fills y 288 to 320 and the text
				// top sits at 298. Screens 128 px wide or less get shorter text.
				if (width > 128) {
				g.setColor(0x000000);
				g.fillRect(0, this.height - (font.getHeight()+5+ 15), this.width,
						font.getHeight()+20);
				g.setColor(0xffffff);
				g.drawString("Press Any Key/Touch Screen", this.width / 2,
						this.height - (font.getHeight()+ 10), Graphics.TOP
								| Graphics.HCENTER);
				} else {
					g.setColor(0x000000);
					// With a 12 px font and a height of 160, the band spans y 143 to 160 and the
					// text top is at 140.
					g.fillRect(0, this.height - (font.getHeight() + 5), this.width,
							font.getHeight()+ 5);
					g.setColor(0xffffff);
					g.drawString("Press Any Key", this.width / 2,
							this.height - (font.getHeight() + 8), Graphics.TOP
									| Graphics.HCENTER);
				}
			}
		}
	}

	protected void pointerPressed(int x, int y) {
		if (frameCount > 5) {
			// Pointer events enable touch on MainCanvas even when flag is false. keyPressed never
			// sets it.
			MainCanvas.isTouchEnable=true;
			if (flag) {
				midlet.callMainCanvas();
			}
		}
	}

	protected void pointerReleased(int x, int y) {
		if (frameCount > 5) {
			MainCanvas.isTouchEnable=true;
			if (flag) {
				midlet.callMainCanvas();
			}
		}
	}

	protected void pointerDragged(int x, int y) {
		if (frameCount > 5) {
			MainCanvas.isTouchEnable=true;
			if (flag) {
				midlet.callMainCanvas();
			}
		}
	}

	protected void keyPressed(int keyCode) {
		if (frameCount > 5) {

			if (flag) {
				midlet.callMainCanvas();
			}
		}
	}
	
	public void mypaint(){
		repaint();
		// serviceRepaints blocks until the pending paint has finished.
		serviceRepaints();
	}
}
