/*
 * Lists, newest first through HomeAdapter, the days whose DateModel has the recording flag set,
 * and gets row taps from the child adapter through onItemAction. Play, share, rename and delete
 * each act on the tapped row's LybjModel. Rename and delete first ask in a dialog and then reload
 * the list. The list also reloads when a RefshEvent of type 1 arrives. One MediaPlayer is replaced
 * on each play and released on destroy.
 */
package sdrw.cich.hxdwchy.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import moyu.fhue.youxihe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import sdrw.cich.hxdwchy.ad.AdActivity;
import sdrw.cich.hxdwchy.adapter.HomeAdapter;
import sdrw.cich.hxdwchy.adapter.HomeChilcAdapter;
import sdrw.cich.hxdwchy.entity.DateModel;
import sdrw.cich.hxdwchy.entity.LybjModel;
import sdrw.cich.hxdwchy.entity.RefshEvent;
import sdrw.cich.hxdwchy.util.FileSizes;
import sdrw.cich.hxdwchy.util.RecordStorage;

/**
 * Recordings grouped by day, newest day first; each row can be played, shared, renamed or deleted.
 */
public class RecordActivity extends AdActivity implements HomeChilcAdapter.OnItemActionListener {

    private HomeAdapter adapter;
    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, which has already built the views and done the first
        // load. onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("会议录音");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("录音", View.generateViewId())
                .setOnClickListener(v -> startActivity(new Intent(this, SoundRecordActivity.class)));
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; load fills it after the child listener and empty view are set.
        adapter = new HomeAdapter(new ArrayList<>());
        rv.setAdapter(adapter);
        adapter.setChildListener(this);
        adapter.setEmptyView(R.layout.empty_layout);
        load();
    }

    private void load() {
        // Only days with ly equal to 1 are listed, and reversing the stored order puts the newest
        // day first.
        List<DateModel> days = LitePal.where("ly = ?", "1").find(DateModel.class);
        Collections.reverse(days);
        adapter.setList(days);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefsh(RefshEvent event) {
        if (event.getType() == 1) {
            load();
        }
    }

    @Override
    public void onItemAction(View view, LybjModel model, int position) {
        // The id of the tapped child view picks the action; any other id does nothing.
        switch (view.getId()) {
            case R.id.qibsatrt:
                play(model.getPath());
                break;
            case R.id.qibshare:
                share(model.getPath());
                break;
            case R.id.qibedit:
                rename(model);
                break;
            case R.id.qibdel:
                delete(model);
                break;
            default:
                break;
        }
    }

    private void play(String path) {
        // Releasing the old player first means only one recording plays at a time, and tapping
        // play again restarts with a new player.
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        // A failure while setting the source, preparing or starting only shows a toast. The new
        // player stays assigned until the next play or onDestroy.
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (Exception e) {
            showToast("播放失败");
        }
    }

    private void share(String path) {
        // The authority has to match the FileProvider declared as the package name plus
        // ".fileprovider". The read grant lets the chosen app open the content URI.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "分享录音"));
    }

    private void rename(LybjModel model) {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        builder.setTitle("重命名")
                .setDefaultText(model.getName())
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    String name = builder.getEditText().getText().toString().trim();
                    // Returning without dismiss keeps the dialog open, so a blank or spaces-only
                    // name is refused and the user can type again.
                    if (TextUtils.isEmpty(name)) {
                        showToast("请输入名称");
                        return;
                    }
                    model.setName(name);
                    // Only the stored name changes; the file keeps its path on disk.
                    model.save();
                    dialog.dismiss();
                    load();
                });
        builder.show();
    }

    private void delete(LybjModel model) {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("确定删除该录音吗？")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("删除", (dialog, index) -> {
                    // Removes the row by id, then the RecordStorage entry, then the file, then
                    // reloads so the row disappears from the list.
                    dialog.dismiss();
                    LitePal.delete(LybjModel.class, model.getId());
                    RecordStorage.removeRecord(this, model.getPath());
                    FileSizes.deleteFile(model.getPath());
                    load();
                    showToast("删除成功");
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed screen. The
        // player is then released and cleared.
        EventBus.getDefault().unregister(this);
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
