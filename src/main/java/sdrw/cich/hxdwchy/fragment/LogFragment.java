/*
 * Keeps meeting records: the title, time and content typed into three fields are saved as LogModel
 * rows through LitePal, and the saved rows are listed horizontally, newest first. Saving and
 * opening a record are deferred. The save button and an item tap only store what is pending in
 * pendingAction and pendingLog and call showAd(). The work is done by handlePendingAction, which
 * onLoadData posts to the feed container. A long press asks for confirmation, then deletes the row
 * from the database and the adapter at once. The list is reloaded on setup, on every resume and
 * after each successful save.
 */
package sdrw.cich.hxdwchy.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

import moyu.fhue.youxihe.R;

import org.litepal.LitePal;

import sdrw.cich.hxdwchy.activity.LogActivity;
import sdrw.cich.hxdwchy.ad.AdFragment;
import sdrw.cich.hxdwchy.adapter.MeetHorAdapter;
import sdrw.cich.hxdwchy.entity.LogModel;

public class LogFragment extends AdFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib_save)
    QMUIAlphaImageButton qibSave;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.qib_clear)
    QMUIAlphaImageButton qibClear;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_time)
    EditText etTime;
    private MeetHorAdapter adapter;
    private List<LogModel> logs;

    /**
     * Record tapped in the list. handlePendingAction opens it only while no save is pending, and
     * clears it after every run.
     */
    private LogModel pendingLog;
    // 5 saves the entered record, -1 opens the selected one
    private int pendingAction = -1;

    /**
     * Only marks the save as pending. The fields are read when handlePendingAction runs, so the
     * text they hold at that moment is what gets saved.
     */
    private void onSaveClick(final View v) {
        pendingAction = 5;
        showAd();
    }

    private void onClearClick(final View v) {
        etDes.setText("");
    }

    /**
     * Deletes the database row by the item's id first, then drops the item from the adapter, so
     * the list and the table stay in step without a reload.
     */
    private void deleteLog(int position, QMUIDialog dialog, int index) {
        LitePal.delete(LogModel.class, adapter.getItem(position).getId());
        adapter.removeAt(position);
        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    /**
     * Returning true marks the long press as handled.
     */
    private boolean showDeleteDialog(BaseQuickAdapter quickAdapter, View view, int position) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
        builder.setMessage("确定要删除吗？");
        builder.addAction("取消", (dialog, index) -> dialog.dismiss()).addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> deleteLog(position, dialog, index)).show();
        return true;
    }

    private void loadLogs() {
        // "id desc" puts the newest row first, for example ids 3, 2, 1, and the result replaces
        // the adapter's whole list.
        logs = LitePal.order("id desc").find(LogModel.class);
        adapter.setList(logs);
    }

    /**
     * Leaves pendingAction untouched. If a save is already pending, the next run saves instead of
     * opening this item, and pendingLog is then cleared.
     */
    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        pendingLog = adapter.getItem(position);
        showAd();
    }

    private void handlePendingAction() {
        if (pendingAction == -1) {
            if (pendingLog != null) {
                LogActivity.start(activity, pendingLog);
            }
        } else if (pendingAction == 5) {
            pendingAction = -1;
            String title = etTitle.getText().toString().trim();
            String time = etTime.getText().toString().trim();
            String content = etDes.getText().toString().trim();
            // Title and time are required; content may be empty. The save is no longer pending,
            // so after an early return here a later item tap opens that item.
            if (TextUtils.isEmpty(title)) {
                showErrorTip(flFeed, "请输入会议主题");
                return;
            }
            if (TextUtils.isEmpty(time)) {
                showErrorTip(flFeed, "请输入会议进行时间");
                return;
            }
            LogModel log = new LogModel();
            log.setTitle(title);
            log.setTime(time);
            log.setContent(content);
            log.save();
            etDes.setText("");
            etTitle.setText("");
            etTime.setText("");
            showSuccessTip(flFeed, "已保存记录");
            loadLogs();
        }
        // Both branches end here, so each pending action or tapped record is handled at most once.
        pendingLog = null;
        pendingAction = -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_meet;
    }

    @Override
    protected void initView() {
        loadFeedAd(flFeed);
        qibSave.setOnClickListener(v -> onSaveClick(v));
        qibClear.setOnClickListener(v -> onClearClick(v));
        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's full length, so 12 characters show as 12/1000.
                int len = etDes.getText().length();
                num.setText(len + "/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new MeetHorAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
        adapter.setOnItemLongClickListener((quickAdapter, view, position) -> showDeleteDialog(quickAdapter, view, position));
        // Shown in place of the list while it holds no records.
        adapter.setEmptyView(R.layout.empty_view);
        loadLogs();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queries on each resume, so the list reflects rows changed while the fragment was
        // hidden.
        loadLogs();
    }

    @Override
    protected void onLoadData() {
        // post runs the pending action on the main thread, after the work already queued on this
        // view.
        flFeed.post(() -> handlePendingAction());
    }
}
