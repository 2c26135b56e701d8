/*
 * Shows a full-screen info picture with a back button in the bottom-left corner. Tapping that
 * button discards the cached screens and returns to a newly built menu.
 */
package unnamed;

import com.galmerix.GalmeRix;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class InfoScreen extends Canvas {
Image background;
GalmeRix game;
private Image backButton;
    public InfoScreen(Display display, GalmeRix game ) {
        this.game = game;
        this.setFullScreenMode(true);
        try {
            background = game.scaleImage(Image.createImage("/ballon/info_screen.png"), getWidth(), getHeight());
            backButton = Image.createImage("/ballon/back.png");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    protected void pointerPressed(int x, int y) {
        // The hit area matches where paint draws the button, edges included. For a 240x320 canvas
        // and a 60x40 button, it covers x 0–60 and y 280–320.
        if (x >= 0 && x <= backButton.getWidth() && y >= (getHeight() - backButton.getHeight()) && y <= getHeight()) {
            game.clearScreens();
            game.showMenu();

        }
    }

    protected void paint(Graphics g) {
        g.drawImage(background, 0, 0, Graphics.LEFT | Graphics.TOP);
        g.drawImage(backButton, 0, getHeight() - backButton.getHeight(), Graphics.TOP | Graphics.LEFT );
        repaint();
    }
}
