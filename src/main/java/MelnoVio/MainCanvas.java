/*
 * Shows the game's start menu and its info screens on a full-screen canvas, with two ad banners
 * drawn over every screen. Key and touch handlers change shared state (screenId, selectedIndex and
 * the two ad-focus flags) and then call mypaint, which repaints synchronously; paint reads that
 * state and the images prepared in the constructor. Banners reach the static topAdd and bottomAdd
 * fields in three ways: placeholder images at construction, BannerAdLoader threads, and
 * adsReceived callbacks from GetAds, with AdRefreshTask calling refreshAds every 15 seconds.
 * drawBottom records the bottom offset so that pointerPressed tests taps against where the bottom
 * banner was last drawn.
 */
package MelnoVio;

import app.RMS;
import app.Score;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainCanvas extends Canvas implements AdsObserver {

	ApplicationMidlet midlet;
	
	private int CANVAS_WIDTH;
	private int CANVAS_HEIGHT;
	/**
	 * Every key press sets this to 1; any other value makes paint fill the screen yellow instead
	 * of drawing a screen.
	 */
	private int menuMode = 1;
	private Image mainBackground;
	private Image selectedButtonImage;
	private Image buttonImage;
	private Image backImage;
	private String menuItems[] = {"New Game", "Disclaimer", "Help",
			"Score", "About", "Exit"};
	private int menuStartY = 0;
	/**
	 * Ranges from -1 to menuCount: -1 while the top banner holds focus from the menu, menuCount
	 * while the bottom banner does, and otherwise the highlighted menu row.
	 */
	private int selectedIndex = 0;
	private int itemSpacing = 5;
	private int buttonHalfWidth = 100;
	private int menuCount = 0;
	private Font smallFont;
	private String aboutText = "This game is developed purely for fun by Acme Games.";
	private String helpText = "Move the Basket by navigation keys (left , right). collect as many Banana and avoid enemy "
			+ "(who can kill you) to make a greater score. ";
	/**
	 * Pre-wrapped rows and their vertically centred start positions, computed once in the
	 * constructor.
	 */
	private String helpRows[] , aboutRows[];
	private int helpStartY, aboutStartY ;
	private boolean firstSizeChange = true;
	/**
	 * Starts at 1 so the first adsReceived response fills the top banner and the second fills the
	 * bottom one.
	 */
	private int adCounter = 1 ;
	public static String topAddURL = "", bottomAddURL = "";
	
	public static int hitNumber = 0;
	public static int hitCount = 0;
	public static boolean isTimeUp = false;
	/**
	 * Becomes true on the first pointer event and stays true; it shows the back image on
	 * sub-screens and lifts the bottom banner by the back image's height on the app-info screen.
	 */
	public static boolean isTouchEnable = false;
	/**
	 * Banner images shared with the ad loaders; paint, drawBottom and the key and touch handlers
	 * skip a banner while its image is null.
	 */
	public static Image topAdd, bottomAdd, messageBox;

	private Font font ;
	/**
	 * Selects what paint draws: 0 menu, 1 the wrapped about text (opened by Disclaimer), 2 app
	 * info with Privacy Policy, 3 help, 4 scores.
	 */
	private int screenId = 0;
	private int messageBoxMargin = 40;
	private boolean orientationChanged = false;
	/**
	 * At most one of these is true; while either is set, no menu button is highlighted and Fire
	 * opens that banner's URL.
	 */
	private boolean topAdFocused, bottomAdFocused;
	
	public GetAds getAds = null;

	/**
	 * Replaces the wrapped rows on screens 1 and 3 when the canvas is 128 pixels wide or less, and
	 * is scrolled by Up and Down there.
	 */
	private ScrollableTextFieldExt scrollText = null;

	private static int bottomOffset ;

	/**
	 * Images must load before menuStartY is derived from the button height; ad loading and the
	 * refresh thread start last.
	 */
	public MainCanvas(ApplicationMidlet midlet) {

		this.midlet = midlet;
		setFullScreenMode(true);
		menuCount = menuItems.length;
		CANVAS_WIDTH = getWidth();
		CANVAS_HEIGHT = getHeight();

		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		smallFont = Font.getFont(Font.FACE_SYSTEM , Font.STYLE_BOLD, Font.SIZE_SMALL);

		// Registers this canvas as the AdsObserver, so ads requested through getAds arrive in
		// adsReceived.
		getAds = new GetAds(ApplicationMidlet.midlet, ConfigValue.SmIdint,	CANVAS_WIDTH, CANVAS_HEIGHT, ConfigValue.OnOffPath, this);

		scrollText = new ScrollableTextFieldExt();
		// Taking 20 off the width and 50 off the height leaves 10 pixels on each side and 25 above
		// and below, matching the translate(10, 25) used when the field is painted.
		scrollText.setWidthHeight(CANVAS_WIDTH - 20, CANVAS_HEIGHT-50);
		scrollText.setText(aboutText);

		new Score();
		try	{
			int buttonHeight = Constants.getPercentage(CANVAS_HEIGHT, 10);
			// Any larger result becomes 40, so buttons never exceed 40 pixels in height.
			buttonHeight = buttonHeight > 40 ? 40 : buttonHeight;
			messageBox = Image.createImage("/messageBox.png");
			int messageBoxHeight;
			// Screens 208 pixels high or less lose only 18 pixels; taller ones keep
			// messageBoxMargin + 10 above and below, for example 320 - 2 * 50 = 220.
			if (CANVAS_HEIGHT <= 208)
				messageBoxHeight = CANVAS_HEIGHT - 18;
			else
				messageBoxHeight = CANVAS_HEIGHT -2*(messageBoxMargin+10);
			System.out.println("messageBoxHeight "+messageBoxHeight+" heigth  "+CANVAS_HEIGHT);
			messageBox = Constants.scale(messageBox, CANVAS_WIDTH, messageBoxHeight );
		//----------------------------------------------------------------------------------------------------------------

			buttonHalfWidth = Constants.getPercentage(CANVAS_WIDTH, 80);
			// On screens 128 pixels wide or less, the fixed 120 replaces the computed width; the
			// value sets the button image width and, in pointerPressed, the hit distance on each
			// side of centre.
			if(CANVAS_WIDTH <= 128){
				// Small displays use a fixed button width
				buttonHalfWidth = 120;
			}

			mainBackground = Image.createImage("/main.png");
			backImage = Image.createImage("/back.png");
			if(CANVAS_WIDTH <= 128){
				// Only the height is forced to 30; the width stays as loaded.
				backImage = Constants.scale(backImage, backImage.getWidth(), 30);
			}
			// The background is rescaled to the canvas unless the width is 240 or the height is
			// 320.
			if (CANVAS_WIDTH != 240 && CANVAS_HEIGHT != 320){
				mainBackground = Constants.scale(mainBackground, CANVAS_WIDTH, CANVAS_HEIGHT);
			}

			selectedButtonImage = Image.createImage("/Button_1.png");
			selectedButtonImage = Constants.scale(selectedButtonImage, buttonHalfWidth, buttonHeight);
			buttonImage = Image.createImage("/Button_2.png");
			buttonImage = Constants.scale(buttonImage, buttonHalfWidth, buttonHeight);

		//-----------------------------------------------------------------------------------------------------------------
			// Placeholder ad banners until real ads arrive
			if(CANVAS_WIDTH > 128){
				// Sized 40 pixels narrower than the canvas and one button high; on canvases 128
				// pixels wide or less no placeholder is made, so both banners stay null until an
				// ad arrives.
				topAdd = Image.createImage("/topadd.png");
				topAdd = Constants.scale(topAdd, CANVAS_WIDTH - 40, buttonHeight);
				bottomAdd = Image.createImage("/bottamad.png");
				bottomAdd = Constants.scale(bottomAdd, CANVAS_WIDTH - 40, buttonHeight);
			}

		}catch(Exception e){}

		aboutRows = Constants.getTextRows(aboutText, font, CANVAS_WIDTH - 20);
		helpRows = Constants.getTextRows(helpText, font, CANVAS_WIDTH - 20);
		// Centres the six-button stack: with 32-pixel buttons and a spacing of 5 on a 320-high
		// canvas, (320 - 37 * 6) / 2 = 49.
		menuStartY = (CANVAS_HEIGHT - (selectedButtonImage.getHeight() + itemSpacing)* menuItems.length) / 2;
		// Uses font height plus 3 per row; three rows of a 13-pixel font on 320 give (320 - 48) /
		// 2 = 136.
		aboutStartY = (CANVAS_HEIGHT - (font.getHeight() + 3)*aboutRows.length) / 2;
		helpStartY = (CANVAS_HEIGHT - (font.getHeight() + 3)*helpRows.length) / 2;

		loadAds();
		Thread thread = new Thread(new AdRefreshTask(this));
		thread.start();

	}

	/**
	 * The first call only records the size; later calls raise the orientation flag whenever the
	 * new size differs from Constants.CANVAS_WIDTH and CANVAS_HEIGHT, and clear it when the size
	 * matches again.
	 */
	protected void sizeChanged(int w, int h) {
		if(!firstSizeChange) {
			// Handling For GUI changed according to the orientation changes in the application runtime. 
			if(w==Constants.CANVAS_WIDTH && h==Constants.CANVAS_HEIGHT)
				orientationChanged = false;
			else
				orientationChanged = true;
		}
		// Layout values computed in the constructor, such as menuStartY, are not recomputed from
		// the new size.
		this.CANVAS_WIDTH = w;
		this.CANVAS_HEIGHT = h;
		firstSizeChange = false;
	}

	public static int randam(int min,int max){  
        Random generator = new Random();
        // For max above min this gives min to max - 1: randam(3, 8) is 3 plus a remainder modulo
        // 5, so 3 to 7. A new Random is created on each call.
        int result = min + Math.abs(generator.nextInt()) % (max - min);
        return result;
	}

	private void loadAds() {
		// On a case-insensitive match, GetAds fetches asynchronously and results come back through
		// adsReceived; otherwise a BannerAdLoader thread writes both banner fields directly.
		if(ApplicationMidlet.isRFWP.equalsIgnoreCase(ApplicationMidlet.pasString))
			 getAds.getAdsBannerInThread(false);
		else
		{
			Thread thread = new Thread(new BannerAdLoader(this));
			thread.start();
		}
	}

	
	/**
	 * The chosen screen is drawn first, then the banners, the back image and the orientation
	 * notice go on top of it.
	 */
	public void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setFont(font);

		if (menuMode == 1) {
			if (screenId == 0) {
				// Main menu
				g.drawImage(mainBackground, CANVAS_WIDTH / 2, CANVAS_HEIGHT / 2, Graphics.VCENTER | Graphics.HCENTER);

				g.setColor(0xFFFFFF);

				// k advances by one button height plus spacing from menuStartY, the same geometry
				// pointerPressed tests.
				for (int j = 0, k = menuStartY; j < menuItems.length; j++, k += (selectedButtonImage.getHeight() + itemSpacing)) {
					if (j == selectedIndex && !(topAdFocused || bottomAdFocused))
						g.drawImage(selectedButtonImage, CANVAS_WIDTH / 2, k,Graphics.TOP | Graphics.HCENTER);
					else
						g.drawImage(buttonImage, CANVAS_WIDTH / 2, k,Graphics.TOP | Graphics.HCENTER);
						// Runs for every row, not only the else branch: the selected row's label
						// is white and the rest are black, even while a banner has focus.
						if (j == selectedIndex)
							g.setColor(0xFFFFFF);
						else
							g.setColor(0);

					// Labels sit itemSpacing below the button top on wider canvases and 1 pixel
					// below on those 128 or narrower.
					if(CANVAS_WIDTH > 128)
						g.drawString(menuItems[j], CANVAS_WIDTH / 2, k	+ itemSpacing,	Graphics.TOP | Graphics.HCENTER);
					else
						g.drawString(menuItems[j], CANVAS_WIDTH / 2, k	+ 1,	Graphics.TOP | Graphics.HCENTER);
				}
			} else if (screenId == 1) {
				// Disclaimer
				g.drawImage(mainBackground, CANVAS_WIDTH / 2, CANVAS_HEIGHT / 2, Graphics.VCENTER | Graphics.HCENTER);
				g.drawImage(messageBox, CANVAS_WIDTH / 2, CANVAS_HEIGHT / 2, Graphics.VCENTER | Graphics.HCENTER);

				g.setColor(0);

				if(CANVAS_WIDTH > 128){
					String[] rows = aboutRows;

					int textY = aboutStartY ;

					int lineHeight = font.getHeight() + itemSpacing;

					g.setClip(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT);
					g.setColor(0);

					for (int i = 0; i < rows.length; i++) {
						g.drawString(rows[i], CANVAS_WIDTH / 2, textY
								+ itemSpacing, Graphics.TOP | Graphics.HCENTER);
						textY += lineHeight;
					}

					g.setClip(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT);
				}else{
					g.setClip(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT);
					// Moves the origin so the field's 0,0 lands 10 in and 25 down, then restores
					// it so later drawing is unaffected.
					g.translate(10, 25);
					scrollText.paint(g);
					g.translate(-10, -25);
					g.setClip(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT);
				}

			} else if (screenId == 2) {
				// About / developer info

				g.drawImage(mainBackground, CANVAS_WIDTH / 2, CANVAS_HEIGHT / 2, Graphics.VCENTER | Graphics.HCENTER);
				
				g.drawImage(messageBox, CANVAS_WIDTH / 2, CANVAS_HEIGHT / 2, Graphics.VCENTER | Graphics.HCENTER);
				
				g.setColor(0);

				// Four lines spaced font height plus 5 apart start two font heights above centre.
				int startY = (CANVAS_HEIGHT / 2) - (font.getHeight() << 1);
				g.drawString(ConfigValue.appName,
						CANVAS_WIDTH / 2, startY,	Graphics.TOP | Graphics.HCENTER);

				g.drawString(ConfigValue.appVersion, CANVAS_WIDTH / 2, startY
						+ font.getHeight() + 5, Graphics.TOP | Graphics.HCENTER);

				g.drawString("Developed By", CANVAS_WIDTH / 2, startY
						+ 2 * (font.getHeight() + 5), Graphics.TOP
						| Graphics.HCENTER);

				g.drawString(ConfigValue.vendor, CANVAS_WIDTH / 2, startY + 3
						* (font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);

				g.setColor(Constants.appThemeColorCode);
				// Soft-key bar one font high; on this screen paint lifts the bottom banner by the
				// same amount unless a touch has been seen.
				g.fillRect(0, CANVAS_HEIGHT - font.getHeight(), CANVAS_WIDTH, font.getHeight());

				g.setColor(Constants.appFontColorCode);
				g.drawString("Privacy Policy", 0, CANVAS_HEIGHT , Graphics.BOTTOM | Graphics.LEFT);

				g.drawString("Back", CANVAS_WIDTH , CANVAS_HEIGHT , Graphics.BOTTOM | Graphics.RIGHT);

			} else if (screenId == 3) {
				// Help
				g.drawImage(mainBackground, CANVAS_WIDTH / 2, CANVAS_HEIGHT / 2, Graphics.VCENTER | Graphics.HCENTER);
				
				g.drawImage(messageBox, CANVAS_WIDTH / 2, CANVAS_HEIGHT / 2, Graphics.VCENTER | Graphics.HCENTER);
				
				g.setColor(0);

				if(CANVAS_WIDTH > 128){
				for (int j = 0, k = helpStartY; j < helpRows.length; j++, k += (font.getHeight() + itemSpacing)) {
					g.drawString(helpRows[j], CANVAS_WIDTH / 2, k	+ itemSpacing,	Graphics.TOP | Graphics.HCENTER);
				}

				}else{
					g.setClip(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT);
					g.translate(10, 25);
					scrollText.paint(g);
					g.translate(-10, -25);
					g.setClip(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT);
				}
			} else if (screenId == 4) {
				// High scores
				g.setColor(255, 255, 255);
				g.fillRect(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT);
				g.setFont(font);
				int fontHeight = font.getHeight();
				g.setColor(0);

				for (int i=0; i<RMS.SCORES.length; i++) {
					// Row i sits at a fifth of the height plus (2i + 1) font heights, leaving a
					// blank line between entries; with height 320 and a 12-pixel font, rows 0 and
					// 1 land at 76 and 100.
					g.drawString(RMS.USERNAMES[i], 0, (CANVAS_HEIGHT / 5) + ((i + 1) * fontHeight) + (i * fontHeight), Graphics.TOP | Graphics.LEFT);
					g.drawString("" + RMS.SCORES[i], CANVAS_WIDTH, (CANVAS_HEIGHT / 5) + ((i + 1) * fontHeight) + (i * fontHeight), Graphics.TOP | Graphics.RIGHT);
				}
			
				g.setColor(Constants.appThemeColorCode);
				g.fillRect(0,CANVAS_HEIGHT - smallFont.getHeight(), CANVAS_WIDTH, smallFont.getHeight());


				g.setColor(255, 255, 255);

			}
		}
		else{
			g.setColor(255, 255, 0);
			g.fillRect(0, 0, getWidth(), getHeight());
		}

			// A focused top banner gets a highlight band 5 pixels taller than its image.
			if(topAdd != null)
			{
				if(topAdFocused){
					g.setColor(Constants.selectedAdsColorCode);
					g.fillRect(0, 0, CANVAS_WIDTH, topAdd.getHeight()+5);
				}
				g.drawImage(topAdd, CANVAS_WIDTH/2, 1, Graphics.HCENTER | Graphics.TOP);
			}
			// This local shadows the static field; drawBottom copies it there.
			int bottomOffset;
			if(screenId == 2) {
				// For Privacy Policy and Back String Offset Handling for Touch and Key Both cases
				if(isTouchEnable)
					bottomOffset = backImage.getHeight();
				else
					bottomOffset = font.getHeight();
			}else
				bottomOffset = 0;
			drawBottom(g,bottomOffset);

			// Shown only after a pointer event and never on the menu; pointerPressed tests taps
			// against this same bottom-right rectangle.
			if(isTouchEnable && screenId != 0)
				g.drawImage(backImage, CANVAS_WIDTH , CANVAS_HEIGHT , Graphics.BOTTOM | Graphics.RIGHT);
	
		// Handling For GUI changed according to the orientation changes in the application runtime.
		if(orientationChanged) {
			// Drawn last, so it hides the whole screen until sizeChanged sees the original size
			// again.
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT);
			g.setColor(0);
			g.drawString("screen orientation change", CANVAS_WIDTH / 2, 55,	Graphics.TOP | Graphics.HCENTER);
			g.drawString("is not supported", CANVAS_WIDTH / 2, 75 , Graphics.TOP | Graphics.HCENTER);
			g.drawString("Please switch back to", CANVAS_WIDTH / 2, 95,	Graphics.TOP | Graphics.HCENTER);
			g.drawString("previous screen orientation", CANVAS_WIDTH / 2, 115,	Graphics.TOP | Graphics.HCENTER);
		}
	}

	/**
	 * The banner's bottom edge sits bottomOffset above the canvas edge; the focus band starts 2
	 * above the image and is 4 taller, so a 30-high banner at offset 0 on 320 gets a band from 288
	 * to 322.
	 */
	public void drawBottom(Graphics g,int bottomOffset) {
		// Saved before drawing so the next pointerPressed tests taps against this position.
		MainCanvas.bottomOffset = bottomOffset;
		if(bottomAdd != null) {
			if(bottomAdFocused){
				g.setColor(Constants.selectedAdsColorCode);
				g.fillRect(0, (CANVAS_HEIGHT - (bottomAdd.getHeight() + bottomOffset ) -2 ), CANVAS_WIDTH , bottomAdd.getHeight() + 4);
			}
			g.drawImage(bottomAdd, CANVAS_WIDTH/2, CANVAS_HEIGHT- bottomOffset, Graphics.HCENTER | Graphics.BOTTOM);
		}
	}

	/**
	 * serviceRepaints blocks until the queued paint has run, so callers from key handlers and ad
	 * threads see the screen updated when it returns.
	 */
	public void mypaint() {
		repaint();
		serviceRepaints();
	}

	public void keyPressed(int keyCode) {
		// Handling For GUI changed according to the orientation changes in the application runtime, the following keys should not work.
		if(orientationChanged)
			return;
		menuMode = 1;

		if (keyCode == -2) {
			// Down
			if(screenId == 0){
				selectedIndex++;
				// Past the last row, selectedIndex parks at menuCount with the bottom banner
				// focused, and further Down presses keep it there; Up then returns to the last row
				// and clears focus. Without a bottom banner, the selection wraps to 0.
				if (selectedIndex >= menuCount) {
					if(bottomAdd != null)
					{
						selectedIndex = menuCount ;
						topAdFocused = false;
						bottomAdFocused = true;
					}
					else
						selectedIndex = 0;
				}else{
					topAdFocused = false;
					bottomAdFocused = false ;
				}
			} else if(screenId == 1 || ((screenId == 3) && CANVAS_WIDTH <= 128)) {
				// Screen 1 always scrolls, and screen 3 scrolls only on narrow canvases; other
				// sub-screens move focus to the bottom banner.
				scrollText.scrollDown();
			} else if(bottomAdd != null)
			{
				topAdFocused = false;
				bottomAdFocused = true;
			}
		}  else if (keyCode == -1) {
			// Up
			System.out.println("screen "+screenId);
			if(screenId == 0){
				selectedIndex--;
				// Mirrors Down: above row 0, selectedIndex parks at -1 with the top banner
				// focused, or wraps to the last row when there is no top banner.
				if (selectedIndex < 0) {
					if(topAdd != null)
					{
						selectedIndex = -1 ;
						topAdFocused = true;
						bottomAdFocused = false;
					}
					else
						selectedIndex = (menuCount - 1);

				}else{
					topAdFocused = false;
					bottomAdFocused = false;
				}
			} else if(screenId == 1 || ((screenId == 3) && CANVAS_WIDTH <= 128)) {
				scrollText.scrollUp();
			} else if(topAdd != null) {
				bottomAdFocused = false;
				topAdFocused = true;
			}

		} else if(keyCode == -5) {
			// Fire
			if(topAdFocused) {
				// Banner focus takes priority over the menu; because opening any info screen
				// focuses the top banner, Fire there opens the top ad until focus moves.
				if(topAdd != null)
				{
					midlet.iOpenUrl(topAddURL);
				}
			}
			else if(bottomAdFocused) {
				if(bottomAdd != null)
				{
					midlet.iOpenUrl(bottomAddURL);
				}
			}
			else {
				if (selectedIndex == 0) {
					midlet.callGameCanvas();
				} else if (selectedIndex == 1) {
					// Screen ids do not follow menu order: Disclaimer opens 1 with the about text,
					// Help opens 3, Score opens 4 and About opens 2.
					topAdFocused = true;
					screenId = 1;
					scrollText.setText(aboutText);
				}
				else if (selectedIndex == 2) {
					
					topAdFocused = true;
					screenId = 3;
					scrollText.setText(helpText);
					
				}  else if (selectedIndex == 3) {
					
					// Scores are read before switching screens, so screen 4 paints the current RMS
					// arrays.
					ApplicationMidlet.midlet.mainGameCanvas.gameRMS.readScore();
					
					topAdFocused = true;
					screenId = 4;
				}
				else if (selectedIndex == 4) {
					
					topAdFocused = true;
					screenId = 2;
				}
				else if (selectedIndex == 5) {
					midlet.midpStop();
				}
			}
		} else if(keyCode == -6) {
			// Left soft key
			if(screenId == 2) {
				// Only the app-info screen reacts to this key.
				ApplicationMidlet.midlet.iOpenUrl(Constants.privacy_Policy);
			}
		}  else if(keyCode == -7) {
			// Right soft key
			if(screenId != 0) {
				// Returns to the menu without resetting selectedIndex, so the earlier row is
				// highlighted again.
				screenId = 0;
				bottomAdFocused = false;
				topAdFocused = false;
			} else {
				midlet.midpStop();
			}
		}
		mypaint();
	}


	/**
	 * One tap can trigger several of the checks below, because banners, menu rows, the privacy
	 * area and the back area are each tested independently.
	 */
	protected void pointerPressed(int x, int y) {
		isTouchEnable = true;
		// The tap must fall strictly between y 1 and the image height, and within the image's
		// centred horizontal span.
		if(topAdd != null && y > 1 && y < topAdd.getHeight() && x > (CANVAS_WIDTH / 2 - topAdd.getWidth()/2 ) && x < (CANVAS_WIDTH/2 + topAdd.getWidth()/2) )
			midlet.iOpenUrl(topAddURL);
		// Uses the offset saved by the last drawBottom and excludes the back image's width on the
		// right, so tapping back does not also open the banner.
		if(bottomAdd != null && y > CANVAS_HEIGHT - (bottomAdd.getHeight() + bottomOffset ) && y < CANVAS_HEIGHT - bottomOffset && x < CANVAS_WIDTH - backImage.getWidth()){
			midlet.iOpenUrl(bottomAddURL);
		}
		int touchedRow=-1;
		for (int row = 0, rowY = menuStartY; row < menuItems.length; row++, rowY += (selectedButtonImage.getHeight() + itemSpacing)) {
			// Vertical bounds match paint's row geometry, but horizontally a row counts up to
			// buttonHalfWidth on either side of centre.
			if (x > CANVAS_WIDTH / 2 - buttonHalfWidth && x < (CANVAS_WIDTH / 2 + buttonHalfWidth)) {
				if (y > rowY && y < rowY + selectedButtonImage.getHeight()){
					touchedRow = row;
					break;
				}
			}
		}
		// Row hits count only on the menu; the first tap selects a row, and a second tap on the
		// already-selected row activates it through the Fire path.
		if(touchedRow != -1 && screenId == 0){
			topAdFocused = false;
			bottomAdFocused = false ;
			if(selectedIndex == touchedRow)
				keyPressed(-5);
			selectedIndex = touchedRow;
		}
		// The privacy area is a strip at the left as wide as this text and as tall as the back
		// image, and it acts only on screen 2.
		if(x < font.stringWidth("privacy policy") && y > CANVAS_HEIGHT - backImage.getHeight())
		{
			// Touch on Privacy Policy String
			System.out.println(" Touch On privacy policy ");
			if(screenId == 2)
				keyPressed(-6);
		}
		System.out.println("pointerPressed "+touchedRow);
		// The bottom-right back-image area acts as the right soft key, returning to the menu from
		// any sub-screen.
		if(screenId != 0 && x > CANVAS_WIDTH - backImage.getWidth() && y >  CANVAS_HEIGHT - backImage.getHeight()) {
			// Touch on Back Button
			System.out.println(" Touch On Back Button ");
			keyPressed(-7);
		}
		mypaint();
	}
	
	/**
	 * Any pointer activity marks the device as touch-capable.
	 */
	protected void pointerReleased(int x, int y) {
		isTouchEnable = true;
	}

	protected void pointerDragged(int x, int y) {
		isTouchEnable = true;
	}

	
	/**
	 * GetAds callback. Responses with fewer than two elements are skipped but still advance
	 * adCounter, so the next usable response goes to the other slot.
	 */
	public void adsReceived(Vector vector) {
        try {
	        System.out.println("adsReceived "+vector);
			if(vector != null && vector.size() >= 2){
                // Odd responses fill the top banner, even ones the bottom banner
                if(adCounter % 2 != 0)
                {
                    topAdd = (Image)vector.elementAt(0);
    				topAddURL = (String)vector.elementAt(1);
    				System.out.println("topAddURL recive "+topAddURL);

                }
                else
                {
                       bottomAdd = (Image)  vector.elementAt(0);
                       bottomAddURL = (String) vector.elementAt(1);
                       System.out.println("bottomAddURL recive "+bottomAddURL);

                }
			}
            mypaint();
			// If a cast above throws, this is skipped and the same slot is filled next time.
			adCounter++ ;
        } catch (Exception e) {
        }
	}
	/**
	 * Errors are ignored, so the banners keep their current images until a later refresh.
	 */
	public void adsReceivedError(int i) {}
	
	/**
	 * Lets AdRefreshTask trigger loadAds, which is private.
	 */
	static void refreshAds(MainCanvas mainCanvas) {
		mainCanvas.loadAds();
	}
}
