/*
 * Looks up the eight views of the record screen and assigns them to LogFragment's fields when the
 * binding is created.
 */
package sdrw.cich.hxdwchy.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import moyu.fhue.youxihe.R;

/**
 * Binds each view by id to the fragment's fields; Utils.findRequiredViewAsType is given the field name for its error
 * text.
 */
public class LogFragment_ViewBinding implements Unbinder {
    @UiThread
    public LogFragment_ViewBinding(LogFragment target, View source) {
    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout without one of these views fails here at binding time rather than later.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.qibSave = Utils.findRequiredViewAsType(source, R.id.qib_save, "field 'qibSave'", QMUIAlphaImageButton.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.qibClear = Utils.findRequiredViewAsType(source, R.id.qib_clear, "field 'qibClear'", QMUIAlphaImageButton.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
  }

  /**
   * Leaves the bound fields set; nothing is released.
   */
  @Override
  public void unbind() {
  }
}
