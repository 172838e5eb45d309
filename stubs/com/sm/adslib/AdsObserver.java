// Stand-in for the ad library's callback interface (an ad service, not rebuilt here).
package com.sm.adslib;

import java.util.Vector;

public interface AdsObserver {

	void adsReceived(Vector ads);

	void adsReceivedError(int errorCode);
}
