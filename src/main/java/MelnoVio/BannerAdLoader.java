/*
 * Fetches two banners in turn from IADView.getBannerAdData, storing element 0 as the image and
 * element 1 as the URL, first into MainCanvas's top slot and then its bottom slot, then repaints
 * synchronously. A null response keeps that slot's previous banner; any exception silently
 * abandons the remaining steps.
 */
package MelnoVio;

import InneractiveSDK.IADView;

import java.util.Vector;

import javax.microedition.lcdui.Image;

final class BannerAdLoader implements Runnable {

    private final MainCanvas canvas ;

    BannerAdLoader(MainCanvas canvas) {
        this.canvas = canvas;
    }

    public final void run() {
        try
        {
            Vector vector = IADView.getBannerAdData(canvas.midlet);
            if(vector != null)
            {
                MainCanvas.topAdd = (Image)  vector.elementAt(0);
                System.out.println("topAdd  " +MainCanvas.topAdd.getHeight());
                MainCanvas.topAddURL = (String) vector.elementAt(1);
            }
            vector = IADView.getBannerAdData(canvas.midlet);
            if(vector != null)
            {
                MainCanvas.bottomAdd = (Image)  vector.elementAt(0);
                MainCanvas.bottomAddURL = (String) vector.elementAt(1);
            }
            canvas.mypaint();
        } catch (Exception e) {}
    }
}
