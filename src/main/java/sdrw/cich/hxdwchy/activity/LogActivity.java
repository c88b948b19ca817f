/*
 * Loads the LogModel from the intent into three edit fields. The save button copies the fields
 * back into that model, saves it with LitePal, shows a toast and closes the screen. The model is
 * expected in the extra, and start is how it gets there.
 */
package sdrw.cich.hxdwchy.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import moyu.fhue.youxihe.R;

import sdrw.cich.hxdwchy.ad.AdActivity;
import sdrw.cich.hxdwchy.entity.LogModel;

/**
 * Edits one meeting record and saves it back to the same row.
 */
public class LogActivity extends AdActivity {

    private LogModel model;
    private EditText etTitle;
    private EditText etTime;
    private EditText etContent;

    /**
     * The model is passed as a serializable extra under "model", the key initViews reads.
     */
    public static void start(Activity activity, LogModel model) {
        Intent intent = new Intent(activity, LogActivity.class);
        intent.putExtra("model", model);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log;
    }

    @Override
    protected void initViews() {
        // Read back from the serializable extra that start puts in.
        model = (LogModel) getIntent().getSerializableExtra("model");
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("会议记录");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("保存", View.generateViewId()).setOnClickListener(v -> save());
        etTitle = findViewById(R.id.et_title);
        etTime = findViewById(R.id.et_time);
        etContent = findViewById(R.id.et_content);
        etTitle.setText(model.getTitle());
        etTime.setText(model.getTime());
        etContent.setText(model.getContent());
    }

    /**
     * All three fields are taken exactly as typed, with no trimming or empty check. The screen
     * closes after the save.
     */
    private void save() {
        model.setTitle(etTitle.getText().toString());
        model.setTime(etTime.getText().toString());
        model.setContent(etContent.getText().toString());
        model.save();
        showToast("保存成功");
        finish();
    }
}
