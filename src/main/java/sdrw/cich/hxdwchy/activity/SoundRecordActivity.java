/*
 * Records microphone audio to a WAV file and, once the user confirms, stores it as a LybjModel row
 * and marks today's DateModel. The record button asks for audio and storage permission, then
 * toggleRecording starts or stops the shared IdealRecorder. A new RecorderListener is attached on
 * each start. It flips recording, starts DurationTicker on the main handler, feeds samples to
 * WaveView, and sets recordState and recordModel when the file is written. showResultDialog saves
 * only when recordState shows a successful write; otherwise it explains why it cannot.
 */
package sdrw.cich.hxdwchy.activity;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quexin.pickmedialib.util.PermissionUtils;

import java.io.File;
import java.util.HashMap;

import moyu.fhue.youxihe.R;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import sdrw.cich.hxdwchy.App;
import sdrw.cich.hxdwchy.ad.AdActivity;
import sdrw.cich.hxdwchy.util.DateUtils;
import sdrw.cich.hxdwchy.util.FileSizes;
import sdrw.cich.hxdwchy.util.RecordStorage;
import sdrw.cich.hxdwchy.entity.DateModel;
import sdrw.cich.hxdwchy.entity.LybjModel;
import sdrw.cich.hxdwchy.entity.MessageEvent;
import sdrw.cich.hxdwchy.entity.RefshEvent;
import sdrw.cich.hxdwchy.view.WaveView;

import tech.oom.idealrecorder.IdealRecorder;
import tech.oom.idealrecorder.StatusListener;

/**
 * 录音界面
 */
public final class SoundRecordActivity extends AdActivity {

    /**
     * Recording succeeded and file can be saved.
     */
    private static final int RECORD_STATE_SUCCESS = 2;
    /**
     * Saving the recording failed.
     */
    private static final int RECORD_STATE_FAILED = 1;

    /**
     * Main-looper handler that runs DurationTicker; the listener starts it and the ticker
     * reschedules itself on it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Uptime in ms at the first tick of the current take; 0 means not yet set, and the ticker
     * resets it to 0 when recording ends.
     */
    private long recordStartTime;
    //是否正在录音
    private boolean recording;

    //当前录音文件路径
    private String recordPath;
    //当前录音的状态
    private int recordState;

    private IdealRecorder idealRecorder;

    private boolean hasPermission = true;

    //当前录音信息
    private LybjModel recordModel = new LybjModel();
    /**
     * Repeating task that updates recording duration text once per second.
     */
    private final DurationTicker durationTicker = new DurationTicker();

    private IdealRecorder.RecordConfig recordConfig;
    /**
     * Id-to-view map, created on first use by findViewCached.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sound_record;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).setTitle("录音");
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        // Shared recorder; its path, config and listener are set again on every start.
        this.idealRecorder = IdealRecorder.getInstance();
        // Recorder configuration: the microphone, 22050 Hz, mono, 16-bit samples.
        this.recordConfig = new IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 22050, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        ((QMUIAlphaImageButton) findViewCached(R.id.qib_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        ((QMUIAlphaImageButton) findViewCached(R.id.qib_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Confirm saves only after a successful write; see showResultDialog.
                showResultDialog();
            }
        });
        ((QMUIAlphaImageButton) findViewCached(R.id.qib_sound_record)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Permissions are requested on every tap, and toggleRecording runs only from
                // onGranted.
                PermissionUtils.requestPermissions(SoundRecordActivity.this, "录音并保存到手机本地", new PermissionUtils.Callback() {
                    @Override
                    public final void onGranted() {
                        toggleRecording();
                    }
                }, "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        });
        showBannerAd((FrameLayout) findViewCached(R.id.bannerView), (FrameLayout) findViewCached(R.id.bannerView2));
    }

    @Override
    protected void onDestroy() {
        // Cancel or back while recording stops the recorder; its stop callback then ends the ticker.
        if (recording) {
            idealRecorder.stop();
        }
        super.onDestroy();
    }

    /**
     * Looks a view up once and caches it by id. A null result is stored too, but a null from the
     * map triggers a new lookup, so a missing view is searched for on every call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }



    /**
     * The listener fills this single model for each take, and showResultDialog later writes it.
     */
    public final LybjModel getRecordModel() {
        return recordModel;
    }

    /**
     * A fresh listener is made for every start of the recorder.
     */
    private final RecorderListener createRecorderListener() {
        return new RecorderListener();
    }

    private final void saveRecordToDb() {
        // Today's date as yyyy/MM/dd is the key of the DateModel row.
        String date = DateUtils.formatNow("yyyy/MM/dd");

        // Reuses the existing row for today, so repeat saves on one day update it instead of
        // adding another.
        DateModel dateModel = LitePal.where("date = ?", date).findFirst(DateModel.class);
        if (dateModel == null) {
            dateModel = new DateModel(date, 0, 1, 0);
        } else {
            dateModel.setLy(1);
        }
        dateModel.save();
        recordModel.save();
        // Sent after both rows are written, so receivers that refresh see the new data.
        EventBus.getDefault().post(new RefshEvent(1));
    }

    private final void toggleRecording() {
        if (!hasPermission) {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
            builder.setMessage("您未授予相关权限，录音无法使用！");
            builder.addAction("确定", (dialog, index) -> dialog.dismiss());
            builder.show();
            return;
        }
        // Stopping is asynchronous; state flips in the listener's onStopRecording callback.
        if (recording) {
            idealRecorder.stop();
        } else {
            // Starting a new take deletes the previous unconfirmed file and its RecordStorage
            // entry, so only the latest take is kept.
            if (recordPath != null && recordPath.length() != 0) {
                RecordStorage.removeRecord(this, recordPath);
                FileSizes.deleteFile(recordPath);
            }
            // Back to 0, neither success nor failure, so confirm is refused until this take's file
            // is saved.
            recordState = 0;
            // Each take gets a freshly generated name under the app storage path.
            recordPath = App.getContext().getStoragePath() + "/record_" + FileSizes.generateName() + ".wav";
            idealRecorder.setRecordFilePath(recordPath);
            idealRecorder.setRecordConfig(recordConfig);
            // Integer.MAX_VALUE as the maximum record time, so recording runs until it is stopped.
            idealRecorder.setMaxRecordTime(Integer.MAX_VALUE);
            idealRecorder.setVolumeInterval(200L);
            idealRecorder.setStatusListener(createRecorderListener());
            idealRecorder.start();
        }
    }

    private final void showResultDialog() {
        int state = this.recordState;
        // Three outcomes: 1 shows a save error; anything other than 2, including the initial 0,
        // says recording has not started or not finished; 2 saves and closes.
        if (state == RECORD_STATE_FAILED) {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
            builder.setMessage("录音保存失败，无法进行确认操作！");
            builder.addAction("确定", (dialog, index) -> dialog.dismiss());
            builder.show();
        } else if (state != RECORD_STATE_SUCCESS) {
            QMUIDialog.MessageDialogBuilder builder2 = new QMUIDialog.MessageDialogBuilder(this);
            builder2.setMessage("录音未开始或结束！");
            builder2.addAction("确定", (dialog, index) -> dialog.dismiss());
            builder2.show();
        } else {
            // The event, result and toast come before the database write, and finish then closes
            // the screen.
            EventBus.getDefault().post(MessageEvent.soundRecordTurnEvent());
            setResult(RESULT_OK);
            Toast.makeText(this, "录音已保存！", Toast.LENGTH_SHORT).show();
            saveRecordToDb();
            finish();
        }
    }

    /**
     * Handles recorder callbacks for state/data transitions.
     */
    private final class RecorderListener extends StatusListener {
        @Override
        public void onStartRecording() {
            // Set before posting the ticker, because the ticker stops as soon as it sees recording
            // false.
            recording = true;
            mainHandler.post(durationTicker);
            ((QMUIAlphaImageButton) findViewCached(R.id.qib_sound_record)).setImageResource(R.mipmap.ic_sound_record_pause);
            TextView tv_sound_record = (TextView) findViewCached(R.id.tv_sound_record);
            tv_sound_record.setText("停止录音");
        }

        @Override
        public void onStopRecording() {
            // Only flips the flag; the ticker sees it on its next run and stops itself.
            recording = false;
            ((QMUIAlphaImageButton) findViewCached(R.id.qib_sound_record)).setImageResource(R.mipmap.ic_sound_record_start);
            TextView tv_sound_record = (TextView) findViewCached(R.id.tv_sound_record);
            tv_sound_record.setText("重新录音");
        }

        /**
         * Sampling example: with size 2205, i runs 0, 60, …, 2160, giving 37 points to the wave
         * view.
         */
        @Override
        public void onRecordData(short[] data, int size) {
            //每60个点取一个音频波形数据，稀疏绘制
            for (int i = 0; i < size; i += 60) {
                ((WaveView) findViewCached(R.id.wave_view)).addData(data[i]);
            }
        }

        @Override
        public void onFileSaveFailed(String path) {
            // Marks failure so that confirm shows the error, and removes the partial file and its
            // storage entry.
            recordState = RECORD_STATE_FAILED;
            RecordStorage.removeRecord(SoundRecordActivity.this, recordPath);
            FileSizes.deleteFile(recordPath);
            Toast.makeText(SoundRecordActivity.this, "录音保存失败！", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFileSaveSuccess(String pcmPath) {
            // Success lets showResultDialog save; the model is filled now but reaches the database
            // only on confirm.
            recordState = RECORD_STATE_SUCCESS;
            RecordStorage.saveRecord(SoundRecordActivity.this, recordPath);

            String date = DateUtils.formatNow("yyyy/MM/dd");
            String time = DateUtils.formatNow("HH:mm");
            // The stored name is the file-name part of recordPath, i.e. record_ plus the generated
            // name plus .wav.
            String name = new File(recordPath).getName();
            SoundRecordActivity.this.getRecordModel().setDate(date);
            SoundRecordActivity.this.getRecordModel().setDataX(time);
            SoundRecordActivity.this.getRecordModel().setName(name);
            SoundRecordActivity.this.getRecordModel().setPath(recordPath);
            EventBus.getDefault().post(new RefshEvent(1));
        }
    }

    /**
     * Periodically updates the recording duration TextView.
     */
    private final class DurationTicker implements Runnable {
        @Override
        @SuppressLint("SetTextI18n")
        public void run() {
            // The next run is aligned to the next whole second of uptime: 12345 ms gives 12345 +
            // 655 = 13000, and exactly 13000 gives 14000.
            long thisTime = SystemClock.uptimeMillis();
            long nextTime = thisTime + (1000 - (thisTime % 1000));
            // Stops rescheduling once recording is false, and clears the start time so the next
            // take counts from zero.
            if (!recording) {
                recordStartTime = 0;
                return;
            }
            // Rescheduled before the text update so ticks keep coming each second.
            mainHandler.postAtTime(this, nextTime);
            // The first tick after a start sets the origin, so it shows 00:00:00.
            if (recordStartTime == 0) {
                recordStartTime = thisTime;
            }
            TextView tv_sound_record_duration = (TextView) findViewCached(R.id.tv_sound_record_duration);
            // duration is whole seconds and second holds whole minutes: 3725 s gives second 62,
            // shown as 01:02:05.
            long duration = (thisTime - recordStartTime) / 1000;
            long second = duration / 60;
            tv_sound_record_duration.setText(String.format("%02d:%02d:%02d", second / 60, second % 60, duration % 60));
        }
    }
}
