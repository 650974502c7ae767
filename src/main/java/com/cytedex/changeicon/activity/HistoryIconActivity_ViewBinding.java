/*
 * Binds the back button, history grid and empty-state layout of a HistoryIconActivity, and makes a
 * click on back finish the activity directly instead of going through a handler method. Only the
 * back view gets a listener, so only it is kept for unbind to detach.
 */
package com.cytedex.changeicon.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.cytedex.changeicon.R;

public class HistoryIconActivity_ViewBinding implements Unbinder {
  private HistoryIconActivity target;

  private View view2131230826;

  @UiThread
  public HistoryIconActivity_ViewBinding(final HistoryIconActivity target, View source) {
    this.target = target;

    View view;
    // A layout without the back id throws IllegalStateException at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back closes the activity straight away; no method on the activity is involved.
        target.finish();
      }
    });
    target.xHistory = Utils.findRequiredViewAsType(source, R.id.xHistory, "field 'xHistory'", XRecyclerView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryIconActivity target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.xHistory = null;
    target.nullLayout = null;

    // Removing the listener drops the view's reference to the activity.
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
  }
}
