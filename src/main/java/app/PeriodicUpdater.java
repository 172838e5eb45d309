/*
 * Loops forever, calling initAds on the canvas every fifteen seconds; an interrupt during the
 * sleep ends the loop.
 */
package app;

final class PeriodicUpdater implements Runnable {

  private final MainGameCanvas canvas;

  PeriodicUpdater(MainGameCanvas canvas) {
      this.canvas = canvas;
  }

  public void run() {
      try {
          while (true) {
              Thread.sleep(15000L);
              MainGameCanvas.initAds(canvas);
          }

      } catch (InterruptedException e) {
          e.printStackTrace();
      }
  }
}
