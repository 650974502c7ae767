/*
 * Binds the three guide buttons of a GuildActivity. Each one is looked up under source, cast to
 * ImageView, stored in the activity and given a click listener that calls onViewClicked. The
 * binder keeps each clicked view in its own field so unbind can later detach the listeners, and
 * keeps the activity so unbind can clear its fields once.
 */
package com.cytedex.changeicon.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytedex.changeicon.R;

public class GuildActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value means the bindings were already released.
   */
  private GuildActivity target;

  private View view2131230830;

  private View view2131231110;

  private View view2131231074;

  @UiThread
  public GuildActivity_ViewBinding(final GuildActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException quoting the description, so layout and field must
    // stay in sync.
    view = Utils.findRequiredView(source, R.id.beautiful_click, "field 'beautifulClick' and method 'onViewClicked'");
    target.beautifulClick = Utils.castView(view, R.id.beautiful_click, "field 'beautifulClick'", ImageView.class);
    view2131230830 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, which helps stop a fast double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_click, "field 'privacyClick' and method 'onViewClicked'");
    target.privacyClick = Utils.castView(view, R.id.privacy_click, "field 'privacyClick'", ImageView.class);
    view2131231110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_click, "field 'otherClick' and method 'onViewClicked'");
    target.otherClick = Utils.castView(view, R.id.other_click, "field 'otherClick'", ImageView.class);
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuildActivity target = this.target;
    // A second unbind is treated as a programming error and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beautifulClick = null;
    target.privacyClick = null;
    target.otherClick = null;

    // Detaching each listener removes the view's reference to the anonymous listener that holds
    // the activity.
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131231110.setOnClickListener(null);
    view2131231110 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
  }
}
