/*
 * Drives the first-launch agreement dialog and the launcher's four tabs under Robolectric,
 * checking screens by their visible texts through Screens. Helpers build activities with setup(),
 * then idle the main looper so posted work and fragment transactions run before anything is
 * asserted. Started activities are read from the launching activity's shadow queue through next,
 * which consumes each intent, so each check sees only what the last tap started. Some tests build
 * a second StartActivity or LauncherActivity to show that a choice outlives the activity that made
 * it.
 */
package sdrw.cich.hxdwchy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import moyu.fhue.youxihe.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import sdrw.cich.hxdwchy.activity.*;
import sdrw.cich.hxdwchy.ad.AdPrefs;
import sdrw.cich.hxdwchy.fragment.*;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Runs every task queued on the main looper, so clicks, posted runnables and committed
     * fragment transactions take effect before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /**
     * Takes the dialog shown most recently in this test and fails unless it is still showing; its
     * decor view is the root that Screens searches.
     */
    private static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d.getWindow().getDecorView();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so two calls in a row see separate
     * starts; null means nothing was started since the last read.
     */
    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Idles after setup so the tab fragments, looked up by tag below, are attached before a test
     * reads them.
     */
    private static LauncherActivity launcher() {
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle();
        return a;
    }

    /**
     * Tab fragments are tagged "tab0" to "tab3" in bar order; the result is null if that tag was
     * never added.
     */
    private static Fragment tab(LauncherActivity a, int n) {
        return a.getSupportFragmentManager().findFragmentByTag("tab" + n);
    }

    /**
     * Fails when no shown view carries exactly this text, rather than letting the test go on as if
     * the tap had happened.
     */
    private static void tap(Activity a, String text) {
        assertTrue(Screens.click(a.getWindow().getDecorView(), text));
        idle();
    }

    private static void tap(View v) {
        assertTrue(v.performClick());
        idle();
    }

    /**
     * Reads the drawable resource that tab 3's notice button was built from, so the open and
     * closed mipmaps can be told apart.
     */
    private static int icon(LauncherActivity a) {
        ImageView v = tab(a, 3).requireView().findViewById(R.id.qib_user_notice);
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void agreeOpensLauncherAndLaterStartsSkipDialog() {
        StartActivity s = start();
        assertTrue(Screens.texts(dialog()).contains("同意"));
        assertTrue(Screens.click(dialog(), "同意"));
        // Agreeing must start LauncherActivity and finish the start screen in the same tap.
        assertEquals(LauncherActivity.class.getName(), next(s));
        assertTrue(s.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A new StartActivity in the same test must skip the dialog: the latest dialog is still
        // the dismissed one, and LauncherActivity starts at once.
        StartActivity again = start();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(LauncherActivity.class.getName(), next(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void disagreeFinishesAndOpensNothing() {
        StartActivity s = start();
        assertTrue(Screens.click(dialog(), "不同意"));
        assertTrue(s.isFinishing());
        assertNull(next(s));
        // Refusal is not remembered: the next launch shows the dialog again.
        start();
        assertTrue(dialog().isShown());
    }

    @Test
    public void tabsShowTheirFragment() {
        LauncherActivity a = launcher();
        String[] names = {"首页", "会议", "记录", "我的"};
        Class<?>[] types = {ToolFragment.class, MeetFragment.class, LogFragment.class, MineFragment.class};
        // -1 checks the state before any tap. The visible tab is max(n, 0), so -1 and 0 both
        // expect tab 0, and n = 2, after tapping the third name, expects only tab 2 to be not
        // hidden. All four fragments must exist at every step, hidden rather than removed.
        for (int n : new int[]{-1, 1, 2, 3, 0}) {
            if (n >= 0) tap(a, names[n]);
            for (int i = 0; i < 4; i++) {
                assertTrue(types[i].isInstance(tab(a, i)));
                assertEquals(i == Math.max(n, 0), !tab(a, i).isHidden());
            }
        }
    }

    @Test
    public void noticeToggleFlipsFlagIconAndToastAndStays() {
        LauncherActivity a = launcher();
        tap(a, "我的");
        View root = tab(a, 3).requireView();
        assertEquals(R.mipmap.icon_set_notice_open, icon(a));
        // root stays the first launcher's tab view, so the second tap below toggles that same
        // button after another launcher has been built.
        tap(root.findViewById(R.id.qib_user_notice));
        assertFalse(AdPrefs.isNoticeOpen());
        assertEquals(R.mipmap.icon_set_notice_close, icon(a));
        assertEquals("个性化广告已关闭", ShadowToast.getTextOfLatestToast());
        // A freshly built launcher also shows the closed icon, so the setting is kept in AdPrefs
        // rather than in the fragment.
        assertEquals(R.mipmap.icon_set_notice_close, icon(launcher()));
        tap(root.findViewById(R.id.qib_user_notice));
        assertTrue(AdPrefs.isNoticeOpen());
        assertEquals(R.mipmap.icon_set_notice_open, icon(a));
        assertEquals("个性化广告已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mineRowsOpenTheirScreens() {
        LauncherActivity a = launcher();
        tap(a, "我的");
        // Each row holds the label that is tapped and expected as the top bar title, the expected
        // "type" extra, and a substring the opened page's text must contain.
        String[][] rows = {{"隐私政策", "0", "隐私"}, {"用户协议", "1", "协议"}};
        for (String[] r : rows) {
            tap(a, r[0]);
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(Integer.parseInt(r[1]), i.getIntExtra("type", -1));
            Activity p = Robolectric.buildActivity(PrivacyActivity.class, i).setup().get();
            assertEquals(r[0], ((QMUITopBarLayout) p.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
            // The texts are joined with toString before matching, so the substring may be found
            // across neighbouring views.
            assertTrue(Screens.texts(p.getWindow().getDecorView()).toString().contains(r[2]));
        }
        tap(a, "意见反馈");
        assertEquals(AdviceActivity.class.getName(), next(a));
        // The ICP text view is tapped but must start no activity.
        tap(tab(a, 3).requireView().findViewById(R.id.tv_icp));
        assertNull(next(a));
    }
}
