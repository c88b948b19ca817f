/*
 * Hosts a PaintView that collects finger strokes. On save it writes the drawing as a PNG into the
 * app's storage folder and stores an SxbjModel pointing at that file. It then marks today's
 * DateModel as having a handwritten note, posts a refresh event and closes. A title is required,
 * and a failed file write stops the save before anything reaches the database.
 */
package sdrw.cich.hxdwchy.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.FileOutputStream;
import java.io.IOException;

import moyu.fhue.youxihe.R;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import sdrw.cich.hxdwchy.App;
import sdrw.cich.hxdwchy.ad.AdActivity;
import sdrw.cich.hxdwchy.entity.DateModel;
import sdrw.cich.hxdwchy.entity.RefshEvent;
import sdrw.cich.hxdwchy.entity.SxbjModel;
import sdrw.cich.hxdwchy.util.DateUtils;
import sdrw.cich.hxdwchy.util.FileSizes;

/**
 * Handwritten note: draw with a finger, give a title, save as PNG.
 */
public class PaintActivity extends AdActivity {

    /**
     * ButterKnife binds this in BaseActivity.onCreate before initViews runs, so it is ready to use
     * there.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    private EditText etTitle;
    private PaintView paintView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paint;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("手写笔记");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("保存", View.generateViewId()).setOnClickListener(v -> save());
        etTitle = findViewById(R.id.et_title);
        // Created in code and added to the paint_box frame, which sets its size.
        paintView = new PaintView(this);
        ((FrameLayout) findViewById(R.id.paint_box)).addView(paintView);
    }

    private void save() {
        String title = etTitle.getText().toString().trim();
        // Checked after trim, so a title made only of spaces is rejected.
        if (TextUtils.isEmpty(title)) {
            showErrorTip(topBar, "请输入标题");
            return;
        }
        // The file is named from FileSizes.generateName and placed under the storage folder, e.g.
        // <storage>/note_<name>.png.
        String path = App.getContext().getStoragePath() + "/note_" + FileSizes.generateName() + ".png";
        try (FileOutputStream out = new FileOutputStream(path)) {
            paintView.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            showErrorTip(topBar, "保存失败");
            return;
        }
        // The same day string is used for the note and for the DateModel lookup, which keeps the
        // two linked.
        String date = DateUtils.formatNow("yyyy/MM/dd");
        SxbjModel note = new SxbjModel();
        note.setPath(path);
        note.setTitle(title);
        note.setDate(date);
        note.setDateX(DateUtils.formatNow("HH:mm"));
        note.save();
        // If a row for today exists, only sx is set and its ly and other flags are kept. Otherwise
        // a new row starts with sx at 1 and the other two flags at 0.
        DateModel day = LitePal.where("date = ?", date).findFirst(DateModel.class);
        if (day == null) {
            day = new DateModel(date, 1, 0, 0);
        } else {
            day.setSx(1);
        }
        day.save();
        // RecordActivity reloads only on type 1, so it ignores this type 3 event.
        EventBus.getDefault().post(new RefshEvent(3));
        finish();
    }

    /**
     * Records the finger's path and draws it black on white.
     */
    static class PaintView extends View {
        /**
         * One path holds every stroke drawn so far, and nothing clears it.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PaintView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(8);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // DOWN starts a new sub-path at the touch point and MOVE extends it. Any other action
            // only triggers a redraw.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true keeps the rest of the gesture coming to this view.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
        }

        Bitmap toBitmap() {
            // Bitmap.createBitmap rejects zero sizes, so a view that has not been laid out still
            // gives a 1x1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            // draw runs onDraw, which fills the background white, so the PNG has no transparent
            // areas.
            draw(new Canvas(bitmap));
            return bitmap;
        }
    }
}
