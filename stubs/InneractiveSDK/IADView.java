// Stand-in for the Inneractive ad SDK (an ad service, not rebuilt here): it serves a blank
// banner and a link in place of a real ad, so that the game's ad code can run.
package InneractiveSDK;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class IADView {

	public static final String BANNER_URL = "http://ads.example/banner";

	public static Vector getBannerAdData(MIDlet midlet) {
		Image banner = Image.createImage(120, 20);
		Graphics g = banner.getGraphics();
		g.setColor(0xdddddd);
		g.fillRect(0, 0, 120, 20);
		Vector data = new Vector();
		data.addElement(banner);
		data.addElement(BANNER_URL);
		return data;
	}
}
