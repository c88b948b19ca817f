/*
 * Settings page with links to the feedback and privacy screens and a switch for personalised ads,
 * whose state is stored through AdPrefs. Unlike the other fragments here, its clicks act at once,
 * without showAd().
 */
package sdrw.cich.hxdwchy.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import moyu.fhue.youxihe.R;

import sdrw.cich.hxdwchy.activity.AdviceActivity;
import sdrw.cich.hxdwchy.activity.PrivacyActivity;
import sdrw.cich.hxdwchy.ad.AdFragment;
import sdrw.cich.hxdwchy.ad.AdPrefs;

public class MineFragment extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    /**
     * tv_icp is bound to this method but has no case, so tapping it falls to default and does
     * nothing.
     */
    @OnClick({R.id.qib_user_notice, R.id.qib_advice,
            R.id.qib_private, R.id.qib_user, R.id.tv_icp})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_advice:
                startActivity(new Intent(hostActivity, AdviceActivity.class));
                break;
            case R.id.qib_private:
                // The two buttons open the same activity and differ only in the number passed.
                PrivacyActivity.start(hostActivity, 0);
                break;
            case R.id.qib_user:
                PrivacyActivity.start(hostActivity, 1);
                break;
            case R.id.qib_user_notice:
                // Flips the stored flag and sets the icon to match the new value. When the flag
                // was on, the closed icon shows and false is stored.
                if (AdPrefs.isNoticeOpen()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdPrefs.setNoticeOpen(false);
                    Toast.makeText(hostActivity, "个性化广告已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdPrefs.setNoticeOpen(true);
                    Toast.makeText(hostActivity, "个性化广告已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // The icon starts from the stored flag, so it matches the state chosen on an earlier
        // visit.
        qib_user_notice.setImageResource(AdPrefs.isNoticeOpen() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        loadFeedAd(flFeed);
    }
}
