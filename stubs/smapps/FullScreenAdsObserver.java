// Stand-in for the full-screen ad library's callback interface (an ad service, not rebuilt here).
package smapps;

public interface FullScreenAdsObserver {

	void ExisMainApp();
}
