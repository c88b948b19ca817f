/*
 * Robolectric tests of handwritten notes: writing one in PaintActivity opened from
 * NoteWriteActivity, then the day list and the image viewer. root() drains the main looper before
 * returning a decor view, so texts read after it include posted updates; next() checks which
 * activity was started and builds it from that Intent. note() inserts a SxbjModel row directly,
 * with a path to no file.
 */
package sdrw.cich.hxdwchy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.qmuiteam.qmui.widget.*;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import moyu.fhue.youxihe.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import sdrw.cich.hxdwchy.activity.*;
import sdrw.cich.hxdwchy.entity.*;
import sdrw.cich.hxdwchy.util.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    private static View root(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return a.getWindow().getDecorView();
    }

    private static <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static <T extends Activity> T next(Activity a, Class<T> c) {
        root(a);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return start(c, i);
    }

    private static void note(String date, String title, String time) {
        SxbjModel m = new SxbjModel();
        m.setPath("/none.png");
        m.setTitle(title);
        m.setDate(date);
        m.setDateX(time);
        m.save();
    }

    @Test // + opens the paint screen; drawn note with title is saved, listed, screen closes
    public void writeNote() throws Exception {
        String today = DateUtils.formatNow("yyyy/MM/dd");
        // Today's DateModel row exists beforehand; the checks at the end expect still exactly one
        // DateModel row, for today, with sx = 1.
        new DateModel(today, 0, 1, 0).save();
        NoteWriteActivity list = start(NoteWriteActivity.class, null);
        list.findViewById(R.id.top_bar_right_image).performClick();
        PaintActivity paint = next(list, PaintActivity.class);
        // Saving with an empty title shows the 请输入标题 dialog and must leave no note row, no file in
        // the storage folder and the screen open.
        assertTrue(Screens.click(root(paint), "保存"));
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请输入标题"));
        assertTrue(LitePal.where().find(SxbjModel.class).isEmpty());
        String dir = App.getContext().getStoragePath();
        assertEquals(0, new File(dir).list().length);
        assertFalse(paint.isFinishing());
        View canvas = ((ViewGroup) paint.findViewById(R.id.paint_box)).getChildAt(0);
        // DOWN, MOVE and UP are 0, 2 and 1, so 20 + 30a puts the touches at (20,20), (80,80) and
        // (50,50).
        for (int a : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, 20 + a * 30, 20 + a * 30, 0));
        Bitmap b = Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888);
        // Drawing into a small bitmap captures the path; Robolectric's bitmap description lists
        // the drawn points checked below.
        canvas.draw(new Canvas(b));
        assertTrue(shadowOf(b).getDescription().contains("Point(20.0,20.0,MOVE_TO), Point(80.0,80.0,LINE_TO)"));
        ((EditText) paint.findViewById(R.id.et_title)).setText(" 周会 ");
        Screens.click(root(paint), "保存");
        assertTrue(paint.isFinishing());
        List<SxbjModel> notes = LitePal.where().find(SxbjModel.class);
        assertEquals(1, notes.size());
        SxbjModel n = notes.get(0);
        assertEquals("周会", n.getTitle());
        assertEquals(today, n.getDate());
        assertTrue(n.getDateX().matches("\\d\\d:\\d\\d"));
        File png = new File(n.getPath());
        assertEquals(dir, png.getParent());
        // The saved file must start with the PNG signature; ISO-8859-1 maps each byte to one char.
        assertEquals("\u0089PNG", new String(Files.readAllBytes(png.toPath()), "ISO-8859-1").substring(0, 4));
        assertEquals(1, LitePal.where("date = ? and sx = 1", today).find(DateModel.class).size());
        assertEquals(1, LitePal.where().find(DateModel.class).size());
        // The list screen below the paint screen shows the new title once the looper is drained.
        assertTrue(Screens.texts(root(list)).contains("周会"));
    }

    @Test // empty layout; days newest first in 2-column grids; sort toggle; tap opens viewer
    public void listAndView() {
        NoteWriteActivity a = start(NoteWriteActivity.class, null);
        // With no rows the list shows the empty text 暂无数据.
        assertTrue(Screens.texts(root(a)).contains("暂无数据"));
        new DateModel("2024/05/01", 1, 0, 0).save();
        note("2024/05/01", "甲", "09:00");
        new DateModel("2024/05/02", 1, 0, 0).save();
        note("2024/05/02", "乙", "10:00");
        note("2024/05/02", "丙", "11:00");
        // A new NoteWriteActivity is built so the rows inserted above are read when it is created.
        a = start(NoteWriteActivity.class, null);
        View r = root(a);
        // Days come newest first, each followed by its 排序 button, and notes within a day by newest
        // time first.
        assertEquals(Arrays.asList("2024/05/02", "排序", "丙", "11:00", "乙", "10:00",
                "2024/05/01", "排序", "甲", "09:00"), Screens.texts(r));
        RecyclerView day = ((RecyclerView) a.findViewById(R.id.list)).getChildAt(0).findViewById(R.id.rv);
        assertEquals(2, ((GridLayoutManager) day.getLayoutManager()).getSpanCount());
        // Tapping 排序 flips the newest day's notes to oldest first, 乙 then 丙.
        Screens.click(r, "排序");
        root(a);
        assertEquals(Arrays.asList("乙", "10:00", "丙", "11:00"), Screens.texts(day));
        // Child 1 is now 丙; the viewer opens at position 1 and titles the bar with it.
        day.getChildAt(1).performClick();
        ImageDetailsActivity v = next(a, ImageDetailsActivity.class);
        RecyclerView rv = v.findViewById(R.id.rv);
        root(v);
        assertEquals(1, ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition());
        QMUITopBar bar = ((QMUITopBarLayout) v.findViewById(R.id.topBar)).getTopBar();
        assertEquals("丙", bar.getTitle().toString());
        rv.smoothScrollToPosition(0);
        // Idling two seconds lets the smooth scroll finish, so the page change sets the bar title
        // to 乙.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("乙", bar.getTitle().toString());
    }
}
