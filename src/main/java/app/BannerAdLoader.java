/*
 * Fetches two banner ads in turn, storing each image, its height plus two pixels and its link in
 * static MainGameCanvas fields, then lays out and repaints the canvas.
 */
package app;

import InneractiveSDK.IADView;

import MelnoVio.ApplicationMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * Class for loading the top and bottom banner ads.
 */
final class BannerAdLoader implements Runnable {

  private final MainGameCanvas canvas;

  BannerAdLoader(MainGameCanvas canvas) {
      this.canvas = canvas;
  }

  public final void run() {
      try {
          Vector addData = IADView.getBannerAdData(ApplicationMidlet.midlet);
          // A null result leaves the earlier ad, height and link in place, so layout keeps using
          // the old values.
          if (addData != null) {
              MainGameCanvas.topAdd = (Image) addData.elementAt(0);
              MainGameCanvas.topAddHeight = MainGameCanvas.topAdd.getHeight() + 2;
              MainGameCanvas.topAddURL = (String) addData.elementAt(1);
          }
          addData = IADView.getBannerAdData(ApplicationMidlet.midlet);
          if (addData != null) {
              MainGameCanvas.bottomAdd = (Image) addData.elementAt(0);
              MainGameCanvas.bottamAddHeight = MainGameCanvas.bottomAdd.getHeight() + 2;
              MainGameCanvas.bottomAddURL = (String) addData.elementAt(1);
          }
          // Runs even when neither fetch returned data, using whatever heights are already stored.
          MainGameCanvas.layoutCanvas(this.canvas, MainGameCanvas.topAddHeight, MainGameCanvas.bottamAddHeight);
          this.canvas.repaintScreen();
      } catch (Exception e) {
      }
  }
}
