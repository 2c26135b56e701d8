/*
 * Shows the best score over a scaled background, with a back button; the score is read once from
 * the score record when the screen is built. The back button clears the cached screens and returns
 * to the menu. Since that drops this screen, the next visit builds a new one and reads the score
 * again.
 */
package unnamed;

import com.galmerix.GalmeRix;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class ScoreScreen extends Canvas {

    Image background;
    GalmeRix game;
    private Image backButton;
    public ScoreStore scores;
    final int bestScore;

    public ScoreScreen(Display display, GalmeRix game ) {
        this.game = game;
        this.setFullScreenMode(true);
        scores = new ScoreStore();
        // Opens its own ScoreStore on the same record store. If the read fails, the score shows as
        // 0.
        bestScore = scores.readRecord(scores.scoreRecord).score;

        try {            
            background = game.scaleImage(Image.createImage( "/ballon/sound bg.png"), getWidth(), getHeight());
            backButton = Image.createImage("/ballon/back.png");

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    protected void pointerPressed(int x, int y) {
        if (x >= 0 && x <= backButton.getWidth() && y >= (getHeight() - backButton.getHeight()) && y <= getHeight()) {
            
            game.clearScreens();
            game.showMenu();

        }
    }

    protected void paint(Graphics g) {
        g.drawImage(background, 0, 0, Graphics.LEFT | Graphics.TOP);
        g.drawImage(backButton, 0, getHeight() - backButton.getHeight(), Graphics.TOP | Graphics.LEFT );

        // The text is drawn into a 200x50 mutable image, which is then rotated 90 degrees onto the
        // canvas, so it appears as a 50x200 column of text.
        Image scoreImage = Image.createImage(200, 50 );
        Graphics scoreGraphics = scoreImage.getGraphics();
        scoreGraphics.setColor(255,0,0);
        scoreGraphics.drawString("Best Score :\t"+ bestScore, 0, 5, Graphics.LEFT | Graphics.TOP );
        g.drawRegion(scoreImage, 0, 0, 200, 50, Sprite.TRANS_ROT90, getWidth() / 2 - 30, getHeight()/2 - 70, Graphics.TOP | Graphics.LEFT);
    }
}
