/*
 * Looks up the topbar and list views in the source view by id and assigns them to the activity's
 * fields. findRequiredViewAsType fails if a view is missing or has the wrong type. unbind is
 * empty, so the fields keep their views.
 */
package sdrw.cich.hxdwchy.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import moyu.fhue.youxihe.R;

public class NoteWriteActivity_ViewBinding implements Unbinder {
    @UiThread
    public NoteWriteActivity_ViewBinding(NoteWriteActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }

}
