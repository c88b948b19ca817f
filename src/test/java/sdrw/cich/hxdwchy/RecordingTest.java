/*
 * Robolectric tests of recording and the recordings list. Before each test mic() installs a fake
 * AudioRecord source: each read stores the reading thread in worker, opens the read latch and
 * returns ret, so record() can wait for real reading and stopped() can join that thread. open()
 * optionally grants both permissions and reaches SoundRecordActivity through RecordActivity's 录音
 * button; rec() writes a WAV file plus its LybjModel row.
 */
package sdrw.cich.hxdwchy;

import static java.util.concurrent.TimeUnit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.*;
import java.io.File;
import java.nio.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import moyu.fhue.youxihe.R;
import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import sdrw.cich.hxdwchy.activity.*;
import sdrw.cich.hxdwchy.entity.*;
import sdrw.cich.hxdwchy.util.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
  final CountDownLatch read = new CountDownLatch(1);
  volatile Thread worker;
  int ret;
  SoundRecordActivity a;
  org.robolectric.android.controller.ActivityController<SoundRecordActivity> c;

  @Before public void mic() {
    ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() { public int readInShortArray(short[] d, int o, int n, boolean b) {
      worker = Thread.currentThread();
      read.countDown();
      // ret 0 means a full read of n samples; any other value is returned as is, so ret = -3 makes
      // every read fail.
      return ret == 0 ? n : ret;
    } });
  }

  void idle() { ShadowLooper.idleMainLooper(50, MILLISECONDS); }
  List<String> texts(android.app.Activity x) { return Screens.texts(x.getWindow().getDecorView()); }
  View dlg() { return ShadowDialog.getLatestDialog().getWindow().getDecorView(); }
  LybjModel row(LybjModel m) { return LitePal.where("id = ?", "" + m.getId()).findFirst(LybjModel.class); }
  void tap(int id) { a.findViewById(id).performClick(); }
  /**
   * Waits up to 10 s for the first read; the latch is single-use, so a second record() in one test
   * returns at once.
   */
  void record() throws Exception { tap(R.id.qib_sound_record); assertTrue(read.await(10, SECONDS)); idle(); }
  /**
   * Joining worker waits for the recording thread to end after stop, so file and screen are final
   * before checks.
   */
  void stopped() throws Exception { worker.join(10000); idle(); }
  String state() { return ((TextView) a.findViewById(R.id.tv_sound_record)).getText().toString(); }
  File[] wavs() { return new File(App.getContext().getStoragePath()).listFiles((f, n) -> n.endsWith(".wav")); }

  void open(boolean g) {
    if (g) shadowOf(App.getContext()).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
    var r = Robolectric.buildActivity(RecordActivity.class).setup().get();
    Screens.click(r.getWindow().getDecorView(), "录音");
    // The Intent RecordActivity started builds SoundRecordActivity, and its controller is kept in
    // c for lifecycle calls.
    a = (c = Robolectric.buildActivity(SoundRecordActivity.class, shadowOf(r).getNextStartedActivity()).setup()).get();
  }

  LybjModel rec(String n, String d) throws Exception {
    var f = new File(App.getContext().getStoragePath(), n + ".wav");
    // A 44-byte header plus 32000 data bytes; offset 28 holds 16000, the byte rate getDuration
    // reads, so the file lasts 32000 / 16000 = 2 s and 32044 bytes show as 31.29KB.
    var b = ByteBuffer.allocate(32044).order(ByteOrder.LITTLE_ENDIAN);
    b.put("RIFF".getBytes()).putInt(32036).put("WAVEfmt ".getBytes()).putInt(16).putInt(65537)
        .putInt(8000).putInt(16000).putInt(1048578).put("data".getBytes()).putInt(32000);
    Files.write(f.toPath(), b.array());
    var m = new LybjModel();
    m.setName(n); m.setPath(f.getPath()); m.setDate(d); m.save();
    return m;
  }

  // record, stop, confirm saves it as today's
  @Test public void recordStopConfirm() throws Exception {
    open(true);
    record();
    assertEquals("停止录音", state());
    assertEquals(R.mipmap.ic_sound_record_pause, shadowOf(((ImageView) a.findViewById(R.id.qib_sound_record)).getDrawable()).getCreatedFromResId());
    // Three simulated seconds should move the timer to 00:00:02 or 00:00:03.
    ShadowLooper.idleMainLooper(3, SECONDS);
    assertTrue(texts(a).toString().matches(".*00:00:0[23].*"));
    tap(R.id.qib_sound_record);
    stopped();
    assertEquals("重新录音", state());
    var w = wavs()[0];
    assertTrue(w.length() > 44);
    tap(R.id.qib_confirm);
    assertEquals(w.getName(), LitePal.where("path = ?", w.getPath()).findFirst(LybjModel.class).getName());
    assertNotNull(LitePal.where("date = ? and ly = 1", DateUtils.formatNow("yyyy/MM/dd")).findFirst(DateModel.class));
    assertEquals("录音已保存！", ShadowToast.getTextOfLatestToast());
    assertTrue(a.isFinishing());
  }

  // Recording branches: too early, no permission, failing mic, cancel
  @Test public void nothingSaved() throws Exception {
    open(false);
    tap(R.id.qib_confirm);
    assertTrue(Screens.texts(dlg()).contains("录音未开始或结束！"));
    tap(R.id.qib_sound_record);
    var q = shadowOf(a).getLastRequestedPermission();
    // Denying both permissions gives a toast and keeps 开始录音; the untouched latch shows the mic was
    // never read.
    a.onRequestPermissionsResult(q.requestCode, q.requestedPermissions, new int[]{-1, -1});
    assertEquals("需要权限：录音并保存到手机本地", ShadowToast.getTextOfLatestToast());
    assertEquals("开始录音", state());
    assertEquals(1, read.getCount());
    open(true);
    ret = -3;
    record();
    stopped();
    assertEquals("录音保存失败！", ShadowToast.getTextOfLatestToast());
    tap(R.id.qib_confirm);
    assertTrue(Screens.texts(dlg()).contains("录音保存失败，无法进行确认操作！"));
    // A failed recording leaves no WAV file, and cancel afterwards saves no recording or day row.
    assertEquals(0, wavs().length);
    tap(R.id.qib_cancel);
    assertTrue(a.isFinishing());
    assertEquals(0, LitePal.order("id").find(LybjModel.class).size() + LitePal.order("id").find(DateModel.class).size());
  }

  // cancel while recording stops the recorder
  @Test public void cancelStopsRecording() throws Exception {
    open(true);
    record();
    tap(R.id.qib_cancel);
    // Destroying the activity after cancel, then joining worker, checks that the recording thread
    // really ends.
    c.destroy();
    stopped();
    assertFalse(worker.isAlive());
  }

  // list, play, share, rename, delete, reload on RefshEvent(1)
  @Test public void recordings() throws Exception {
    var day = "2024/05/06";
    new DateModel(day, 0, 1, 0).save();
    rec("a", day);
    var b = rec("b", day);
    var r = Robolectric.buildActivity(RecordActivity.class).setup().get();
    var root = r.getWindow().getDecorView();
    var t = texts(r);
    // 00:02 and 31.29KB come from rec's 32044-byte file; the day heading appears once for both
    // recordings.
    assertTrue(t.containsAll(Arrays.asList("a", "b", day + "   00:02   31.29KB")));
    assertEquals(1, Collections.frequency(t, day));
    // Only b's path gets media info for ShadowMediaPlayer, so 播放 is expected to play b.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(b.getPath()), new ShadowMediaPlayer.MediaInfo());
    Screens.click(root, "播放");
    assertTrue(ReflectionHelpers.<MediaPlayer>getField(r, "player").isPlaying());
    Screens.click(root, "分享");
    // The send Intent sits inside the started Intent under EXTRA_INTENT, as Intent.createChooser
    // does; the greedy regex strips everything between the first and last slash to compare only
    // the file name.
    Intent s = shadowOf(r).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, s.getAction());
    assertEquals("content:/b.wav", s.getParcelableExtra(Intent.EXTRA_STREAM).toString().replaceAll("/.*/", "/"));
    Screens.click(root, "重命名");
    var d = dlg();
    EditText e = d.findViewById(com.qmuiteam.qmui.R.id.qmui_dialog_edit_input);
    // A blank name is rejected with a toast and leaves the row unchanged; the same dialog then
    // takes a second try.
    e.setText(" ");
    Screens.click(d, "确定");
    assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
    assertEquals("b", row(b).getName());
    e.setText("周会");
    Screens.click(d, "确定");
    idle();
    assertEquals("周会", row(b).getName());
    assertTrue(texts(r).contains("周会"));
    // The first 删除 is the row's action, the second the confirmation button; both the row and its
    // file go.
    Screens.click(root, "删除");
    Screens.click(dlg(), "删除");
    idle();
    assertNull(row(b));
    assertFalse(new File(b.getPath()).exists());
    assertFalse(texts(r).contains("周会"));
    day = "2024/05/07";
    new DateModel(day, 0, 1, 0).save();
    rec("c", day);
    // Posting RefshEvent(1) reloads the list, so the new day and c appear next to a.
    EventBus.getDefault().post(new RefshEvent(1));
    idle();
    assertTrue(texts(r).containsAll(Arrays.asList(day, "c", "a")));
  }
}
