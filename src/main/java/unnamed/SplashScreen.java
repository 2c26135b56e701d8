/*
 * Shows the scaled splash image for two seconds after the canvas becomes visible, then opens the
 * menu. showNotify schedules a one-shot SplashTask, and its timer thread calls onTimer, which
 * cancels the timer and asks the application for the menu.
 */
package unnamed;

import com.galmerix.GalmeRix;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends Canvas {

    private Timer timer;

    private Image splash;
    private GalmeRix game;

    public SplashScreen(Display display, GalmeRix game) {
        timer = new Timer();
        splash = null;
        this.game = game;
        this.setFullScreenMode(true);

        try {
            splash = Image.createImage("/ballon/splash.png");
            splash = game.scaleImage(Image.createImage("/ballon/splash.png"), getWidth(), getHeight());
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    protected void paint(Graphics g) {
        if (splash != null) {
            g.drawImage(splash, 0, 0,Graphics.TOP | Graphics.LEFT);
        }
    }

    private void goToMenu() {
        timer.cancel();
        // Unlike the logo screen, it does not clear the cached screens first, so an existing menu
        // would be reused.
        game.showMenu();
    }

    protected void showNotify() {
        timer.schedule(new SplashTask(this), 2000);
    }

    void onTimer() {
        goToMenu();
    }
}
