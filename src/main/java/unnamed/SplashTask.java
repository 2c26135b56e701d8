/*
 * Fires once from the splash screen's timer and forwards the call to its onTimer.
 */
package unnamed;

import java.util.TimerTask;

class SplashTask extends TimerTask {

    private final SplashScreen screen;

    SplashTask(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    public void run() {
        screen.onTimer();
    }
}
