/*
 * Shows the logo on a white background for two seconds after the canvas becomes visible, then
 * switches to the splash screen. showNotify schedules a one-shot LogoTask on the private Timer,
 * whose run calls onTimer on the timer thread. goToSplash then cancels the timer and asks the
 * application to show the splash.
 */
package unnamed;

import com.galmerix.GalmeRix;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LogoScreen extends Canvas {

    private Timer timer;

    private Image logo;
    private GalmeRix game;

    public LogoScreen(Display display, GalmeRix game) {
        timer = new Timer();
        logo = null;
        this.game = game;
        this.setFullScreenMode(true);
        try {
            logo = Image.createImage("/New_logo.png" );
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    protected void paint(Graphics g) {
        if (logo != null) {
            g.setColor(255,255,255);
            g.fillRect(0, 0, getWidth(), getHeight());
            // The logo's top-left corner sits 30 pixels left of and 50 pixels above the centre of
            // the canvas.
            g.drawImage(logo, (getWidth()/2 - 30), (getHeight() / 2 - 50), Graphics.TOP | Graphics.LEFT);
        }
    }

    private void goToSplash() {
        timer.cancel();
        game.clearScreens();
        game.showSplash();
    }

    protected void showNotify() {
        timer.schedule(new LogoTask(this), 2000);
    }

    void onTimer() {
        goToSplash();
    }

	
}
