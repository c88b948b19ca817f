/*
 * Launch screen that hands off to LauncherActivity. If PrivacyDialog.showPrivacy returns false, it
 * moves on at once. Otherwise the listener decides: agreeing opens LauncherActivity and declining
 * just closes this screen.
 */
package sdrw.cich.hxdwchy.activity;

import kotlin.Pair;

import moyu.fhue.youxihe.R;

import org.jetbrains.anko.internals.AnkoInternals;

import sdrw.cich.hxdwchy.base.BaseActivity;
import sdrw.cich.hxdwchy.view.PrivacyDialog;

public final class StartActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initViews() {
        if (!PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onNoClick() {
                finish();
            }

            @Override
            public void onYesClick() {
                // Either path finishes this activity, so back does not return to the launch
                // screen.
                AnkoInternals.internalStartActivity(StartActivity.this, LauncherActivity.class, new Pair[0]);
                finish();
            }
        })) {
            AnkoInternals.internalStartActivity(this, LauncherActivity.class, new Pair[0]);
            finish();
        }
    }
}
