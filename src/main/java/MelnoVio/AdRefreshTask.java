/*
 * Loops forever on its own thread, asking the canvas to reload its ad banners every 15 seconds
 * until the thread is interrupted.
 */
package MelnoVio;

final class AdRefreshTask implements Runnable {

    private final MainCanvas canvas ;

    AdRefreshTask(MainCanvas canvas) {
        this.canvas = canvas;
    }

    public final void run() {
        try {
            while(true) {
                Thread.sleep(1000*15);
                MainCanvas.refreshAds(canvas);
            }
        }
        catch(InterruptedException e) {
            e.printStackTrace();
        }
    }
}
