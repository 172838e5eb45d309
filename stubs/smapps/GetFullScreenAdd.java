// Stand-in for the full-screen ad library (an ad service, not rebuilt here): it has no ad to show,
// so leaving the game goes straight on to the observer's exit callback.
package smapps;

import javax.microedition.midlet.MIDlet;

public class GetFullScreenAdd {

	private final FullScreenAdsObserver observer;

	public GetFullScreenAdd(MIDlet midlet, int smId, String onOffPath, FullScreenAdsObserver observer) {
		this.observer = observer;
	}

	public void showAtEnd() {
		observer.ExisMainApp();
	}
}
