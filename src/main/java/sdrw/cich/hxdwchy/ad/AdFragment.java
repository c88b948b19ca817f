package sdrw.cich.hxdwchy.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * The ad network is a plain stand-in: no ad is ever shown and each ad closes at once, so
 * showAd() goes straight to onLoadData() and loadFeedAd() leaves its container empty.
 */
public abstract class AdFragment extends Fragment {
    /**
     * Both fields hold the same host activity, set in onAttach.
     */
    protected FragmentActivity activity;
    protected FragmentActivity hostActivity;

    protected abstract int getLayoutId();

    protected abstract void initView();

    // the (stand-in) ad has closed
    protected void onLoadData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // requireActivity throws if the fragment has no host activity.
        activity = hostActivity = requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the view to the
        // container.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before initView, so bound fields are ready there.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Calls onLoadData at once.
     */
    protected void showAd() {
        onLoadData();
    }

    // no feed ad is loaded: the container stays empty
    protected void loadFeedAd(FrameLayout container) {
    }

    protected void showErrorTip(View view, String msg) {
        Tips.show(hostActivity, view, msg, QMUITipDialog.Builder.ICON_TYPE_FAIL);
    }

    protected void showSuccessTip(View view, String msg) {
        Tips.show(hostActivity, view, msg, QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
    }

    protected void showToast(String msg) {
        Tips.toast(hostActivity, msg);
    }
}
