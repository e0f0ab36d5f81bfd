/*
 * Robolectric tests of the navigation screens and the two sound boards. Each screen is opened
 * fresh, a button is pressed by its shown text, and the test then checks which activity was
 * started or which raw sounds the screen's SoundPool played. The shared Screens helpers do the
 * finding, clicking and checking.
 */
package jdj001.P1;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu, the weapon choice and the two sound boards. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    /**
     * Opens a new copy of the screen for each check. The started-activity queue is then read only
     * once, so results from one button cannot leak into the next.
     */
    private static void assertOpens(Class<? extends Activity> screen, String word, Class<? extends Activity> next) {
        Activity shown = Screens.open(screen);
        Screens.click(shown, word);
        Screens.assertLeftFor(shown, next);
    }

    @Test
    public void menuOpensEachScreenAndGoesBackToStart() {
        // Each Menu button leads to its own screen, and the Menu finishes as it goes.
        assertOpens(Menu.class, "Weapons", Mugi.class);
        assertOpens(Menu.class, "Fun", Fun.class);
        assertOpens(Menu.class, "Insects", Gonchung.class);
        assertOpens(Menu.class, "Fart timer", Dirty.class);
        // Exit and Back from the Menu return to the start screen, JDJ001.
        Screens.assertExitAndBackGoTo(Menu.class, JDJ001.class);
    }

    @Test
    public void weaponChoiceOpensSwordOrGunAndGoesBackToMenu() {
        assertOpens(Mugi.class, "Sword", Kal.class);
        assertOpens(Mugi.class, "Gun", Gun.class);
        Screens.assertExitAndBackGoTo(Mugi.class, Menu.class);
    }

    @Test
    public void funBoardPlaysEachButtonsSoundAndGoesBackToMenu() {
        Fun fun = Screens.open(Fun.class);
        // The buttons "Fun 1" to "Fun 5" each play exactly the matching fun sound.
        Screens.assertEachPlays(fun, fun.soundPool, "Fun", "fun1", "fun2", "fun3", "fun4", "fun5");
        Screens.assertExitAndBackGoTo(Fun.class, Menu.class);
    }

    @Test
    public void insectBoardPlaysEachButtonsSoundAndGoesBackToMenu() {
        Gonchung insects = Screens.open(Gonchung.class);
        // The insect buttons are checked one by one because their labels are words, not numbered.
        Screens.assertPlays(insects, insects.soundPool, "Fly", "pari");
        Screens.assertPlays(insects, insects.soundPool, "Mosquito", "mogi");
        Screens.assertPlays(insects, insects.soundPool, "Beetle", "bul");
        Screens.assertExitAndBackGoTo(Gonchung.class, Menu.class);
    }
}
