/*
 * Attaches ShowMeetActivity's view fields to the views found by id under a given root, checking
 * each against its expected type. A missing or mistyped view raises an exception whose message
 * names the field.
 */
package sdrw.cich.hxdwchy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import moyu.fhue.youxihe.R;

public class ShowMeetActivity_ViewBinding implements Unbinder {

    /**
     * Every lookup is required, so this must run on the UI thread after the layout holding all
     * eight ids is in place.
     */
    @UiThread
    public ShowMeetActivity_ViewBinding(ShowMeetActivity target, View source) {

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
        target.qibSave = Utils.findRequiredViewAsType(source, R.id.qib_save, "field 'qibSave'", QMUIAlphaImageButton.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.qibClear = Utils.findRequiredViewAsType(source, R.id.qib_clear, "field 'qibClear'", QMUIAlphaImageButton.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    /**
     * Empty, so the target keeps its view references after unbinding.
     */
    @Override
    public void unbind() {

    }

}
