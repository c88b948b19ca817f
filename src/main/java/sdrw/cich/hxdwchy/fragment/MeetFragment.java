/*
 * Shows a menu of buttons that open other screens. A click only stores the clicked view's id and
 * calls showAd(). handleNavigation, posted from onLoadData, maps that id to an activity and starts
 * it.
 */
package sdrw.cich.hxdwchy.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import moyu.fhue.youxihe.R;

import sdrw.cich.hxdwchy.activity.CalenderActivity;
import sdrw.cich.hxdwchy.activity.ModifyExcelActivity;
import sdrw.cich.hxdwchy.activity.NoteWriteActivity;
import sdrw.cich.hxdwchy.activity.RecordActivity;
import sdrw.cich.hxdwchy.activity.ShowMeetActivity;
import sdrw.cich.hxdwchy.activity.WdbgActivity;
import sdrw.cich.hxdwchy.ad.AdFragment;

public class MeetFragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    /**
     * Id of the clicked button still waiting to be handled; -1 means none.
     */
    private int pendingId = -1;

    /**
     * No ids are listed here; MeetFragment_ViewBinding attaches this method to six buttons.
     */
    @OnClick
    public void onClick(View view) {
        pendingId = view.getId();
        showAd();
    }

    /**
     * An unmatched id starts nothing. pendingId is reset in every case, so the same click never
     * opens a screen twice.
     */
    private void handleNavigation() {
        if (pendingId != -1) {
            Intent intent;
            switch (pendingId) {
                case R.id.qtv_mine:
                    intent = new Intent(activity, WdbgActivity.class);
                    startActivity(intent);
                    break;
                case R.id.qib1:
                    intent = new Intent(activity, ShowMeetActivity.class);
                    startActivity(intent);
                    break;
                case R.id.qib2:
                    intent = new Intent(activity, NoteWriteActivity.class);
                    startActivity(intent);
                    break;
                case R.id.qib3:
                    intent = new Intent(activity, CalenderActivity.class);
                    startActivity(intent);
                    break;
                case R.id.qib4:
                    intent = new Intent(activity, ModifyExcelActivity.class);
                    startActivity(intent);
                    break;
                case R.id.qib_start:
                    intent = new Intent(activity, RecordActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
        pendingId = -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_meet;
    }

    @Override
    protected void initView() {
        loadFeedAd(flFeed);
    }

    @Override
    protected void onLoadData() {
        // Runs handleNavigation after the work already queued on the feed view.
        flFeed.post(() -> handleNavigation());
    }
}
