// Stand-in for the ad library's banner loader (an ad service, not rebuilt here): each request
// delivers one blank banner and its link to the observer from a thread of its own.
package com.sm.adslib;

import InneractiveSDK.IADView;

import javax.microedition.midlet.MIDlet;

public class GetAds {

	private final MIDlet midlet;
	private final AdsObserver observer;

	public GetAds(MIDlet midlet, int smId, int width, int height, String onOffPath, AdsObserver observer) {
		this.midlet = midlet;
		this.observer = observer;
	}

	public void getAdsBannerInThread(boolean fullScreen) {
		new Thread() {
			public void run() {
				observer.adsReceived(IADView.getBannerAdData(midlet));
			}
		}.start();
	}
}
