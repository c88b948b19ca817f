/*
 * Lists saved meeting notes in a horizontal strip and lets the user write, save, open and delete
 * them. Saving and opening are deferred. A save tap sets pendingAction and an item tap sets
 * editingModel, and each then calls showInterstitialAd. handlePendingAction does the actual work;
 * afterLayout posts it onto topBar. Those two fields are the state shared between the tap handlers
 * and handlePendingAction. reloadList reads the stored rows at setup, on every resume and after
 * each save, while a delete updates the database and the adapter together.
 */
package sdrw.cich.hxdwchy.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

import moyu.fhue.youxihe.R;

import org.litepal.LitePal;

import sdrw.cich.hxdwchy.ad.AdActivity;
import sdrw.cich.hxdwchy.adapter.MeetHorAdapter;
import sdrw.cich.hxdwchy.entity.LogModel;

/**
 * @describe 会议记录展示
 **/
public class ShowMeetActivity extends AdActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_des)
    EditText etDes;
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
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Created in initViews; reloadList and deleteItem both go through it, so initViews must have
     * run before either is used.
     */
    private MeetHorAdapter adapter;
    /**
     * Pending action, handled in afterLayout.
     * -1 -> open the selected meeting log item, if there is one.
     * 5 -> save current meeting draft to database.
     */
    private int pendingAction = -1;
    /**
     * Selected meeting item, opened while no other action is pending.
     */
    private LogModel editingModel;
    private List<LogModel> meetList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_meet;
    }

    @Override
    protected void initViews() {

        topBar.setTitle("会议记录");

        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));

        qibSave.setOnClickListener(v -> onSaveClicked(v));
        qibClear.setOnClickListener(v -> onClearClicked(v));

        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length over 1000, e.g. 12 characters gives
                // 12/1000; this listener does not stop longer input.
                int length = etDes.getText().length();
                num.setText(length + "/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));//横向滚动
        adapter = new MeetHorAdapter();
        rv.setAdapter(adapter);

        // A tap does not open the item directly; it goes through onItemClicked and then the
        // pending-action path.
        adapter.setOnItemClickListener((listAdapter, itemView, position) -> onItemClicked(listAdapter, itemView, position));

        adapter.setOnItemLongClickListener((listAdapter, itemView, position) -> onItemLongClicked(listAdapter, itemView, position));

        // The adapter shows this layout whenever reloadList yields no rows.
        adapter.setEmptyView(R.layout.empty_layout);

        reloadList();

    }

    /**
     * Runs the pending action on the UI thread.
     */
    @Override
    protected void afterLayout() {
        super.afterLayout();
        // Posting to topBar puts the action on the view's message queue instead of running it
        // inside afterLayout itself.
        topBar.post(() -> handlePendingAction());
    }

    /**
     * Execute one of the pending actions scheduled by user interactions.
     */
    private void handlePendingAction() {
        // A pending save takes priority: if an item was also tapped, the save runs and
        // editingModel is cleared at the end, so that item is not opened.
        if (pendingAction != -1) {
            if (pendingAction == 5) {
                pendingAction = -1;
                // The trimmed values are both checked and stored, so input made only of spaces
                // counts as empty.
                String title = etTitle.getText().toString().trim();
                String time = etTime.getText().toString().trim();
                String content = etDes.getText().toString().trim();

                // Title and time are required; content may be empty. Returning early leaves the
                // fields as typed; the save is no longer pending, so a later item tap opens that item.
                if (TextUtils.isEmpty(title)) {
                    showErrorTip(topBar, "请输入会议主题");
                    return;
                }
                if (TextUtils.isEmpty(time)) {
                    showErrorTip(topBar, "请输入会议进行时间");
                    return;
                }

                LogModel model = new LogModel();
                model.setTitle(title);
                model.setTime(time);
                model.setContent(content);
                // Inserts a new row each time; nothing here updates an existing row, so saving the
                // same text twice gives two rows.
                model.save();

                etDes.setText("");
                etTitle.setText("");
                etTime.setText("");
                showSuccessTip(topBar, "已保存记录");

                // Reload so the new row shows up, first in the list since it is ordered by id
                // descending.
                reloadList();
            }
        } else if (editingModel != null) {
            LogActivity.start(mActivity, editingModel);
        }
        // Clearing both fields makes each handled action run once; a later run with nothing
        // pending does nothing.
        editingModel = null;
        pendingAction = -1;
    }

    /**
     * Back button click handler.
     */
    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Save button click handler.
     */
    private void onSaveClicked(View view) {
        // Only marks the save; the fields are read when handlePendingAction runs, so their
        // contents at that moment are what gets stored.
        pendingAction = 5;
        showInterstitialAd();
    }

    /**
     * Clear button click handler.
     */
    private void onClearClicked(View view) {
        // Clears only the content field; title and time keep their text.
        etDes.setText("");
    }

    /**
     * Item click handler: the item is opened by the pending action.
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the activity's adapter field; the listener's own adapter parameter is not
        // used.
        editingModel = this.adapter.getItem(position);
        showInterstitialAd();
    }

    /**
     * Long-click item delete confirm callback.
     */
    private void deleteItem(int position, QMUIDialog dialog, int which) {
        // Deletes the row by its id, then removes the same position from the adapter, so the list
        // matches the database without a full reload.
        LitePal.delete(LogModel.class, this.adapter.getItem(position).getId());
        this.adapter.removeAt(position);
        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    /**
     * Long-click listener: confirm deletion.
     */
    private boolean onItemLongClicked(BaseQuickAdapter adapter, View view, int position) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
        builder.setMessage("确定要删除吗？");
        builder.addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> deleteItem(position, dialog, index))
                .show();
        // Returning true marks the long press as handled.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout.
        ButterKnife.bind(this);
    }


    /**
     * 从数据库取数据，刷新数据列表
     */
    private void reloadList() {
        // Highest id first, so when ids grow with each insert the newest notes come first.
        meetList = LitePal.order("id desc").find(LogModel.class);
        adapter.setList(meetList);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made while another screen was in front.
        reloadList();
    }
}
