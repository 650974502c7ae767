/*
 * Binds the back button, title text, icon grid and background layout of an IconDetailsAct, and
 * makes a click on back finish the activity directly. The binder keeps the activity and the back
 * view so that unbind can clear the four fields and detach that one listener. unbind succeeds only
 * once.
 */
package com.cytedex.changeicon.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.cytedex.changeicon.R;

public class IconDetailsAct_ViewBinding implements Unbinder {
  private IconDetailsAct target;

  private View view2131230826;

  @UiThread
  public IconDetailsAct_ViewBinding(final IconDetailsAct target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout has no back view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230826 = view;
    // The debouncing listener drops a repeat tap that arrives before the first one is handled, so
    // a quick double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    target.detailsTitle = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'detailsTitle'", TextView.class);
    target.detailsRecycler = Utils.findRequiredViewAsType(source, R.id.details_recycler, "field 'detailsRecycler'", XRecyclerView.class);
    // details_bg must be a LinearLayout; any other view type under that id fails here.
    target.detailsBg = Utils.findRequiredViewAsType(source, R.id.details_bg, "field 'detailsBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconDetailsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.back = null;
    target.detailsTitle = null;
    target.detailsRecycler = null;
    target.detailsBg = null;

    // Detaching the listener removes the view's hold on the activity through the anonymous
    // listener.
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
  }
}
