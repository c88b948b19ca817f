/*
 * Opens a horizontally scrolling list of the passed notes at the given index and keeps the top-bar
 * title matched to the page the adapter reports. Both inputs come through the intent that
 * Companion.start builds. A missing list becomes an empty one, so the screen still opens.
 */
package sdrw.cich.hxdwchy.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;

import moyu.fhue.youxihe.R;

import sdrw.cich.hxdwchy.ad.AdActivity;
import sdrw.cich.hxdwchy.adapter.ImageDetailsAdapter;
import sdrw.cich.hxdwchy.entity.SxbjModel;

/**
 * Shows the notes' images one page at a time; the top bar shows the current note's title.
 */
public class ImageDetailsActivity extends AdActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * index picks the first note shown and the first title. list travels as a serializable
         * extra, so its entries must be serializable too.
         */
        public void start(Context context, int index, ArrayList<SxbjModel> list) {
            Intent intent = new Intent(context, ImageDetailsActivity.class);
            intent.putExtra("index", index);
            intent.putExtra("list", list);
            context.startActivity(intent);
        }
    }

    private QMUITopBarLayout topBar;
    private ArrayList<SxbjModel> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_details;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initViews() {
        list = (ArrayList<SxbjModel>) getIntent().getSerializableExtra("list");
        if (list == null) {
            list = new ArrayList<>();
        }
        // Defaults to 0 when the extra is absent; an out-of-range value leaves the title unset.
        int index = getIntent().getIntExtra("index", 0);
        topBar = findViewById(R.id.topBar);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        showTitle(index);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ImageDetailsAdapter adapter = new ImageDetailsAdapter(this);
        rv.setAdapter(adapter);
        adapter.setData(list);
        // The adapter reports each new page, and only the page number is used here.
        adapter.setPageListener((path, page) -> showTitle(page));
        rv.scrollToPosition(index);
    }

    /**
     * The bounds check skips any page outside the list, for example page 3 when there are three
     * notes, so an empty list is safe too.
     */
    private void showTitle(int page) {
        if (page >= 0 && page < list.size()) {
            topBar.setTitle(list.get(page).getTitle());
        }
    }
}
