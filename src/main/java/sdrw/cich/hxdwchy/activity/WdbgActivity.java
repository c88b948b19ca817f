/*
 * Scans the top level of the app's storage folder once, when the screen is built. It collects each
 * file whose name ends in .xls or .xlsx and lists their names and paths through WdbgAadapter,
 * falling back to the empty layout when nothing matches.
 */
package sdrw.cich.hxdwchy.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import moyu.fhue.youxihe.R;

import sdrw.cich.hxdwchy.App;
import sdrw.cich.hxdwchy.ad.AdActivity;
import sdrw.cich.hxdwchy.adapter.WdbgAadapter;
import sdrw.cich.hxdwchy.entity.Main1Model;

/**
 * 我的表格: the .xls/.xlsx files in the app's storage.
 */
public class WdbgActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wdbg;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("我的表格");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        List<Main1Model> list = new ArrayList<>();
        // listFiles returns null if the folder cannot be listed, which leaves the list empty.
        File[] files = new File(App.getContext().getStoragePath()).listFiles();
        if (files != null) {
            for (File file : files) {
                // Lower-cased only for the match, so Report.XLSX is found but still shown under
                // its original name.
                String name = file.getName().toLowerCase();
                // isFile skips folders, even one whose name ends like a table file.
                if (file.isFile() && (name.endsWith(".xls") || name.endsWith(".xlsx"))) {
                    list.add(new Main1Model(file.getName(), file.getAbsolutePath()));
                }
            }
        }
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        WdbgAadapter adapter = new WdbgAadapter(list);
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_layout);
    }
}
