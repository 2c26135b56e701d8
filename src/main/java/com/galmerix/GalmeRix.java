/*
 * Acts as the application entry point and screen switcher. The constructor shows the logo canvas,
 * prepares the splash screen and loads the saved sound setting; every other screen then calls back
 * into the show methods to move between views. The menu, info, about, score, sound and game
 * screens are built on first use and cached in fields, and clearScreens drops them so the next
 * show builds a fresh one. The soundOn flag is set at start-up from the stored setting and later
 * by the sound screen, and it gates playSound, while stopSound works regardless of it. scaleImage
 * is shared by the screens to stretch images to the canvas size.
 */
package com.galmerix;

import java.io.DataInputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

import unnamed.AboutCanvas;
import unnamed.BalloonCanvas;
import unnamed.InfoScreen;
import unnamed.LogoScreen;
import unnamed.MenuScreen;
import unnamed.ScoreScreen;
import unnamed.ScoreStore;
import unnamed.SoundScreen;
import unnamed.SoundStore;
import unnamed.SplashScreen;

public class GalmeRix extends MIDlet implements CommandListener {

    public MenuScreen menuScreen;
    private SplashScreen splashScreen;
    public ScoreStore scoreStore;

    private BalloonCanvas gameScreen;
    public Display display;
    public InfoScreen infoScreen;
    public AboutCanvas aboutScreen;
    public SoundScreen soundScreen;
    public ScoreScreen scoreScreen;

    /**
     * Stays true unless the stored setting parses to 0, because the constructor only changes it
     * for the values 1 and 0.
     */
    public boolean soundOn = true;

    public LogoScreen logoScreen;
    SoundStore soundStore;
    /**
     * Each player is created on first use and kept until stopSound for its number closes it and
     * sets the field back to null.
     */
    Player backgroundPlayer;
    Player balloonPlayer;

    public GalmeRix() {
        try {
            scoreStore = new ScoreStore();
            int soundSetting;
            display = Display.getDisplay(this);

            logoScreen = new LogoScreen(display, this);
            logoScreen.setFullScreenMode(true);
            // The logo screen is made current first, and its own timer later moves on to the
            // splash screen, so startApp has nothing left to do.
            display.setCurrent(logoScreen);


            splashScreen = new SplashScreen(display, this);
            soundStore = new SoundStore();
            // Record 1 of the sound store holds "1" or "0". A value that does not parse throws
            // into the catch below, which leaves soundOn at its current value.
            soundSetting = Integer.parseInt(soundStore.readSetting());

            if (soundSetting == 1) {
                setSoundOn(true);
            }
            if (soundSetting == 0) {
                setSoundOn(false);
            }

        } catch (Exception e) {
        }
    }

    /**
     * All start-up work happens in the constructor, so when the platform calls this again after a
     * pause, nothing is rebuilt.
     */
    public void startApp() {
    }

    public void showInfo() {
        if (infoScreen == null) {
            infoScreen = new InfoScreen(display, this);
        }
        infoScreen.setFullScreenMode(true);
        display.setCurrent(infoScreen);
    }

    public void showSplash() {
        splashScreen.setFullScreenMode(true);
        display.setCurrent(splashScreen);
    }

    public void showAbout() {
        if (aboutScreen == null) {
            aboutScreen = new AboutCanvas(display, this);
        }
        aboutScreen.setFullScreenMode(true);
        display.setCurrent(aboutScreen);
    }

    public void showScore() {
        if (scoreScreen == null) {
            scoreScreen = new ScoreScreen(display, this);
        }
        scoreScreen.setFullScreenMode(true);
        display.setCurrent(scoreScreen);
    }

    public boolean isSoundOn() {
        return soundOn;
    }

    public void setSoundOn(boolean soundOn) {
        this.soundOn = soundOn;
    }

    /**
     * Dropping these references makes each screen be rebuilt with fresh state the next time it is
     * shown. The splash screen is kept.
     */
    public void clearScreens() {
        gameScreen = null;
        menuScreen = null;
        aboutScreen = null;
        infoScreen = null;
        soundScreen = null;
        scoreScreen = null;
    }

    /**
     * The menu is built once with an Exit command. Every call then makes it current and starts a
     * new loop thread through start.
     */
    public void showMenu() {
        if (menuScreen == null) {

            menuScreen = new MenuScreen(display, this);
            menuScreen.setFullScreenMode(true);
            Command cmd = new Command("Exit", Command.EXIT, 0);
            menuScreen.addCommand(cmd);
            menuScreen.setCommandListener(this);
        }
        menuScreen.start();

    }

    public void showSound() {
        if (soundScreen == null) {
            soundScreen = new SoundScreen(display, this);
            soundScreen.setFullScreenMode(true);
            Command cmd = new Command("Exit", Command.EXIT, 0);
            soundScreen.addCommand(cmd);
            soundScreen.setCommandListener(this);
        }
        soundScreen.start();
    }

    public void showGame() {
        // The cached canvas is reused until clearScreens drops it. MenuScreen.stop calls
        // clearScreens just before asking for the game, so starting play from the menu always gets
        // a new canvas.
        if (gameScreen == null) {

            gameScreen = new BalloonCanvas(display, this);
        }
        gameScreen.show();
    }

    public void pauseApp() {
    }

    /**
     * Sound 1 is the looping background track and sound 2 the balloon effect; both are read from
     * JAR resources as MP3. Nothing plays while soundOn is false, and any media exception is
     * swallowed.
     */
    public void playSound(int sound) {
        try {
            if (soundOn) {
                switch (sound) {
                    case 1:
                         if (backgroundPlayer == null) {
                        backgroundPlayer = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/bgsoundDisk.mp3" )), "audio/mpeg");
                       }

                    // A player that is already running is left alone, so repeated calls don't
                    // restart the track.
                    if (backgroundPlayer.getState() == Player.STARTED ) {
                        break;
                    }
                    // A loop count of -1 makes the track repeat until it is stopped.
                    backgroundPlayer.setLoopCount(-1);
                    backgroundPlayer.prefetch();
                    backgroundPlayer.realize();
                    backgroundPlayer.start();
                    break;

                    case 2:
                    // The balloon player is only created and started when none exists, so a later
                    // call does nothing until stopSound(2) releases it.
                    if (balloonPlayer == null) {
                        balloonPlayer = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/ballon mp3.mp3" )), "audio/mpeg");
                        balloonPlayer.prefetch();
                        balloonPlayer.realize();
                        balloonPlayer.start();
                        break;
                    }

                default:
                    break;
                    
                }


            }
        } catch (Exception e) {
        }

    }

    /**
     * Stops, frees and closes the chosen player and nulls its field, so the next playSound for
     * that number builds a new player from the resource. An unknown number or an already released
     * player leaves everything as it is.
     */
    public void stopSound(int sound) {
        try {
            switch (sound) {

                case 1:

                     if (backgroundPlayer == null) {
                        break;
                     }
                     backgroundPlayer.stop();
                     backgroundPlayer.deallocate();
                     backgroundPlayer.close();
                     backgroundPlayer = null;
                     System.gc();
                     break;

                case 2:

                     if (balloonPlayer == null) {
                        break;
                     }
                     balloonPlayer.stop();
                     balloonPlayer.deallocate();
                     balloonPlayer.close();
                     balloonPlayer = null;
                     System.gc();
                     break;
                    
                default:
                    break;
            }

         } catch(Exception e) {}
        
    }

    public void saveBestScore(int score) {
        // If the record cannot be read, readRecord yields a score of 0, so any positive score is
        // then saved.
        int existingScore = scoreStore.readRecord(scoreStore.scoreRecord).score;
        // Only a strictly higher score is written, as name#score text. For example, a stored 40
        // and a new 55 rewrites the record with 55, while a new 40 leaves it untouched.
        if (existingScore < score) {
            scoreStore.updateRecord("robin", Integer.toString(score), scoreStore.scoreRecord);
        }
    }

    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

    /**
     * The menu and the sound screen both register an Exit command with this listener, and only
     * EXIT-type commands end the application.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (command.getCommandType() == Command.EXIT) {
            destroyApp(true);
            notifyDestroyed();
        }
    }
     // scaling function code
    public Image scaleImage(Image src, int dw, int dh) {
    // Nearest-neighbour scaling: each destination pixel takes the source pixel at the proportional
    // position, truncated by integer division. Going from a 100x50 source to 200x100, destination
    // pixel (5,3) reads source column 5*100/200=2 and row 3*50/100=1, so every source pixel is
    // repeated twice in each direction.
    int sw = src.getWidth();
    int sh = src.getHeight();
    int[] srcImage = new int[sw * sh];
    // The whole source is copied into one ARGB array, with sw ints per row.
    src.getRGB(srcImage, 0, sw, 0, 0, sw, sh);
    int[] dstImage = new int[dw * dh];
    int a, srcY;
    for (int dstY = 0; dstY < dh; dstY++) {
        a = dstY * dw;
        // srcY holds the array offset where the chosen source row starts, not the row number.
        srcY = (dstY * sh / dh) * sw;
        for (int dstX = 0; dstX < dw; dstX++) {
            dstImage[a + dstX] = srcImage[srcY + dstX * sw / dw];
        }
    }
    // Passing true keeps the alpha channel, so transparent parts of the source stay transparent.
    return Image.createRGBImage(dstImage, dw, dh, true);
}
}
