package sdrw.cich.hxdwchy.ad;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Tip dialogs and toasts shared by AdActivity and AdFragment.
 */
final class Tips {
    /**
     * Shows a QMUI tip dialog that the given view dismisses after 1.5 s.
     */
    static void show(Context context, View view, String msg, int iconType) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(context)
                .setIconType(iconType)
                .setTipWord(msg)
                .create();
        dialog.show();
        // The dismissal is posted on the view; isShowing guards against a dialog that is already
        // closed.
        view.postDelayed(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }, 1500);
    }

    static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
