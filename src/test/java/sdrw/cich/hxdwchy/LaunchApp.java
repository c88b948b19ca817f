/*
 * Robolectric run that prints rather than asserts: it builds StartActivity, agrees to the privacy
 * dialog if one is showing, then builds whichever activity StartActivity started from that same
 * Intent, drains the main looper and prints the activity name, visible fragments and on-screen
 * texts.
 */
package sdrw.cich.hxdwchy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sdrw.cich.hxdwchy.activity.StartActivity;

/**
 * The start (README: mvn -q test -Dtest=LaunchApp): Robolectric hosts the app, starts the manifest's
 * launcher activity, agrees to the privacy dialog and prints the screen that opens with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Null or not showing when StartActivity opened no dialog; the run then goes straight on
        // to the started activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Privacy dialog: " + Screens.texts(dialog.getWindow().getDecorView()));
            Screens.click(dialog.getWindow().getDecorView(), "同意");
        }
        Intent next = shadowOf(start).getNextStartedActivity();
        // Loading the class from the Intent's component lets the run follow whatever target
        // StartActivity chose; if nothing was started, next is null and this line throws.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(screen, next).setup().get();
        // Draining the looper runs posted work such as fragment transactions before visible
        // fragments and texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Showing: " + screen.getSimpleName());
        if (shown instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) shown).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    System.out.println("Tab showing: " + f.getClass().getSimpleName());
                }
            }
        }
        System.out.println("Texts: " + Screens.texts(shown.getWindow().getDecorView()));
    }
}
