/*
 * Robolectric tests of the sword (Kal) and gun screens. Their radio choices and buttons play
 * sounds, and accelerometer shakes play the chosen sound only while the screen is touched. A fake
 * accelerometer is added before each test. shake then feeds it readings through the shadowed
 * SensorManager, and touch sends down and up events. The shared up flag makes each reading differ
 * from the previous one.
 */
package jdj001.P1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The sword and the gun, played from the radio group, buttons and shakes. */
@RunWith(RobolectricTestRunner.class)
public class WeaponScreensTest {

    /**
     * A new sensor is made for each test and is also the sensor named in every event that shake
     * sends.
     */
    private Sensor accelerometer;
    /**
     * Holds the last reading's side across calls. The next shake therefore always jumps, even when
     * it starts a new batch of shakes.
     */
    private boolean up;

    @Before
    public void addAccelerometer() {
        // Robolectric's SensorManager starts with no sensors, so an accelerometer is added for the
        // screens to find.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(accelerometer);
    }

    /** Touches the free room at the bottom of the screen, down or up. */
    private static void touch(Activity screen, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, and x 160, y 460 with no meta state.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 160, 460, 0));
    }

    /**
     * Sends readings whose sum of axes jumps by 60 from the last one, each a strong shake, spaced
     * by more than the 100 ms that the screens skip, on the real clock that they read.
     */
    private void shake(Activity screen, int times) throws InterruptedException {
        SensorManager sensors = (SensorManager) screen.getSystemService(Context.SENSOR_SERVICE);
        for (int i = 0; i < times; i++) {
            // The 110 ms sleep uses the real clock, so each reading passes the screens' 100 ms
            // skip.
            Thread.sleep(110);
            up = !up;
            // Up gives 20 on each axis, a sum of 60. Down gives 0, a sum of 0. Each step therefore
            // changes the sum by 60.
            float value = up ? 20 : 0;
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {value, value, value}).build());
        }
    }

    private void assertShakesPlay(Activity screen, SoundPool pool, int shakes, List<String> sounds)
            throws InterruptedException {
        // Plays from earlier clicks or shakes are cleared, so only these shakes count.
        shadowOf(pool).clearPlayed();
        shake(screen, shakes);
        assertEquals(sounds, Screens.played(pool));
    }

    @Test
    public void swordRadioChoicePlaysItsSound() {
        Kal kal = Screens.open(Kal.class);
        // The radio options Sword 1 to Sword 4 map, in order, to kal1, kal2, kal6 and kal4.
        Screens.assertEachPlays(kal, kal.sndpl, "Sword", "kal1", "kal2", "kal6", "kal4");
    }

    @Test
    public void swordPlaysChoiceFromSecondShakeWhileHeld() throws InterruptedException {
        Kal kal = Screens.open(Kal.class);
        Screens.click(kal, "Sword 2");
        // With no touch held, four strong shakes play nothing.
        assertShakesPlay(kal, kal.sndpl, 4, Collections.emptyList());
        touch(kal, MotionEvent.ACTION_DOWN);
        // While the screen is held, three shakes give two plays: the first shake is skipped and
        // each later one plays.
        assertShakesPlay(kal, kal.sndpl, 3, List.of("kal2", "kal2"));
        touch(kal, MotionEvent.ACTION_UP);
        // Once the touch is released, shakes are silent again.
        assertShakesPlay(kal, kal.sndpl, 2, Collections.emptyList());
    }

    @Test
    public void swordGoesBackToWeaponChoice() {
        Screens.assertExitAndBackGoTo(Kal.class, Mugi.class);
    }

    @Test
    public void gunButtonsAndRadioChoicePlayTheirSounds() {
        Gun gun = Screens.open(Gun.class);
        Screens.assertEachPlays(gun, gun.sndpl, "Gun", "gun1", "gun2", "gun3", "gun4");
        // The Shot radio options play the same sounds as the buttons for 1 to 3, but Shot 4 plays
        // gun9.
        Screens.assertEachPlays(gun, gun.sndpl, "Shot", "gun1", "gun2", "gun3", "gun9");
    }

    @Test
    public void gunPlaysChoiceOnEveryThirdShakeWhileHeld() throws InterruptedException {
        Gun gun = Screens.open(Gun.class);
        Screens.click(gun, "Shot 3");
        // The unheld shakes count for nothing.
        assertShakesPlay(gun, gun.sndpl, 4, Collections.emptyList());
        touch(gun, MotionEvent.ACTION_DOWN);
        // While the screen is held, shake 1 is silent and shake 2 plays. Shakes 3 and 4 are silent
        // and shake 5 plays, so plays come three shakes apart.
        assertShakesPlay(gun, gun.sndpl, 1, Collections.emptyList());
        assertShakesPlay(gun, gun.sndpl, 1, List.of("gun3"));
        assertShakesPlay(gun, gun.sndpl, 2, Collections.emptyList());
        assertShakesPlay(gun, gun.sndpl, 1, List.of("gun3"));
    }

    @Test
    public void gunGoesBackToWeaponChoice() {
        Screens.assertExitAndBackGoTo(Gun.class, Mugi.class);
    }
}
