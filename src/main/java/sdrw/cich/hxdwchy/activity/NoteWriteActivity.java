/*
 * Shows saved note groups from LitePal whose sx column is "1", in the reverse of the order the
 * query returns them. Tapping the add button or a child item records a pending action and calls
 * showAd. When onWindowReady runs, runPendingAction is posted to the top bar; it opens
 * PaintActivity or ImageDetailsActivity and then clears the pending state. The list reloads
 * whenever an EventBus RefshEvent of type 3 arrives, which needs the registration in onCreate and
 * the unregistration in onDestroy.
 */
package sdrw.cich.hxdwchy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import moyu.fhue.youxihe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import sdrw.cich.hxdwchy.ad.AdActivity;
import sdrw.cich.hxdwchy.adapter.OnItemClickListener;
import sdrw.cich.hxdwchy.adapter.Tab3Adapter;
import sdrw.cich.hxdwchy.adapter.tab3childAdapter;
import sdrw.cich.hxdwchy.entity.DateModel;
import sdrw.cich.hxdwchy.entity.RefshEvent;
import sdrw.cich.hxdwchy.entity.SxbjModel;

public class NoteWriteActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    private Tab3Adapter adapter;

    /**
     * Each loadNotes call replaces this whole list with a fresh query result.
     */
    private List<DateModel> dateList = new ArrayList<>();
    /**
     * The selected list and index hold the arguments of the last child click until
     * runPendingAction uses them; null and -1 mean no selection.
     */
    private ArrayList<SxbjModel> selectedList = null;
    private int selectedIndex = -1;
    // 1: open the paint screen, 2: open the image details
    private int pendingAction = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_write;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("手写笔记");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        topbar.addRightImageButton(R.mipmap.tab_add, R.id.top_bar_right_image)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The choice is stored rather than acted on here, so the screen opens only
                        // when runPendingAction runs later.
                        pendingAction = 1;
                        showAd();
                    }
                });
        list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new Tab3Adapter(new ArrayList<DateModel>());
        list.setAdapter(adapter);
        adapter.setChildListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, ArrayList<SxbjModel> list, int i) {
                selectedList = list;
                selectedIndex = i;
                pendingAction = 2;
                showAd();
            }
        });
        loadNotes();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onWindowReady() {
        super.onWindowReady();
        // Posting runs the action on the UI thread after the top bar's queued work. It also runs
        // when nothing is pending, and then it only resets the state.
        topbar.post(() -> runPendingAction());
    }

    private void loadNotes() {
        // For example, if the query returns groups A, B, C, the adapter shows C, B, A.
        dateList = LitePal.where("sx = ?", "1").find(DateModel.class);
        if (dateList.size() != 0) {
            Collections.reverse(dateList);
            adapter.setList(dateList);
        } else {
            // With no rows, an empty list is passed so the adapter can show empty_layout.
            adapter.setList(new ArrayList<DateModel>());
        }
        adapter.setEmptyView(R.layout.empty_layout);
        adapter.setUseEmpty(true);
    }

    private void runPendingAction() {
        if (pendingAction == 1) {
            Intent intent = new Intent();
            intent.setClass(mContext, PaintActivity.class);
            startActivity(intent);
        } else if (pendingAction == 2) {
            ImageDetailsActivity.Companion.start(mContext, selectedIndex, selectedList);
        }
        // The reset stops a later onWindowReady from reopening the same screen without a new tap.
        pendingAction = -1;
        selectedIndex = -1;
        selectedList = null;
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefshEvent(RefshEvent msg) {
        // Events of any other type are ignored by this screen.
        if (msg.getType() == 3) {
            loadNotes();
        }
    }
}
