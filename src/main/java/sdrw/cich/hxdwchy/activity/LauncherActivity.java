/*
 * Builds the four tab fragments once and keeps them all in one container. It switches tabs by
 * showing one fragment and hiding the rest instead of replacing them, so each fragment keeps its
 * state. Tab i pairs tabs[i] with fragments[i], and tab 0 is shown at start.
 */
package sdrw.cich.hxdwchy.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import moyu.fhue.youxihe.R;

import sdrw.cich.hxdwchy.base.BaseActivity;
import sdrw.cich.hxdwchy.fragment.LogFragment;
import sdrw.cich.hxdwchy.fragment.MeetFragment;
import sdrw.cich.hxdwchy.fragment.MineFragment;
import sdrw.cich.hxdwchy.fragment.ToolFragment;

/**
 * Main screen: a fragment container and four bottom tabs.
 */
public class LauncherActivity extends BaseActivity {

    /**
     * Indexed like the tab views; entry i is tagged "tab"+i in the fragment manager, e.g. "tab2"
     * for index 2.
     */
    private final Fragment[] fragments = new Fragment[4];
    private final TextView[] tabs = new TextView[4];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        int[] ids = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < 4; i++) {
            final int index = i;
            tabs[i] = findViewById(ids[i]);
            tabs[i].setOnClickListener(v -> showTab(index));
            // Fragments restored after a recreation are reused, not added twice.
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (fragments[i] == null) {
                fragments[i] = newFragment(i);
                ft.add(R.id.container, fragments[i], "tab" + i);
            }
        }
        // commitNow runs the adds at once, so the fragments are attached before showTab starts its
        // own transaction on them.
        ft.commitNow();
        showTab(0);
    }

    /**
     * Index 3, or any value outside 0..2, gives MineFragment.
     */
    private static Fragment newFragment(int index) {
        switch (index) {
            case 0:
                return new ToolFragment();
            case 1:
                return new MeetFragment();
            case 2:
                return new LogFragment();
            default:
                return new MineFragment();
        }
    }

    /**
     * Every call touches all four fragments and tabs, so afterwards exactly one fragment is
     * visible and one tab is highlighted.
     */
    private void showTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < 4; i++) {
            if (i == index) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
            // The selected tab gets the first opaque colour and every other tab gets the second.
            tabs[i].setTextColor(i == index ? 0xFF2F80ED : 0xFF666666);
        }
        ft.commit();
    }
}
