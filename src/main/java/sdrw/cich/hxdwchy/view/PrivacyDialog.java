/*
 * Shows a consent dialog until the user agrees once. The agreement flag lives in a private
 * "privacy" SharedPreferences file; showPrivacy returns whether a dialog was shown, so a caller
 * goes on directly on false and otherwise waits for the listener.
 */
package sdrw.cich.hxdwchy.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * The privacy consent asked on first start; the agreement is kept in SharedPreferences.
 */
public final class PrivacyDialog {
    private static final String KEY_AGREED = "privacy_agreed";

    public interface OnClickBottomListener {
        void onNoClick();

        void onYesClick();
    }

    // false (and no dialog) once the user has agreed
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("隐私政策与用户协议")
                .setMessage("请您阅读并充分理解《隐私政策》和《用户协议》，"
                        + "全文可在“我的”页面查看。如您同意，请点击“同意”开始使用。")
                .addAction("不同意", (d, index) -> {
                    // Declining writes nothing, so the dialog is shown again on the next call.
                    d.dismiss();
                    listener.onNoClick();
                })
                .addAction("同意", (d, index) -> {
                    // The flag is written before the callback, so a screen started from
                    // onYesClick, or any later call, no longer sees the dialog.
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    d.dismiss();
                    listener.onYesClick();
                })
                .create();
        // With back and outside taps disabled, the dialog closes through one of its two buttons,
        // each of which calls the listener.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return true;
    }
}
