/*
 * Wires AddNameActivity's views and click handler. The constructor looks up each view in source by
 * id and stores it in the activity's field. It routes clicks on back, replace, home and feedback
 * to onViewClicked through debouncing listeners, and keeps its own references to those four views
 * so unbind can detach their listeners. unbind then clears every field it set, and a second unbind
 * is refused.
 */
package com.cytedex.changeicon.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.cytedex.changeicon.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytedex.changeicon.view.ClickIconEditText;

public class AddNameActivity_ViewBinding implements Unbinder {
  private AddNameActivity target;

  private View backView;

  private View tihuanClickView;

  private View homeView;

  private View feedbackClickView;

  @UiThread
  public AddNameActivity_ViewBinding(final AddNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a tap that lands before the main thread has re-enabled
    // clicks, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // addEdit and seletedIcon are only looked up and type-checked; they get no click listener
    // here.
    target.addEdit = Utils.findRequiredViewAsType(source, R.id.add_edit, "field 'addEdit'", ClickIconEditText.class);
    view = Utils.findRequiredView(source, R.id.tihuan_click, "field 'tihuanClick' and method 'onViewClicked'");
    target.tihuanClick = Utils.castView(view, R.id.tihuan_click, "field 'tihuanClick'", TextView.class);
    tihuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.seletedIcon = Utils.findRequiredViewAsType(source, R.id.seleted_icon, "field 'seletedIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home, "field 'home' and method 'onViewClicked'");
    target.home = Utils.castView(view, R.id.home, "field 'home'", LinearLayout.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_click, "field 'feedbackClick' and method 'onViewClicked'");
    target.feedbackClick = Utils.castView(view, R.id.feedback_click, "field 'feedbackClick'", TextView.class);
    feedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AddNameActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.addEdit = null;
    target.tihuanClick = null;
    target.seletedIcon = null;
    target.home = null;
    target.feedbackClick = null;

    // Listeners are removed from the stored views so they no longer hold a reference to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    tihuanClickView.setOnClickListener(null);
    tihuanClickView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    feedbackClickView.setOnClickListener(null);
    feedbackClickView = null;
  }
}
