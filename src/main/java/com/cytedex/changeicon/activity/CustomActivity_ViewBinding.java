/*
 * Connects a CustomActivity to its inflated layout. The constructor finds each required view under
 * source, stores it in the activity's fields, and sends clicks on back, wzClick, bgClick and
 * createIconClick to one shared onViewClicked(View) handler. The four clickable views are also
 * kept in this binder's own fields so that unbind can detach their listeners later. Construction
 * and unbind form a pair: unbind succeeds only once, and after it the activity's bound fields are
 * null.
 */
package com.cytedex.changeicon.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCRelativeLayout;
import com.cytedex.changeicon.R;
import com.cytedex.changeicon.colorbar.ColorPicker;
import com.cytedex.changeicon.colorbar.OpacityBar;
import com.cytedex.changeicon.colorbar.SVBar;

public class CustomActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it becomes null in unbind, which is how a
   * second call is detected.
   */
  private CustomActivity target;

  /**
   * Holds the back view only so unbind can remove its click listener.
   */
  private View view2131230826;

  /**
   * Holds the wzClick view only so unbind can remove its click listener.
   */
  private View view2131231472;

  /**
   * Holds the bgClick view only so unbind can remove its click listener.
   */
  private View view2131230833;

  /**
   * Holds the createIconClick view only so unbind can remove its click listener.
   */
  private View view2131230882;

  @UiThread
  public CustomActivity_ViewBinding(final CustomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the layout lacks
    // the id, so a renamed id fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // Lookup and cast are separate steps here so the same View object can also receive a listener
    // below; castView throws if it is not an ImageView.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230826 = view;
    // Each of the four listeners forwards the clicked view to onViewClicked, which tells them
    // apart by id; the debouncing base class drops a repeat click that arrives before the previous
    // one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.iconLayout = Utils.findRequiredViewAsType(source, R.id.icon_layout, "field 'iconLayout'", RCRelativeLayout.class);
    target.wzImg = Utils.findRequiredViewAsType(source, R.id.wz_img, "field 'wzImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wz_click, "field 'wzClick' and method 'onViewClicked'");
    target.wzClick = Utils.castView(view, R.id.wz_click, "field 'wzClick'", LinearLayout.class);
    view2131231472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bg_click, "field 'bgClick' and method 'onViewClicked'");
    target.bgClick = Utils.castView(view, R.id.bg_click, "field 'bgClick'", LinearLayout.class);
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ColorPicker, SVBar and OpacityBar controls are only stored here; this binder wires no
    // listeners to them.
    target.colorPicker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'colorPicker'", ColorPicker.class);
    view = Utils.findRequiredView(source, R.id.create_icon_click, "field 'createIconClick' and method 'onViewClicked'");
    target.createIconClick = Utils.castView(view, R.id.create_icon_click, "field 'createIconClick'", TextView.class);
    view2131230882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wzLayout = Utils.findRequiredViewAsType(source, R.id.wz_layout, "field 'wzLayout'", LinearLayout.class);
    target.bhdSeek = Utils.findRequiredViewAsType(source, R.id.bhd_seek, "field 'bhdSeek'", SVBar.class);
    target.speedLayout = Utils.findRequiredViewAsType(source, R.id.speed_layout, "field 'speedLayout'", LinearLayout.class);
    target.tmdSeek = Utils.findRequiredViewAsType(source, R.id.tmd_seek, "field 'tmdSeek'", OpacityBar.class);
    target.tsSeek = Utils.findRequiredViewAsType(source, R.id.ts_seek, "field 'tsSeek'", OpacityBar.class);
    // The field nameEdit is bound to the id edit, so the field name and the layout id differ.
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'nameEdit'", EditText.class);
    target.txtLayout = Utils.findRequiredViewAsType(source, R.id.txt_layout, "field 'txtLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomActivity target = this.target;
    // A second unbind fails fast here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes the check above reject any later call.
    this.target = null;

    target.back = null;
    target.iconLayout = null;
    target.wzImg = null;
    target.wzClick = null;
    target.bgImg = null;
    target.bgClick = null;
    target.colorPicker = null;
    target.createIconClick = null;
    target.wzLayout = null;
    target.bhdSeek = null;
    target.speedLayout = null;
    target.tmdSeek = null;
    target.tsSeek = null;
    target.nameEdit = null;
    target.txtLayout = null;

    // Listeners are removed before the stored views are dropped: each anonymous listener captures
    // the activity, so a view that still held one would keep the activity reachable.
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
    view2131231472.setOnClickListener(null);
    view2131231472 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
  }
}
