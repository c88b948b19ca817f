/*
 * Shows either the user agreement or the privacy policy, chosen from the intent's type extra each
 * time a title or text is asked for.
 */
package sdrw.cich.hxdwchy.activity;

import android.content.Context;
import android.content.Intent;

/**
 * type 0: privacy policy, type 1: user agreement.
 */
public class PrivacyActivity extends ToolScreenActivity {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private boolean isAgreement() {
        // Only 1 selects the agreement; 0, a missing extra or any other value gives the privacy
        // policy.
        return getIntent().getIntExtra("type", 0) == 1;
    }

    @Override
    protected String screenTitle() {
        return isAgreement() ? "用户协议" : "隐私政策";
    }

    @Override
    protected String screenText() {
        return isAgreement()
                ? "欢迎使用本应用。使用本应用即表示您同意遵守本协议。请勿利用本应用从事违法活动。"
                : "我们重视您的隐私。您的会议记录、笔记和录音只保存在本机，不会上传。您可以随时在应用中删除这些数据。";
    }
}
