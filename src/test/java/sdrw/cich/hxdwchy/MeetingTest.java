/*
 * Robolectric tests of the meeting minutes screens. Helpers read whichever screen was last
 * assigned to v, so f, list and row work on ShowMeetActivity, the LauncherActivity tab and
 * LogActivity alike. save fills the three inputs, taps qib_save and drains the looper; db returns
 * LogModel rows newest id first.
 */
package sdrw.cich.hxdwchy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import java.util.Arrays;
import java.util.List;
import moyu.fhue.youxihe.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import sdrw.cich.hxdwchy.activity.LauncherActivity;
import sdrw.cich.hxdwchy.activity.LogActivity;
import sdrw.cich.hxdwchy.activity.ShowMeetActivity;
import sdrw.cich.hxdwchy.entity.LogModel;

@RunWith(RobolectricTestRunner.class)
public class MeetingTest {
    private View v;

    /**
     * Builds a fully set-up ShowMeetActivity and points v at its decor view; the controller is
     * returned for lifecycle steps such as pause and resume.
     */
    private ActivityController<ShowMeetActivity> meet() {
        ActivityController<ShowMeetActivity> c = Robolectric.buildActivity(ShowMeetActivity.class).setup();
        v = c.get().getWindow().getDecorView();
        return c;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView f(int id) {
        return v.findViewById(id);
    }

    /**
     * Draining the looper lets any work posted by the save click run before the caller checks the
     * database, list or tip dialog.
     */
    private void save(String t, String time, String des) {
        f(R.id.et_title).setText(t);
        f(R.id.et_time).setText(time);
        f(R.id.et_des).setText(des);
        v.findViewById(R.id.qib_save).performClick();
        idle();
    }

    private static List<LogModel> db() {
        return LitePal.order("id desc").find(LogModel.class);
    }

    private static String tip() {
        // The latest dialog must be a QMUITipDialog; its texts come back as one string for
        // contains checks.
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUITipDialog);
        return Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
    }

    private List<String> list() {
        return Screens.texts(v.findViewById(R.id.rv));
    }

    private View row(int i) {
        return ((RecyclerView) v.findViewById(R.id.rv)).getLayoutManager().findViewByPosition(i);
    }

    // counter, clear, validation errors keep fields, saves newest first
    @Test
    public void meetSaveAndValidate() {
        ShowMeetActivity a = meet().get();
        f(R.id.et_des).setText("abc");
        // The counter follows the description length: "abc" gives 3.
        assertEquals("3/1000", f(R.id.num).getText().toString());
        v.findViewById(R.id.qib_clear).performClick();
        assertEquals("", f(R.id.et_des).getText().toString());
        save("", "9点", "x");
        assertTrue(tip().contains("请输入会议主题"));
        save("A", "", "x");
        assertTrue(tip().contains("请输入会议进行时间"));
        // Neither invalid save wrote a row, and the inputs keep their text so the user can correct
        // it.
        assertEquals(0, db().size());
        assertEquals("A", f(R.id.et_title).getText().toString());
        assertEquals("x", f(R.id.et_des).getText().toString());
        save("A", "9点", "c1");
        assertTrue(tip().contains("已保存记录"));
        LogModel m = db().get(0);
        assertEquals(Arrays.asList("A", "9点", "c1"), Arrays.asList(m.getTitle(), m.getTime(), m.getContent()));
        for (int id : new int[]{R.id.et_title, R.id.et_time, R.id.et_des}) assertEquals("", f(id).getText().toString());
        save("B", "10点", "");
        // list() holds title and time per row, newest first; B's empty description did not block
        // its save.
        assertEquals(Arrays.asList("B", "10点", "A", "9点"), list());
        // A rejected save right before the tap checks that it does not get in the way of opening
        // row 0, which still carries B.
        save("", "1", "");
        row(0).performClick();
        idle();
        assertEquals("B", ((LogModel) shadowOf(a).getNextStartedActivity().getSerializableExtra("model")).getTitle());
    }

    // long press → 删除 removes that row (the older one) from db and list
    @Test
    public void meetLongPressDeletesThatRow() {
        meet();
        save("A", "1", "");
        save("B", "2", "");
        row(1).performLongClick();
        assertTrue(Screens.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        idle();
        assertEquals(1, db().size());
        assertEquals("B", db().get(0).getTitle());
        assertEquals(Arrays.asList("B", "2"), list());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    // 记录 tab: a failed save is not left pending, so a tap then opens the record
    @Test
    public void logTabFailedSaveThenOpen() {
        LogModel old = new LogModel();
        old.setTitle("old");
        old.setTime("t");
        old.save();
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The meeting page also lives in LauncherActivity under the 记录 tab; its fragment is found
        // by tag "tab2" and v is switched to its view so the same helpers work there.
        assertTrue(Screens.click(a.getWindow().getDecorView(), "记录"));
        idle();
        v = a.getSupportFragmentManager().findFragmentByTag("tab2").requireView();
        save("", "1", "");
        assertTrue(tip().contains("请输入会议主题"));
        row(0).performClick();
        idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(LogActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("old", ((LogModel) i.getSerializableExtra("model")).getTitle());
        // After the open, a valid save still lands at the top, above the pre-seeded row.
        save("new", "1", "");
        assertEquals(Arrays.asList("new", "1", "old", "t"), list());
    }

    // tap opens LogActivity; editing saves the same row; the list reloads on resume
    @Test
    public void logActivityEditsSameRow() {
        ActivityController<ShowMeetActivity> c = meet();
        save("A", "9点", "c1");
        row(0).performClick();
        idle();
        Intent i = shadowOf(c.get()).getNextStartedActivity();
        // ShowMeetActivity is paused while LogActivity edits and resumed afterwards, so only the
        // resume can bring the edited title into its list.
        c.pause();
        // v is kept here and restored after the edit, because f() must point at LogActivity's
        // fields meanwhile.
        View meetRoot = v;
        LogActivity la = Robolectric.buildActivity(LogActivity.class, i).setup().get();
        v = la.getWindow().getDecorView();
        assertTrue(Screens.texts(v).containsAll(Arrays.asList("A", "9点", "c1")));
        f(R.id.et_title).setText("A2");
        f(R.id.et_content).setText("c2");
        assertTrue(Screens.click(v, "保存"));
        List<LogModel> rows = db();
        // Editing updates the existing row instead of adding a second one; the time stays 9点 as it
        // was not touched.
        assertEquals(1, rows.size());
        assertEquals(Arrays.asList("A2", "9点", "c2"), Arrays.asList(rows.get(0).getTitle(), rows.get(0).getTime(), rows.get(0).getContent()));
        assertTrue(la.isFinishing());
        c.resume();
        idle();
        v = meetRoot;
        assertEquals(Arrays.asList("A2", "9点"), list());
    }
}
