/*
 * Binds MenuFragment's five clickable rows and its version text to their fields, routes each row's
 * clicks to onViewClicked, and reverses all of this in unbind. The constructor fails if any id is
 * missing or has the wrong type. Only the clickable rows keep a private view reference, because
 * unbind must detach their listeners; the version text is bound as a plain field.
 */
package com.cytedex.changeicon.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytedex.changeicon.R;

public class MenuFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so a second unbind sees null and throws.
   */
  private MenuFragment target;

  private View zjClickView;

  private View feedClickView;

  private View privacyClickView;

  private View yhxyClickView;

  private View goodClickView;

  /**
   * Must run on the UI thread; each row is found, cast into its field and kept, then given a
   * debouncing listener that passes the clicked view to onViewClicked.
   */
  @UiThread
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.zj_click, "field 'zjClick' and method 'onViewClicked'");
    target.zjClick = Utils.castView(view, R.id.zj_click, "field 'zjClick'", RelativeLayout.class);
    zjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_click, "field 'feedClick' and method 'onViewClicked'");
    target.feedClick = Utils.castView(view, R.id.feed_click, "field 'feedClick'", RelativeLayout.class);
    feedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_click, "field 'privacyClick' and method 'onViewClicked'");
    target.privacyClick = Utils.castView(view, R.id.privacy_click, "field 'privacyClick'", RelativeLayout.class);
    privacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxy_click, "field 'yhxyClick' and method 'onViewClicked'");
    target.yhxyClick = Utils.castView(view, R.id.yhxy_click, "field 'yhxyClick'", RelativeLayout.class);
    yhxyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_click, "field 'goodClick' and method 'onViewClicked'");
    target.goodClick = Utils.castView(view, R.id.good_click, "field 'goodClick'", RelativeLayout.class);
    goodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The version text has no click handler, so it is only looked up and cast into its field.
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'versionCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFragment target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zjClick = null;
    target.feedClick = null;
    target.privacyClick = null;
    target.yhxyClick = null;
    target.goodClick = null;
    target.versionCode = null;

    // Listeners are removed after the fields are nulled, so no later click on these rows reaches
    // the fragment.
    zjClickView.setOnClickListener(null);
    zjClickView = null;
    feedClickView.setOnClickListener(null);
    feedClickView = null;
    privacyClickView.setOnClickListener(null);
    privacyClickView = null;
    yhxyClickView.setOnClickListener(null);
    yhxyClickView = null;
    goodClickView.setOnClickListener(null);
    goodClickView = null;
  }
}
