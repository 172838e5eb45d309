/*
 * Timer task that repaints the given canvas each time the timer runs it.
 */
package app;

import java.util.TimerTask;

final class UpdateTask extends TimerTask {
    private MainGameCanvas canvas;

    public UpdateTask(MainGameCanvas canvas) {
        this.canvas = canvas;
    }

    public final void run() {
        this.canvas.repaintScreen();
    }
}
