/*
 * Runs GalmeRix in the headless emulator for the tests and offers helpers to drive it. start
 * launches the emulator and restart re-initialises the MIDlet inside it. Both then wait until a
 * GalmeRix instance other than the one current before is running. waitFor and until poll every 10
 * ms for up to 15 seconds and fail the test on timeout. tap sends a pointer press at screen
 * coordinates, and field reads a private field by reflection.
 */
package unnamed;

import static org.junit.Assert.fail;

import com.galmerix.GalmeRix;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Runs the MIDlet in MicroEmulator's headless 240x400 touch device and drives it by taps, as a
 * user would.
 */
final class Phone {

    private Phone() {
    }

    static GalmeRix start() throws Exception {
        // Remembered so that a MIDlet left from an earlier test does not end the wait at once.
        MIDlet before = MIDletBridge.getCurrentMIDlet();
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
                "--resizableDevice", "240", "400", "com.galmerix.GalmeRix"});
        return started(before);
    }

    /** Starts the MIDlet again in the same emulator, which keeps its record stores. */
    static GalmeRix restart() throws Exception {
        MIDlet before = MIDletBridge.getCurrentMIDlet();
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        return started(before);
    }

    private static GalmeRix started(MIDlet before) throws Exception {
        until("the MIDlet starts", () -> MIDletBridge.getCurrentMIDlet() instanceof GalmeRix
                && MIDletBridge.getCurrentMIDlet() != before);
        return (GalmeRix) MIDletBridge.getCurrentMIDlet();
    }

    static Displayable current() {
        MIDletAccess access = MIDletBridge.getMIDletAccess();
        // Null while no MIDlet or display exists yet, so waiting keeps polling during startup
        // instead of throwing.
        return access == null || access.getDisplayAccess() == null ? null : access.getDisplayAccess().getCurrent();
    }

    /** Waits until a screen of the given class other than {@code old} is shown. */
    static <T> T waitFor(Class<T> screen, Object old) throws Exception {
        // With old as null any shown instance matches, including one already shown before the
        // call.
        until(screen.getSimpleName() + " is shown", () -> screen.isInstance(current()) && current() != old);
        return screen.cast(current());
    }

    static <T> T waitFor(Class<T> screen) throws Exception {
        return waitFor(screen, null);
    }

    static void tap(int x, int y) {
        // Only a press is sent, never a release.
        MIDletBridge.getMIDletAccess().getDisplayAccess().pointerPressed(x, y);
    }

    static void until(String what, Callable<Boolean> condition) throws Exception {
        // The condition is tried before the deadline is checked, so it runs at least once; fail
        // throws and ends the loop.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting until " + what);
            }
            Thread.sleep(10);
        }
    }

    static Object field(Object owner, String name) throws Exception {
        // Looks only at the object's own runtime class, so a field declared in a superclass is not
        // found and this throws.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
