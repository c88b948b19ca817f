/*
 * Binds the feed container and gives each of six buttons its own debounced listener, which
 * forwards the clicked view to MeetFragment.onClick. All of them therefore reach the same
 * pending-id logic.
 */
package sdrw.cich.hxdwchy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import moyu.fhue.youxihe.R;

public class MeetFragment_ViewBinding implements Unbinder {
  @UiThread
  public MeetFragment_ViewBinding(final MeetFragment target, View source) {
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    // One local is reused for each button. Each listener only forwards the clicked view, and
    // onClick records that view's id.
    View view;
    view = Utils.findRequiredView(source, R.id.qib_start, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click's
    // reset has run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qtv_mine, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nothing is detached; the listeners stay on the views.
   */
  @Override
  public void unbind() {
  }
}
