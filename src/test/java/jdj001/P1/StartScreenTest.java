/*
 * Robolectric tests of the start screen, JDJ001, launched through Start.launch. They cover its
 * looping sound, its Menu and Finish buttons, and its handling of the Back key.
 */
package jdj001.P1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start screen, opened as the launcher opens it. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void launcherOpensStartScreenAndItsSoundLoopsOnceOnly() {
        JDJ001 start = (JDJ001) Start.launch();
        Screens.click(start, "Sound");
        Screens.click(start, "Sound");
        // Two presses of Sound give only one play of kal1.
        assertEquals(List.of("kal1"), Screens.played(start.sndpl));
        // A loop value of -1 makes SoundPool repeat the sound until it is stopped.
        assertEquals(-1, shadowOf(start.sndpl).getResourcePlaybacks(R.raw.kal1).get(0).loop);
    }

    @Test
    public void menuOpensMenuAndFinishClosesTheScreen() {
        JDJ001 start = (JDJ001) Start.launch();
        Screens.click(start, "Menu");
        Screens.assertLeftFor(start, Menu.class);

        start = (JDJ001) Start.launch();
        Screens.click(start, "Finish");
        assertTrue(start.isFinishing());
        // Finish closes the screen without starting any other activity.
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void backIsSwallowed() {
        JDJ001 start = (JDJ001) Start.launch();
        // Back is not reported as handled, yet the screen neither finishes nor starts another
        // activity.
        assertFalse(Screens.back(start));
        assertFalse(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
