/*
 * Plays rounds of the balloon game. The first test starts a round, reads the two sprite rows by
 * reflection and pops three balloons, checking the score after each and that both sound players
 * exist. The second sets the score and timer directly to end rounds quickly. A score above the
 * stored best gives the new-record screen, and a lower one gives the lost screen. It then plays
 * again and returns to the menu to check the stored best.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.field;
import static unnamed.Phone.tap;
import static unnamed.Phone.until;
import static unnamed.Phone.waitFor;

import com.galmerix.GalmeRix;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class RoundTest {

    /** Taps the middle of a balloon once it has crossed into the screen. */
    private static void pop(Sprite balloon) throws Exception {
        // Waits until the balloon is visible with x between 10 and 150; the tap offset of 15, 20
        // aims inside the sprite.
        until("the balloon is on screen", () -> balloon.isVisible() && balloon.getX() >= 10 && balloon.getX() <= 150);
        tap(balloon.getX() + 15, balloon.getY() + 20);
    }

    @Test
    public void tapsPopBalloonsAndScoreWhileSoundPlays() throws Exception {
        GalmeRix game = Phone.start();
        waitFor(MenuScreen.class);
        tap(150, 130);
        BalloonCanvas round = waitFor(BalloonCanvas.class);
        Sprite[] upper = (Sprite[]) field(round, "sprite1");
        Sprite[] lower = (Sprite[]) field(round, "sprite2");
        // Waiting for the clock to pass 3 lets the round start before its background player is
        // checked.
        until("the round runs", () -> round.clock > 3);
        assertNotNull(field(game, "backgroundPlayer"));

        tap(120, 390);
        pop(lower[2]);
        // This balloon is worth -20, which from a score of 0 would give -20; the score is expected
        // to stay at 0.
        until("-20 is floored to 0", () -> round.poppingCount == 1 && round.score == 0);
        assertNotNull(field(game, "balloonPlayer"));
        pop(lower[3]);
        until("the +10 balloon pops", () -> round.poppingCount == 2);
        // 0 plus 10 gives 10, and the next balloon's 20 gives 30.
        assertEquals(10, round.score);
        pop(upper[2]);
        until("the +20 balloon pops", () -> round.poppingCount == 3);
        assertEquals(30, round.score);
        assertTrue(round.timerStatus > 0);
    }

    @Test
    public void roundEndsOnNewRecordOrLossThenPlayAgainAndBackToMenu() throws Exception {
        Phone.start();
        MenuScreen menu = waitFor(MenuScreen.class);
        tap(20, 290);
        assertEquals(0, waitFor(ScoreScreen.class).bestScore);
        tap(5, 395);
        waitFor(MenuScreen.class, menu);
        tap(150, 130);
        BalloonCanvas round = waitFor(BalloonCanvas.class);
        // timerStatus 149 makes the round end soon, and 50 beats the best of 0 just read, so the
        // new-record screen is expected and key 2 stores 50.
        round.score = 50;
        round.timerStatus = 149;
        until("the new-record screen", () -> (Boolean) field(round, "gameFinished"));
        assertFalse((Boolean) field(round, "tryAgain"));
        assertEquals(50, new ScoreStore().readRecord(2).score);

        // Play again on the new-record screen, which must open a new BalloonCanvas.
        tap(120, 110);
        BalloonCanvas next = waitFor(BalloonCanvas.class, round);
        // 30 is below the stored 50, so the lost screen is expected and the record stays 50.
        next.score = 30;
        next.timerStatus = 149;
        until("the lost screen", () -> (Boolean) field(next, "tryAgain"));
        assertFalse((Boolean) field(next, "gameFinished"));
        assertEquals(50, new ScoreStore().readRecord(2).score);

        // This point on the lost screen leads back to the menu.
        tap(120, 250);
        waitFor(MenuScreen.class);
        tap(20, 290);
        assertEquals(50, waitFor(ScoreScreen.class).bestScore);
    }
}
