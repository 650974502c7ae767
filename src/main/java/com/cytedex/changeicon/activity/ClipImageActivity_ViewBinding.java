/*
 * Binds ClipImageActivity's nine view fields by id and routes clicks on the two shape buttons to
 * onViewClicked through debouncing listeners. The back and OK views are bound as fields only;
 * their clicks reach the activity's own onClick, which it sets in onCreate. unbind may run once:
 * it clears all nine fields and removes the two listeners.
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

import com.cytedex.changeicon.view.ClipViewLayout;

public class ClipImageActivity_ViewBinding implements Unbinder {
  private ClipImageActivity target;

  private View circleClickView;

  private View jxClickView;

  @UiThread
  public ClipImageActivity_ViewBinding(final ClipImageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with its description if the id is missing or the view is not of the named
    // class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.stockName = Utils.findRequiredViewAsType(source, R.id.stock_name, "field 'stockName'", TextView.class);
    target.btOk = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'btOk'", TextView.class);
    target.clipViewLayout1 = Utils.findRequiredViewAsType(source, R.id.clipViewLayout1, "field 'clipViewLayout1'", ClipViewLayout.class);
    view = Utils.findRequiredView(source, R.id.circle_click, "field 'circleClick' and method 'onViewClicked'");
    target.circleClick = Utils.castView(view, R.id.circle_click, "field 'circleClick'", LinearLayout.class);
    circleClickView = view;
    // A tap that lands before the main thread re-enables clicks is dropped, so setClipType runs
    // once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jx_click, "field 'jxClick' and method 'onViewClicked'");
    target.jxClick = Utils.castView(view, R.id.jx_click, "field 'jxClick'", LinearLayout.class);
    jxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.circleImg = Utils.findRequiredViewAsType(source, R.id.circle_img, "field 'circleImg'", ImageView.class);
    target.rectImg = Utils.findRequiredViewAsType(source, R.id.rect_img, "field 'rectImg'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ClipImageActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.stockName = null;
    target.btOk = null;
    target.clipViewLayout1 = null;
    target.circleClick = null;
    target.jxClick = null;
    target.bottom = null;
    target.circleImg = null;
    target.rectImg = null;

    // Only these two views had listeners set here, so only they are detached.
    circleClickView.setOnClickListener(null);
    circleClickView = null;
    jxClickView.setOnClickListener(null);
    jxClickView = null;
  }
}
