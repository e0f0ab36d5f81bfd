/*
 * Robolectric tests of the Dirty screen. A typed delay in seconds and a pressed bang button start
 * a countdown that shows tenths on TView1 and plays that button's sound when it ends. The timer
 * only reaches the screen through the main looper, so the tests run that looper in 10 ms steps of
 * real time. countDown and runLooper share this loop, so each test waits a set span before
 * checking the sounds that played.
 */
package jdj001.P1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The fart timer. */
@RunWith(RobolectricTestRunner.class)
public class FartTimerTest {

    @Test
    public void typedDelayCountsDownThenPlaysThePressedBang() throws InterruptedException {
        Dirty dirty = Screens.open(Dirty.class);
        TextView clock = dirty.findViewById(R.id.TView1);
        // The clock reads zero before any press, so any later tenth must come from the countdown.
        assertEquals("00:00.0", clock.getText().toString());
        ((EditText) dirty.findViewById(R.id.editText1)).setText("1");
        dirty.findViewById(R.id.bang7).performClick();

        // The Timer posts each 100 ms tick to the main looper, which is run here in small steps
        // of real time, as a phone's looper runs.
        long end = System.currentTimeMillis() + 5000;
        boolean counted = false;
        // The loop ends as soon as any sound has played, or after 5 s so that a stuck timer fails
        // the test instead of hanging it.
        while (Screens.played(dirty.soundPool).isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            // A reading of 00:00.1 to 00:00.9 shows that ticks arrived between start and end,
            // rather than the clock jumping straight to its end value.
            counted |= clock.getText().toString().matches("00:00\\.[1-9]");
        }
        assertTrue("the clock did not count", counted);
        // A delay of "1" ends with the clock at exactly one second, 00:01.0.
        assertEquals("00:01.0", clock.getText().toString());
        assertEquals(List.of("bang7"), Screens.played(dirty.soundPool));
    }

    /** Types the delay, presses the numbered bangs, then runs the main looper for the given time. */
    private static Dirty countDown(String seconds, long millis, int... bangs) throws InterruptedException {
        Dirty dirty = Screens.open(Dirty.class);
        ((EditText) dirty.findViewById(R.id.editText1)).setText(seconds);
        for (int bang : bangs) {
            // Screens.click finds the button by its shown text, so bang 3 means the view reading
            // "Fart 3".
            Screens.click(dirty, "Fart " + bang);
        }
        runLooper(millis);
        return dirty;
    }

    private static void runLooper(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pressingAgainRestartsTheOneCountdown() throws InterruptedException {
        // Bang 1 and then bang 2 are pressed with a 1 s delay and 2 s of looper time. Only bang2
        // plays, so the second press replaced the first countdown rather than running beside it.
        Dirty dirty = countDown("1", 2000, 1, 2);
        assertEquals(List.of("bang2"), Screens.played(dirty.soundPool));
    }

    @Test
    public void exitOrBackCancelsTheCountdown() throws InterruptedException {
        // Exit comes 300 ms into a 1 s countdown, and 1500 ms more passes the old end time.
        // Silence shows that leaving stopped the timer.
        Dirty dirty = countDown("1", 300, 3);
        Screens.click(dirty, "Exit");
        runLooper(1500);
        assertEquals(Collections.emptyList(), Screens.played(dirty.soundPool));

        dirty = countDown("1", 300, 3);
        Screens.back(dirty);
        runLooper(1500);
        assertEquals(Collections.emptyList(), Screens.played(dirty.soundPool));
    }

    @Test
    public void emptyFieldThrowsAndPlaysNothing() {
        Dirty dirty = Screens.open(Dirty.class);
        // An empty delay fails to parse as a number. The exception passes out through
        // performClick, and no countdown starts.
        assertThrows(NumberFormatException.class, () -> dirty.findViewById(R.id.bang1).performClick());
        assertEquals(Collections.emptyList(), Screens.played(dirty.soundPool));
    }

    @Test
    public void exitAndBackGoToMenu() {
        Screens.assertExitAndBackGoTo(Dirty.class, Menu.class);
    }
}
