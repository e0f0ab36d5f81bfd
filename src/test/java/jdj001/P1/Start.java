/*
 * Starts the app's launcher activity under Robolectric and prints every TextView on its screen.
 * launch is also used by other tests to open the start screen exactly as the launcher would, with
 * the manifest's intent.
 */
package jdj001.P1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone's launcher does, under Robolectric, which stands in for the phone:
 * finds the manifest's MAIN/LAUNCHER activity, starts it and prints the words on its screen.
 * Run it with {@code mvn -q test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Starts the launcher activity of this app, through to its resumed and visible state. */
    static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the MAIN/LAUNCHER entry from the merged manifest. The
        // screen is therefore found from the manifest, not named in this code.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The launch intent is passed on, so the activity's getIntent returns it as it would
            // on a phone.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void start() {
        Activity screen = launch();
        System.out.println("Started " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth-first, in child order. Buttons print too, since they are
     * TextViews.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
