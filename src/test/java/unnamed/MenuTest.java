/*
 * Tests the game's menu by starting the MIDlet through Phone and tapping points on the 240x400
 * screen. The first test copies every repainted frame into a pixel array and checks that each
 * button's colour shows at its middle. It also checks that the emulator prints nothing to standard
 * error while the menu draws. The other tests open the info, about and score screens and come
 * back, check that a tap on empty space sets no pressed flag, and end the MIDlet by the cross
 * button and by the exit command.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.tap;
import static unnamed.Phone.until;
import static unnamed.Phone.waitFor;

import com.galmerix.GalmeRix;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.device.DeviceFactory;

public class MenuTest {

    /**
     * The latest frame, published by the repaint listener and polled by the test thread, stored
     * row by row so that point (x, y) is at y * 240 + x.
     */
    private volatile int[] shown = new int[240 * 400];
    /**
     * Counts repaints so the test can see that drawing goes on after the buttons appear.
     */
    private volatile int frames;

    @Test
    public void startShowsLogoThenSplashThenMenuWithItsSixButtons() throws Exception {
        Phone.start();
        EmulatorContext context = (EmulatorContext) Phone.field(DeviceFactory.getDevice().getDeviceDisplay(), "context");
        // Each repaint fills a new array before assigning it, so a reader gets either the old
        // frame or the new one in full.
        context.getDisplayComponent().addDisplayRepaintListener(frame -> {
            int[] pixels = new int[240 * 400];
            frame.getRGB(pixels, 0, 240, 0, 0, 240, 400);
            shown = pixels;
            frames++;
        });
        waitFor(LogoScreen.class);
        waitFor(SplashScreen.class);
        // Capture starts only after the splash screen shows, so output printed while the logo and
        // splash draw is not checked.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setErr(new PrintStream(log, true));
        try {
            waitFor(MenuScreen.class);
            String[] buttons = {"play", "sound", "info", "about us", "cross", "score"};
            // Pairs of x, y in the same order as buttons; play at (180, 150) becomes index 150 *
            // 240 + 180 = 36180.
            int[][] middles = {{180, 150}, {50, 230}, {50, 110}, {180, 230}, {30, 370}, {50, 310}};
            for (int i = 0; i < buttons.length; i++) {
                // The expected colour is the top-left pixel of the button's image, compared with
                // the screen pixel at the button's middle.
                int[] colour = new int[1];
                Image.createImage("/ballon/" + buttons[i] + ".png").getRGB(colour, 0, 1, 0, 0, 1, 1);
                int at = middles[i][1] * 240 + middles[i][0];
                until("the menu shows " + buttons[i], () -> shown[at] == colour[0]);
            }
            // More than 30 further repaints after all six buttons show prove the menu keeps
            // redrawing and does not paint only once.
            int seen = frames;
            until("the menu keeps drawing", () -> frames > seen + 30);
        } finally {
            // Restored in finally so a timed-out wait does not leave standard error captured for
            // later tests.
            System.setErr(err);
        }
        // The emulator prints what goes wrong while it draws a screen.
        assertEquals("", log.toString());
    }

    @Test
    public void infoAboutAndScoreOpenFromTheMenuAndBackReturns() throws Exception {
        Phone.start();
        MenuScreen menu = waitFor(MenuScreen.class);
        // Stores a score of "70" under key 2 first, so the score screen is expected to report 70
        // as its best.
        new ScoreStore().updateRecord("robin", "70", 2);
        // Taps land inside the buttons rather than at their middles; (5, 395) in the bottom-left
        // corner is used as back on every screen.
        tap(20, 90);
        waitFor(InfoScreen.class);
        tap(5, 395);
        // Passing the previous menu requires a different MenuScreen object, so back must show a
        // new menu.
        menu = waitFor(MenuScreen.class, menu);
        tap(150, 210);
        waitFor(AboutCanvas.class);
        tap(5, 395);
        menu = waitFor(MenuScreen.class, menu);
        tap(20, 290);
        assertEquals(70, waitFor(ScoreScreen.class).bestScore);
        tap(5, 395);
        waitFor(MenuScreen.class, menu);
    }

    @Test
    public void tapOnNoButtonDoesNothing() throws Exception {
        Phone.start();
        MenuScreen menu = waitFor(MenuScreen.class);
        // (120, 20) is expected to hit no button; the info tap after it proves taps still work and
        // that only infoPressed was set.
        tap(120, 20);
        tap(20, 90);
        waitFor(InfoScreen.class);
        assertTrue(menu.infoPressed);
        assertFalse(menu.playPressed || menu.soundPressed || menu.aboutPressed || menu.scorePressed
                || menu.exitPressed);
    }

    @Test
    public void crossAndExitCommandEndTheMidlet() throws Exception {
        GalmeRix game = Phone.start();
        waitFor(MenuScreen.class);
        // Inside the cross button, whose middle is (30, 370).
        tap(20, 360);
        until("the MIDlet ends", () -> MIDletBridge.getCurrentMIDlet() != game);

        GalmeRix again = Phone.restart();
        MenuScreen menu = waitFor(MenuScreen.class);
        // The command list is read by reflection, and its first entry is expected to be the menu's
        // exit command.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        Command exit = (Command) ((Vector<?>) commands.invoke(menu)).get(0);
        assertSame(Command.EXIT, exit.getCommandType());
        // Sends the command through the display access, as a soft-key press would.
        MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(exit, menu);
        until("the MIDlet ends", () -> MIDletBridge.getCurrentMIDlet() != again);
    }
}
