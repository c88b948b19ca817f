package sdrw.cich.hxdwchy.ad;

import android.view.View;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import sdrw.cich.hxdwchy.base.BaseActivity;

/**
 * The ad network is a plain stand-in: no ad is ever shown and each ad closes at once, so
 * showAd() goes straight to onWindowReady() and showInterstitialAd() to afterLayout().
 */
public abstract class AdActivity extends BaseActivity {
    /**
     * Calls onWindowReady at once, so subclasses put their follow-up work there.
     */
    protected void showAd() {
        onWindowReady();
    }

    // the (stand-in) ad has closed
    protected void onWindowReady() {
    }

    /**
     * Calls afterLayout at once.
     */
    protected void showInterstitialAd() {
        afterLayout();
    }

    // the (stand-in) interstitial ad has closed
    protected void afterLayout() {
    }

    // no banner is loaded: both containers stay empty
    protected void showBannerAd(FrameLayout banner, FrameLayout banner2) {
    }

    /**
     * The view only schedules the 1.5 s dismissal, so it should belong to this screen.
     */
    protected void showErrorTip(View view, String msg) {
        Tips.show(this, view, msg, QMUITipDialog.Builder.ICON_TYPE_FAIL);
    }

    protected void showSuccessTip(View view, String msg) {
        Tips.show(this, view, msg, QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
    }

    /**
     * A short toast.
     */
    protected void showToast(String msg) {
        Tips.toast(this, msg);
    }
}
