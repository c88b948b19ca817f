/*
 * Shows device details on one screen whose content depends on the integer type extra that start
 * puts on the launching Intent. initViews first fills title with phone info. The switch then sets
 * the bar title and overwrites the text views for the chosen type. A missing extra counts as 0.
 */
package sdrw.cich.hxdwchy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import moyu.fhue.youxihe.R;

import sdrw.cich.hxdwchy.ad.AdActivity;
import sdrw.cich.hxdwchy.util.MemoryInfo;
import sdrw.cich.hxdwchy.util.SystemInfo;

/**
 * @describe 展示机器的信息
 * cpu
 * 存储
 * ram
 **/
public class ShowPhoneActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.size1)
    TextView size1;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show;
    }

    @Override
    protected void initViews() {
        // This default stays if the type matches no case, and the top bar then gets no title.
        title.setText(SystemInfo.getPhoneInfo(mContext));
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                topBar.setTitle("CPU信息");
                title.setText(SystemInfo.getCpuInfo());
                break;
            case 1:
                topBar.setTitle("手机内存信息");
                // Three lines from MemoryInfo, all with argument 0: used percentage, total and
                // available. Case 2 puts the same text into title instead.
                size.setText("已用" + MemoryInfo.getUsedPercent(mActivity, 0) + "%\n总内存：" + MemoryInfo.getTotalSize(mActivity, 0) + "\n可用内存：" + MemoryInfo.getAvailableSize(mActivity, 0));
                size1.setText(MemoryInfo.getRamInfo(mContext));
                title.setText(SystemInfo.getPhoneInfo(mContext));
                break;
            case 2:
                topBar.setTitle("储存检测");
                title.setText("已用" + MemoryInfo.getUsedPercent(mActivity, 0) + "%\n总内存：" + MemoryInfo.getTotalSize(mActivity, 0) + "\n可用内存：" + MemoryInfo.getAvailableSize(mActivity, 0));

                break;
            case 3:
                topBar.setTitle("运行内存信息");
                title.setText(MemoryInfo.getRamInfo(mContext));
                break;

        }
    }


    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Packs the type read by initViews: 0 CPU, 1 phone memory, 2 storage, 3 RAM, matching the
     * titles set there.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ShowPhoneActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


}
