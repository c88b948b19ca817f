/*
 * Home page with a word search box and eight tool buttons. Both kinds of input are deferred. A
 * button click stores the button's id; a non-empty search stores the keyword and sets pendingId to
 * 1. Each then calls showAd(). handlePendingAction, posted from onLoadData, reads pendingId,
 * starts the chosen screen and resets pendingId to -1. The camera and voice buttons go through
 * PermissionUtils first, and their screen is opened from the callback passed in.
 */
package sdrw.cich.hxdwchy.fragment;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.util.PermissionUtils;

import moyu.fhue.youxihe.R;

import sdrw.cich.hxdwchy.activity.CalculatorActivity;
import sdrw.cich.hxdwchy.activity.CalenderActivity;
import sdrw.cich.hxdwchy.activity.FlashlightActivity;
import sdrw.cich.hxdwchy.activity.PhotographActivity;
import sdrw.cich.hxdwchy.activity.ShowMeetActivity;
import sdrw.cich.hxdwchy.activity.ShowPhoneActivity;
import sdrw.cich.hxdwchy.activity.TranslateVoiceActivity;
import sdrw.cich.hxdwchy.activity.WordQueryActivity;
import sdrw.cich.hxdwchy.activity.ZixunActivity;
import sdrw.cich.hxdwchy.ad.AdFragment;

public class ToolFragment extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    /**
     * Raw search text kept for the search run. It is not trimmed, so a string of spaces passes the
     * empty check.
     */
    private String searchKeyword;
    // 1 runs the word search, otherwise the id of the clicked view
    private int pendingId = -1;

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.qib5, R.id.qib6,
            R.id.qib7, R.id.qib8})
    public void onClick(View view) {
        pendingId = view.getId();
        showAd();
    }

    /**
     * Reads the text before hiding the keyboard. An empty box shows a toast and leaves pendingId
     * as it was, with no ad shown.
     */
    private void onSearchClick(final View v) {
        searchKeyword = etSearch.getText().toString();
        QMUIKeyboardHelper.hideKeyboard(etSearch);
        if (TextUtils.isEmpty(searchKeyword)) {
            showToast("未输入关键词");
        } else {
            pendingId = 1;
            showAd();
        }
    }

    private void handlePendingAction() {
        if (pendingId == -1) {
            return;
        }
        // The search branch returns early, so it resets pendingId itself instead of reaching the
        // reset at the end.
        if (pendingId == 1) {
            WordQueryActivity.Companion.start(activity, searchKeyword);
            pendingId = -1;
            return;
        }
        switch (pendingId) {
            case R.id.qib1:
                // Asks for camera and storage access. openCamera is passed as the callback rather
                // than called directly.
                PermissionUtils.requestPermissions(hostActivity, getString(R.string.permission_camera_storage), () -> {
                    openCamera();
                }, Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.qib2:
                // Same pattern, with microphone and storage access, before openVoiceTranslate.
                PermissionUtils.requestPermissions(hostActivity, getString(R.string.permission_camera_storage), () -> {
                    openVoiceTranslate();
                }, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.qib3:
                ShowPhoneActivity.start(activity, 1);
                break;
            case R.id.qib4:
                // intent is declared in this case but is in scope for the whole switch, so qib5
                // and qib8 assign it. Moving or removing this case means moving the declaration
                // too.
                Intent intent = new Intent(activity, ShowMeetActivity.class);
                startActivity(intent);
                break;
            case R.id.qib5:
                intent = new Intent(activity, ZixunActivity.class);
                startActivity(intent);
                break;
            case R.id.qib6:
                startActivity(new Intent(hostActivity, FlashlightActivity.class));
                break;
            case R.id.qib7:
                startActivity(new Intent(hostActivity, CalculatorActivity.class));
                break;
            case R.id.qib8:
                intent = new Intent(activity, CalenderActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
        // Reached after any button id, including ids with no case, so each click is handled once.
        pendingId = -1;
    }

    private void openCamera() {
        startActivity(new Intent(activity, PhotographActivity.class));
    }

    private void openVoiceTranslate() {
        startActivity(new Intent(activity, TranslateVoiceActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    protected void initView() {
        loadFeedAd(flFeed);
        topBar.setTitle("首页");
        qibSearch.setOnClickListener(v -> onSearchClick(v));
    }

    @Override
    protected void onLoadData() {
        // Defers handlePendingAction to the feed view's queue on the main thread.
        flFeed.post(() -> handlePendingAction());
    }
}
