/*
 * Template screen: initViews fills the top bar from screenTitle, adds a back button that finishes,
 * and puts screenText into the single text view. Subclasses must supply a title; the text defaults
 * to empty.
 */
package sdrw.cich.hxdwchy.activity;

import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import moyu.fhue.youxihe.R;

import sdrw.cich.hxdwchy.ad.AdActivity;

/**
 * Plain screen with a titled top bar, a back button and one text view.
 */
public abstract class ToolScreenActivity extends AdActivity {

    protected abstract String screenTitle();

    /**
     * Override to show body text; by default the view stays blank.
     */
    protected String screenText() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tool;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(screenTitle());
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(screenText());
    }
}
