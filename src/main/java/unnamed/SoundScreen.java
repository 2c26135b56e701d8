/*
 * Lets the user turn sound on or off with two touch buttons, then returns to the menu shortly
 * after a choice. start shows the canvas and runs a loop thread that redraws about every 30 ms.
 * pointerPressed, on the UI thread, updates the application flag, writes the setting to record 1
 * of its own SoundStore and marks the screen changed. After a change the loop counts frames, and
 * exitToMenu hands back to a freshly built menu.
 */
package unnamed;

import com.galmerix.GalmeRix;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class SoundScreen extends GameCanvas implements Runnable {

    Image background;
    Image overlay;

    private Sprite buttons[];
    boolean stopped;
    int elapsed;
    /**
     * Set on the UI thread and read by the loop thread, hence volatile. It is never cleared, so
     * the counting continues until the screen exits.
     */
    private volatile boolean changed;
    private Display display;
    public SoundStore store;
    private GalmeRix game;

    int viewWidth = getWidth();
    int viewHeight = getHeight();
    int fullWidth = getWidth();
    int fullHeight = getHeight();
    boolean onChosen;
    boolean offChosen;
    boolean backChosen;
    boolean exitChosen;
    int limit;
    int speed;



    public SoundScreen(Display display, GalmeRix game) {
        super(true);
        buttons = new Sprite[4];
        // The loop stays idle until start clears this flag.
        stopped = true;

        this.display = display;
        this.game = game;

        limit = 100;
        speed = 8;
        onChosen = false;
        offChosen = false;
        exitChosen = false;
        backChosen = false;
        store = new SoundStore();
        this.setFullScreenMode(true);

        try {
            background = game.scaleImage(Image.createImage("/ballon/splash.png"), getWidth(), getHeight());
            overlay = game.scaleImage(Image.createImage("/ballon/sound bg.png"), getWidth(), getHeight());

            buttons[0] = new Sprite(Image.createImage("/ballon/on.png"));
            buttons[0].setPosition(getWidth() / 2 +30, getHeight() / 2 - 50);
            buttons[0].setVisible(true);

            buttons[1] = new Sprite(Image.createImage("/ballon/off.png"));
            buttons[1].setPosition(getWidth() / 2 +30, getHeight() / 2 + 30);
            buttons[1].setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void run() {
        Graphics g = getGraphics();        
        while (!stopped) {
            if (changed) {
                // Counting only starts after a choice. With 30 ms sleeps, elapsed exceeds 5 on the
                // sixth pass, about 180 ms plus drawing time after the press.
                elapsed++;
            }
            checkTimeout();
            render(g);
            try {
                Thread.sleep(30);
                } catch (InterruptedException ex) {
                }
            }

        }

    private void checkTimeout() {
        if (elapsed > 5) {
            exitToMenu();
        }
    }

    public void render(Graphics g) {
        g.setColor(255, 255, 255);
        g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(overlay, 0, 0, Graphics.TOP | Graphics.LEFT );
        buttons[0].paint(g);
        buttons[1].paint(g);
        flushGraphics();
    }

    public void pointerPressed(int x, int y) {
        if (x >= buttons[0].getX() && x <= buttons[0].getX() + buttons[0].getWidth() && y >= buttons[0].getY() && y <= buttons[0].getY() + buttons[0].getHeight()) {
            game.setSoundOn(true);
            // Writes "1" to record 1, the same record the application reads at start-up, so the
            // choice survives a restart.
            store.updateSetting("sound", "1", 1);
            changed = true;
        }
        if (x >= buttons[1].getX() && x <= buttons[1].getX() + buttons[1].getWidth() && y >= buttons[1].getY() && y <= buttons[1].getY() + buttons[1].getHeight()) {
            game.setSoundOn(false);
            store.updateSetting("sound", "0", 1);
            changed = true;
        }
    }

    /**
     * Called from the loop thread; setting stopped ends the loop once showMenu returns and the
     * current pass finishes. clearScreens drops this screen, so opening sound again builds a new
     * one with elapsed and changed reset.
     */
    public void exitToMenu() {
        elapsed = 0;
        stopped = true;
        game.clearScreens();
        game.showMenu();
    }

    public void start() {
        display.setCurrent(this);
        stopped = false;
        new Thread(this).start();
    }
}
