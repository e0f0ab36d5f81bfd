/*
 * Helpers that drive a Robolectric activity as a user would. They find views by shown text, press
 * them, send the Back key, check which activity a screen left for, and read the plays recorded by
 * a shadowed SoundPool. The sound checks clear the pool before each click, so every assertion sees
 * only the plays that one click caused.
 */
package jdj001.P1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;

/** What the tests do on a screen as a user would: open it, press its views, read its sounds. */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T open(Class<T> screen) {
        // setup() runs the activity through create, start and resume, so its views and listeners
        // exist before any click.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Clicks the view that shows the given word. */
    static void click(Activity screen, String word) {
        // The search starts at the decor view, so it covers the whole window and not only the
        // content layout.
        View view = find(screen.getWindow().getDecorView(), word);
        assertNotNull("no view shows " + word, view);
        view.performClick();
    }

    private static View find(View view, String word) {
        // contentEquals compares the text as a CharSequence, so styled text also matches. The
        // first match in depth-first child order wins.
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Sends the Back key's down event, as the phone does. */
    static boolean back(Activity screen) {
        // Only the down event is sent, and the result is whether the screen handled the key.
        return screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Checks that the screen started the given one and is finishing. */
    static void assertLeftFor(Activity screen, Class<? extends Activity> next) {
        // getNextStartedActivity takes the intent out of the queue, so a second call on the same
        // screen sees only later starts.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertNotNull("nothing was started", started);
        assertEquals(next.getName(), started.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** Checks that the screen's Exit button and the Back key both lead to the given screen. */
    static void assertExitAndBackGoTo(Class<? extends Activity> screen, Class<? extends Activity> next) {
        Activity shown = open(screen);
        click(shown, "Exit");
        assertLeftFor(shown, next);

        shown = open(screen);
        back(shown);
        assertLeftFor(shown, next);
    }

    /** Clicks the view that shows the word and checks that just the given sound played. */
    static void assertPlays(Activity screen, SoundPool pool, String word, String sound) {
        // Earlier plays are cleared, so only this click's sounds count.
        shadowOf(pool).clearPlayed();
        click(screen, word);
        assertEquals(List.of(sound), played(pool));
    }

    /** Clicks the views that show the word numbered 1, 2, ..., checking that each plays its sound. */
    static void assertEachPlays(Activity screen, SoundPool pool, String word, String... sounds) {
        for (int i = 0; i < sounds.length; i++) {
            // Sounds are matched by position, so the first sound belongs to "word 1", the second
            // to "word 2", and so on.
            assertPlays(screen, pool, word + " " + (i + 1), sounds[i]);
        }
    }

    /** The names of the raw sounds that the pool played, once for each play. */
    static List<String> played(SoundPool pool) {
        List<String> names = new ArrayList<>();
        // Every public static field of R.raw is a resource id, and the field's name becomes the
        // sound's name.
        for (Field sound : R.raw.class.getFields()) {
            try {
                // Plays are counted per resource, so the list follows R.raw's field order, not the
                // order in which the sounds played. Two plays of one sound give its name twice.
                int plays = shadowOf(pool).getResourcePlaybacks(sound.getInt(null)).size();
                for (int i = 0; i < plays; i++) {
                    names.add(sound.getName());
                }
            } catch (IllegalAccessException e) {
                // An unreadable field fails the test instead of being skipped.
                throw new AssertionError(e);
            }
        }
        return names;
    }
}
