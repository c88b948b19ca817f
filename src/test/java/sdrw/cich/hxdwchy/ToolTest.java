/*
 * Checks that the launcher's home and meeting tabs open the right screens, and that those screens
 * show the expected titles and content. Each test gets a freshly built LauncherActivity in the la
 * field, since JUnit creates a new instance for each test method. tap clicks a view by id inside a
 * tab, idles the main looper, and returns the next intent la started, or null. open then builds
 * the activity that intent names, so a test can follow a tap into the screen it opened. Screen
 * content is compared through Screens.texts and the QMUI top bar title.
 */
package sdrw.cich.hxdwchy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.List;

import moyu.fhue.youxihe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import sdrw.cich.hxdwchy.activity.*;

@RunWith(RobolectricTestRunner.class)
public class ToolTest {
    /**
     * Built with setup() for each test instance, so every test starts from a resumed launcher with
     * no started intents queued.
     */
    private final LauncherActivity la = Robolectric.buildActivity(LauncherActivity.class).setup().get();

    private View tab(int i) {
        return la.getSupportFragmentManager().findFragmentByTag("tab" + i).requireView();
    }

    /**
     * The click result is not checked here; a null return means the tap started nothing, which
     * some tests assert.
     */
    private Intent tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(la).getNextStartedActivity();
    }

    /**
     * Resolves the activity class from the intent's component name and passes the intent on, so
     * extras such as "type" reach the new screen; idles so posted UI work finishes.
     */
    private static Activity open(Intent i) throws Exception {
        Activity a = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static List<String> texts(Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }

    private static String title(Activity a) {
        return ((QMUITopBarLayout) a.findViewById(R.id.topBar)).getTitleView().getText().toString();
    }

    private void assertOpens(View root, int id, Class<?> c) {
        assertEquals(c.getName(), tap(root, id).getComponent().getClassName());
    }

    // keyword → WordQueryActivity showing it; empty → toast, nothing opens
    @Test
    public void wordSearch() throws Exception {
        View v = tab(0);
        // With et_search empty, the search button only shows a toast and starts nothing.
        assertNull(tap(v, R.id.qib_search));
        assertEquals("未输入关键词", ShadowToast.getTextOfLatestToast());
        ((EditText) v.findViewById(R.id.et_search)).setText("apple");
        Intent i = tap(v, R.id.qib_search);
        assertEquals(WordQueryActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(texts(open(i)).contains("apple"));
    }

    // home tiles without permissions
    @Test
    public void homeTiles() {
        int[] ids = {R.id.qib3, R.id.qib4, R.id.qib5, R.id.qib6, R.id.qib7, R.id.qib8};
        Class<?>[] cs = {ShowPhoneActivity.class, ShowMeetActivity.class, ZixunActivity.class,
                FlashlightActivity.class, CalculatorActivity.class, CalenderActivity.class};
        for (int k = 0; k < ids.length; k++) assertOpens(tab(0), ids[k], cs[k]);
        // The loop has already consumed the first intent, so this taps qib3 again to read its
        // "type" extra.
        assertEquals(1, tap(tab(0), R.id.qib3).getIntExtra("type", -1));
    }

    // camera/voice tiles: refused → nothing; granted → screen
    @Test
    public void permissionTiles() {
        tap(tab(0), R.id.qib1);
        ShadowActivity.PermissionsRequest req = shadowOf(la).getLastRequestedPermission();
        // Without granted permissions, the camera tile only requests camera and storage access.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, req.requestedPermissions);
        // Feeding a denial for both permissions back through the activity must leave nothing
        // started.
        la.onRequestPermissionsResult(req.requestCode, req.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(la).getNextStartedActivity());
        // Once all three permissions are granted, both tiles open their screens directly, with no
        // request in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertOpens(tab(0), R.id.qib1, PhotographActivity.class);
        assertOpens(tab(0), R.id.qib2, TranslateVoiceActivity.class);
    }

    // meeting tiles
    @Test
    public void meetTiles() {
        int[] ids = {R.id.qtv_mine, R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.qib_start};
        Class<?>[] cs = {WdbgActivity.class, ShowMeetActivity.class, NoteWriteActivity.class,
                CalenderActivity.class, ModifyExcelActivity.class, RecordActivity.class};
        for (int k = 0; k < ids.length; k++) assertOpens(tab(1), ids[k], cs[k]);
    }

    // each type's title; CPU info from /proc/cpuinfo; storage percent and total
    @Test
    public void deviceInfo() throws Exception {
        String[] titles = {"CPU信息", "手机内存信息", "储存检测", "运行内存信息"};
        Activity[] a = new Activity[4];
        for (int t = 0; t < 4; t++) {
            // Types 0 to 3 each open ShowPhoneActivity with its own title, in the order of titles.
            ShowPhoneActivity.start(la, t);
            a[t] = open(shadowOf(la).getNextStartedActivity());
            assertEquals(titles[t], title(a[t]));
        }
        String info = ((TextView) a[0].findViewById(R.id.title)).getText().toString();
        assertTrue(info.startsWith("CPU核心数："));
        // Only checked where the host can read /proc/cpuinfo: its first line, split at the first
        // colon, must appear trimmed as key and value joined by a full-width colon.
        if (new File("/proc/cpuinfo").canRead()) {
            try (BufferedReader r = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
                String l = r.readLine();
                int c = l.indexOf(':');
                assertTrue(info.contains(l.substring(0, c).trim() + "：" + l.substring(c + 1).trim()));
            }
        }
        // (?s) lets .+ run across lines; a matching text is a percentage line such as "已用42%"
        // followed by a line starting "总内存：".
        assertTrue(((TextView) a[1].findViewById(R.id.size)).getText().toString().matches("(?s)已用\\d+%\n总内存：.+"));
    }

    // spreadsheet files listed with name and size; empty layout otherwise
    @Test
    public void mySpreadsheets() throws Exception {
        Intent i = new Intent(la, WdbgActivity.class);
        // The storage directory is expected to hold no spreadsheet files when the test starts, so
        // the empty-state text shows.
        assertTrue(texts(open(i)).contains("暂无数据"));
        String dir = App.getContext().getStoragePath();
        // Each file gets the 5 bytes "12345"; MediaUtils.getFileSize gives "5B" for any length
        // under 1024. Only the .xls and .xlsx files should be listed.
        for (String n : new String[]{"a.xls", "b.xlsx", "note.txt"}) {
            try (FileWriter w = new FileWriter(new File(dir, n))) {
                w.write("12345");
            }
        }
        // The same intent is opened again, so the list is read afresh from the directory.
        List<String> t = texts(open(i));
        assertTrue(t.toString(), t.contains("a.xls") && t.contains("b.xlsx") && t.contains("5B"));
        assertFalse(t.contains("note.txt") || t.contains("暂无数据"));
    }

    // tool screens show their title; back finishes them
    @Test
    public void toolScreens() throws Exception {
        Class<?>[] cs = {CalenderActivity.class, ModifyExcelActivity.class, CalculatorActivity.class,
                FlashlightActivity.class, PhotographActivity.class, TranslateVoiceActivity.class,
                ZixunActivity.class, AdviceActivity.class};
        String[] titles = {"日历", "表格编辑", "计算器", "手电筒", "拍照", "语音翻译", "资讯", "意见反馈"};
        for (int k = 0; k < cs.length; k++) {
            Activity a = open(new Intent(la, cs[k]));
            assertEquals(titles[k], title(a));
            // The QMUI top bar's left back button must finish each screen.
            a.findViewById(R.id.qmui_topbar_item_left_back).performClick();
            assertTrue(a.isFinishing());
        }
    }
}
