/*
 * A TimerTask that redraws the LoadingCanvas through mypaint each time the timer fires it.
 */
package MelnoVio;

import java.util.TimerTask;

final class RepaintTask extends TimerTask {
    private LoadingCanvas canvas;

    public RepaintTask(LoadingCanvas canvas) {
        this.canvas = canvas;
    }

    public final void run() {
        this.canvas.mypaint();
    }
}
