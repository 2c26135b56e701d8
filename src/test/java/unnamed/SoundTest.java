/*
 * Checks that turning sound off is stored and read on the next start. It selects off on the sound
 * screen, checks the setting "0", and ends the MIDlet with the cross. It then restarts in the same
 * emulator and expects sound still off and no background player during a round.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static unnamed.Phone.tap;
import static unnamed.Phone.until;
import static unnamed.Phone.waitFor;

import com.galmerix.GalmeRix;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class SoundTest {

    @Test
    public void offIsStoredAndReadOnTheNextStart() throws Exception {
        GalmeRix game = Phone.start();
        MenuScreen menu = waitFor(MenuScreen.class);
        tap(20, 210);
        waitFor(SoundScreen.class);
        tap(160, 240);
        waitFor(MenuScreen.class, menu);
        assertFalse(game.isSoundOn());
        assertEquals("0", new SoundStore().readSetting());
        tap(20, 360);
        until("the MIDlet ends", () -> MIDletBridge.getCurrentMIDlet() != game);

        // restart keeps the emulator's record stores, so the new instance reads the stored "0".
        GalmeRix again = Phone.restart();
        assertFalse(again.isSoundOn());
        waitFor(MenuScreen.class);
        tap(150, 130);
        BalloonCanvas round = waitFor(BalloonCanvas.class);
        // The round must be running before the missing background player counts as proof that
        // sound stays off.
        until("the round runs", () -> round.clock > 3);
        assertNull(Phone.field(again, "backgroundPlayer"));
    }
}
