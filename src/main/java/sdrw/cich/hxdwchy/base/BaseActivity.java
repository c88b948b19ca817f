/*
 * During onCreate, sets the layout from getLayoutId, binds ButterKnife fields and then calls
 * initViews, in that order, and keeps the activity in mContext and mActivity.
 */
package sdrw.cich.hxdwchy.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity mActivity;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = mActivity = this;
        // The layout must be set before bind and initViews, or their view lookups find nothing.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }
}
