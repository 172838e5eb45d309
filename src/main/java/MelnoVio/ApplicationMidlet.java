/*
 * Bootstraps the MIDlet. startApp copies application properties into ConfigValue statics and
 * publishes the display and this instance as statics. It then shows a LoadingCanvas and builds the
 * menu and game canvases that callMainCanvas and callGameCanvas later switch to. Quitting through
 * midpStop either destroys the MIDlet at once or, when isRFWP equals pasString ignoring case,
 * hands off to a full-screen ad shown at the end.
 */
package MelnoVio;

import app.MainGameCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class ApplicationMidlet extends MIDlet implements
	FullScreenAdsObserver{
	private MainCanvas mainCanvas;
	private String publisherUrl = "http://store.ovi.com/publisher/Example%20Publisher";
	public static String pasString = "Yes";
	public static String isRFWP = "";
	public static Display display;
	public static ApplicationMidlet midlet;

	
	private boolean adShown = false;
	private GetFullScreenAdd fullScreenAd;

	public MainGameCanvas mainGameCanvas;

	
	public void startApp() {
		// Set the display for this MIDlet
		display = Display.getDisplay(this);
		try {
			ConfigValue.appVersion = "Version " + this.getAppProperty("MIDlet-Version");
			ConfigValue.vendor = this.getAppProperty("MIDlet-Vendor");
			ConfigValue.appName = this.getAppProperty("MIDlet-Name");
			ConfigValue.smId = this.getAppProperty("SMID");
			ConfigValue.OnOffPath = this.getAppProperty("STATS");
			this.getAppProperty("IOF");
			this.getAppProperty("ZID");
			this.getAppProperty("IA-X-appID");
			this.getAppProperty("WWWD");
			// A missing or non-numeric SMID makes parseInt throw, so SmIdint keeps its default of
			// 0. The fields assigned on earlier lines keep the values already set.
			ConfigValue.SmIdint = Integer.parseInt(ConfigValue.smId);
		} catch (Exception e) {
			// missing or invalid properties keep their defaults
		}
		new CommanFunctions();
		
		ApplicationMidlet.midlet=this;
		
		LoadingCanvas loadingCanvas = new LoadingCanvas(this,true);
		// The splash screen is shown before the other canvases are built. LoadingCanvas only calls
		// callMainCanvas after more than five paints.
		display.setCurrent(loadingCanvas);
		mainCanvas=new MainCanvas(this);
		mainGameCanvas = new MainGameCanvas();
	}
	
	protected void destroyApp(boolean b) {
		notifyDestroyed();
	}
	
	
	public void iOpenUrl(String URL) {
		System.out.println("iOpenUrl "+URL);
		// An empty or non-http URL falls back to the publisher page. URL must not be null, because
		// length() is called on it.
		if (URL.length()==0 || !URL.startsWith("http")) {
			URL=publisherUrl;
		}
		try{
			System.out.println("iOpenUrl "+URL);
			// Failures of platformRequest are swallowed, so a URL that cannot be opened does
			// nothing.
			platformRequest(URL);
		}catch (Exception e) {
		}
	}
	
	public void callMainCanvas(){
		display.setCurrent(mainCanvas);
	}
	
	public void callGameCanvas(){
		display.setCurrent(mainGameCanvas);
	}
	
	public void callAnimationPage(){
		 
	}

	// midp stop function
	public void midpStop() {
		// isRFWP starts as "", so by default this destroys the app at once. Only a value equal to
		// "Yes" in any letter case takes the ad path instead.
		if (!isRFWP.equalsIgnoreCase(pasString)) {
			destroyApp(true);
		} else {
			fullScreenAd = new GetFullScreenAdd(this,
					ConfigValue.SmIdint, ConfigValue.OnOffPath,
					this);
			fullScreenAd.showAtEnd();
		}
	}

	protected void pauseApp() {
		// Nothing to do
	}

	public void startMainApp() {
		
		System.out.println("startMainApp");
		// This uses the same flag check as midpStop. A match shows a fresh splash screen, and
		// anything else goes straight to the menu.
		if (isRFWP.equalsIgnoreCase(pasString)) {
			
			LoadingCanvas loadingCanvas = new LoadingCanvas(this,true);
			display.setCurrent(loadingCanvas);
		} else {
			callMainCanvas();
		}
	
	}
		
	/**
	 * Destroys the app unconditionally, skipping the ad check that midpStop makes.
	 */
	public void ExisMainApp() {
		destroyApp(true);
	}
	
	public void constructorMainApp(){
	}
}
