/*
 * Assigns the view with id topbar to PaintActivity's topBar field, and fails if that view is
 * missing or has the wrong type. unbind is empty, so the field is never cleared.
 */
package sdrw.cich.hxdwchy.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import moyu.fhue.youxihe.R;

public class PaintActivity_ViewBinding implements Unbinder {
    @UiThread
    public PaintActivity_ViewBinding(PaintActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }

}
