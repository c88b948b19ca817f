/*
 * Attaches ShowPhoneActivity's title, top bar and two size text views by id with a type check; a
 * missing view throws, naming the field.
 */
package sdrw.cich.hxdwchy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import moyu.fhue.youxihe.R;

public class ShowPhoneActivity_ViewBinding implements Unbinder {

    @UiThread
    public ShowPhoneActivity_ViewBinding(ShowPhoneActivity target, View source) {

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
        target.size1 = Utils.findRequiredViewAsType(source, R.id.size1, "field 'size1'", TextView.class);
    }

    /**
     * Does nothing, so the fields are not cleared.
     */
    @Override
    public void unbind() {

    }

}
