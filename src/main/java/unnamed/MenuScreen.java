/*
 * Runs the main menu as a polling loop. start makes the canvas current and launches a thread whose
 * run repeatedly handles pending choices, redraws the off-screen buffer and sleeps 30 ms. Touch
 * input on the UI thread only sets volatile flags in handlePress. The loop thread reads those
 * flags in handlePending, stops itself and asks the application for the chosen screen. Because
 * stop calls clearScreens, the application drops this menu, so each return to the menu builds a
 * new instance with all flags cleared.
 */
package unnamed;

import com.galmerix.GalmeRix;

import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Main menu, shown after the splash screen. From this screen, the
 * user can select one of the following options: Play, Sound, Info,
 * About, Score, Exit.
 */
public class MenuScreen extends GameCanvas implements Runnable {

    Image background;
    private Timer timer;
    private Sprite buttons[];
    private GalmeRix game;
    private Display display;
    /**
     * Written by stop and read by the loop thread, hence volatile; the loop checks it once per
     * pass.
     */
    volatile boolean stopped;
    /**
     * Press flags are set on the UI thread and consumed by the loop thread. None is cleared here,
     * because the instance is dropped once a choice is acted on.
     */
    volatile boolean playPressed;
    volatile boolean soundPressed;
    volatile boolean infoPressed;
    volatile boolean aboutPressed;
    volatile boolean exitPressed;
    private int defaultWidth;
    private int defaultHeight;
    int viewWidth;
    int viewHeight;
    int fullWidth;
    int fullHeight;
    int frame;
    int spacing;
    volatile boolean scorePressed;

    public MenuScreen(Display display, GalmeRix game) {
        // Passing true suppresses key events for game keys; the menu is driven by pointer presses
        // only.
        super(true);
        timer = new Timer();
        // The indexes are fixed: 0 play, 1 sound, 2 info, 3 about, 4 exit, 5 score. handlePress
        // and render rely on this order.
        buttons = new Sprite[6];
        viewWidth = getWidth();
        viewHeight = getHeight();
        fullWidth = getWidth();
        fullHeight = getHeight();
        frame = 0;
        spacing = 20;
        this.display = display;
        this.game = game;
        this.setFullScreenMode(true);


        try {
            background = Image.createImage("/ballon/splash.png");
            background = game.scaleImage(Image.createImage("/ballon/splash.png"), getWidth(), getHeight());
            
            buttons[0] = new Sprite(Image.createImage("/ballon/play.png"));
            // Positions are relative to the canvas size. On a 240x320 screen, play and about sit
            // at x 140 (y 80 and 160); info, sound and score sit at x 10 (y 40, 160 and 240); exit
            // is at x 10, y 270.
            buttons[0].setPosition(getWidth() - 100, getHeight() / 2 - 80);
            buttons[0].setVisible(true);

            buttons[1] = new Sprite(Image.createImage("/ballon/sound.png"));
            buttons[1].setPosition(10, getHeight() / 2);
            buttons[1].setVisible(true);

            buttons[2] = new Sprite(Image.createImage("/ballon/info.png"));
            buttons[2].setPosition(10, getHeight() / 2 - 120);
            buttons[2].setVisible(true);

            buttons[3] = new Sprite(Image.createImage("/ballon/about us.png"));
            buttons[3].setPosition(getWidth() - 100, getHeight() / 2);
            buttons[3].setVisible(true);

            buttons[4] = new Sprite(Image.createImage("/ballon/cross.png"));
            buttons[4].setPosition(10, getHeight() - 50);
            buttons[4].setVisible(true);

            buttons[5] = new Sprite(Image.createImage("/ballon/score.png"));
            buttons[5].setPosition(10, getHeight() / 2 + 80);
            buttons[5].setVisible(true);

        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    /**
     * Each pass takes about 30 ms plus drawing time. The loop exits at the first check after stop
     * sets the flag, once the current pass has finished.
     */
    public void run() {
        Graphics g = getGraphics();
        while (!stopped) {
            
            handlePending();
            render(g);
            try {
                Thread.sleep(30);
            } catch (InterruptedException ex) {
            }
        }
    }

    /**
     * Flags are checked in a fixed order: play, sound, info, about, score, exit. Each one stops
     * this menu before showing its target, so the loop ends and the new screen takes over. If two
     * flags were set before the same pass, both screens are requested in that order.
     */
    private void handlePending() {
        if (playPressed) {
            stop();
            game.showGame();
        }
        if (soundPressed) {
            stop();
            game.showSound();
        }
        if (infoPressed) {
            stop();
            game.showInfo();
        }
        if (aboutPressed) {
            stop();
            game.showAbout();
        }
        if (scorePressed) {
            stop();
            game.showScore();
        }
        if (exitPressed) {
            stop();
            // destroyApp ends the application through notifyDestroyed.
            game.destroyApp(true);
        }
    }

    /**
     * Draws everything into the off-screen buffer and flushes it. This is called from the loop
     * only; GameCanvas.paint shows the buffer.
     */
    public void render(Graphics g) {
        g.setColor(255, 255, 255 );
        g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT );
        for (int i = 0; i < 6; i++) {
            buttons[i].paint(g);
        }
        
        flushGraphics();
    }

    public void start() {
        // Each call starts its own loop thread and clears the stop flag first, so the new loop
        // does not exit at once.
        display.setCurrent(this);
        stopped = false;
        new Thread(this).start();
    }

    /**
     * Called from the loop thread through handlePending. Clearing the application's screens
     * includes this menu, so showMenu builds a new one next time.
     */
    public void stop() {
        stopped = true;
        timer.cancel();
        game.clearScreens();
    }

    public void pointerPressed(int x, int y) {
        handlePress(x, y);
        System.out.println("Pointer Press  " + x + "  " + y);
    }

    public void handlePress(int x, int y) {

        // Each button is tested on its own against its sprite bounds, edges included, so a touch
        // on overlapping buttons sets every matching flag. For example, play at (140,80) with a
        // 60x40 image is hit for x 140–200 and y 80–120.
        if (x >= buttons[0].getX() && x <= buttons[0].getX() + buttons[0].getWidth() && y >= buttons[0].getY() && y <= buttons[0].getY() + buttons[0].getHeight()) {
            viewWidth = this.defaultWidth;
            viewHeight = this.defaultHeight;
            playPressed = true;
            System.out.println("play");
        }
        if (x >= buttons[1].getX() && x <= buttons[1].getX() + buttons[1].getWidth() && y >= buttons[1].getY() && y <= buttons[1].getY() + buttons[1].getHeight()) {
            viewWidth = this.defaultWidth;
            viewHeight = this.defaultHeight;
            soundPressed = true;
            System.out.println("sound");
        }
        if (x >= buttons[2].getX() && x <= buttons[2].getX() + buttons[2].getWidth() && y >= buttons[2].getY() && y <= buttons[2].getY() + buttons[2].getHeight()) {
            viewWidth = this.defaultWidth;
            viewHeight = this.defaultHeight;
            infoPressed = true;
            System.out.println("info");
        }
        if (x >= buttons[3].getX() && x <= buttons[3].getX() + buttons[3].getWidth() && y >= buttons[3].getY() && y <= buttons[3].getY() + buttons[3].getHeight()) {
            viewWidth = this.defaultWidth;
            viewHeight = this.defaultHeight;
            aboutPressed = true;
            System.out.println("about");
        }
        if (x >= buttons[4].getX() && x <= buttons[4].getX() + buttons[4].getWidth() && y >= buttons[4].getY() && y <= buttons[4].getY() + buttons[4].getHeight()) {
            viewWidth = this.defaultWidth;
            viewHeight = this.defaultHeight;
            exitPressed = true;
            System.out.println("exit");
        }
        if (x >= buttons[5].getX() && x <= buttons[5].getX() + buttons[5].getWidth() && y >= buttons[5].getY() && y <= buttons[5].getY() + buttons[5].getHeight()) {
            viewWidth = this.defaultWidth;
            viewHeight = this.defaultHeight;
            scorePressed = true;
            System.out.println("exit");
        }
    }

    protected void showNotify() {
    }
}
