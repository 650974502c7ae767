/*
 * Binds HomeFragment's views to its fields and wires four clickable views to onViewClicked, then
 * undoes all of it in unbind. The constructor looks up each id in the source view and fails if one
 * is missing or has the wrong type. Each clickable view is kept in a private field so that unbind
 * can detach its listener. unbind may run only once per binding, because it clears the target and
 * throws on a second call.
 */
package com.cytedex.changeicon.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytedex.changeicon.R;
import com.cytedex.changeicon.view.ClickIconEditText;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private HomeFragment target;

  private View selectedAppClickView;

  private View selectedIconClickView;

  private View howToClickView;

  private View shortCutClickView;

  /**
   * Must run on the UI thread; the local view variable is reused for each clickable id, which is
   * found once, cast to its field type and stored before its listener is set.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'appIcon'", ImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selected_app_click, "field 'selectedAppClick' and method 'onViewClicked'");
    target.selectedAppClick = Utils.castView(view, R.id.selected_app_click, "field 'selectedAppClick'", LinearLayout.class);
    selectedAppClickView = view;
    // Each listener passes the clicked view to onViewClicked, which switches on its id; the
    // debouncing base class drops repeated clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectedImg = Utils.findRequiredViewAsType(source, R.id.selected_img, "field 'selectedImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.selected_icon_click, "field 'selectedIconClick' and method 'onViewClicked'");
    target.selectedIconClick = Utils.castView(view, R.id.selected_icon_click, "field 'selectedIconClick'", LinearLayout.class);
    selectedIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.how_to_click, "field 'howToClick' and method 'onViewClicked'");
    target.howToClick = Utils.castView(view, R.id.how_to_click, "field 'howToClick'", TextView.class);
    howToClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addEdit = Utils.findRequiredViewAsType(source, R.id.add_view, "field 'addEdit'", ClickIconEditText.class);
    view = Utils.findRequiredView(source, R.id.shortcut_click, "field 'shortCutClick' and method 'onViewClicked'");
    target.shortCutClick = Utils.castView(view, R.id.shortcut_click, "field 'shortCutClick'", TextView.class);
    shortCutClickView = view;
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
    HomeFragment target = this.target;
    // A second unbind fails at once instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appIcon = null;
    target.appName = null;
    target.selectedAppClick = null;
    target.selectedImg = null;
    target.selectedIconClick = null;
    target.howToClick = null;
    target.addEdit = null;
    target.shortCutClick = null;

    // Detaching the listeners keeps clicks from reaching the fragment after its fields have been
    // nulled.
    selectedAppClickView.setOnClickListener(null);
    selectedAppClickView = null;
    selectedIconClickView.setOnClickListener(null);
    selectedIconClickView = null;
    howToClickView.setOnClickListener(null);
    howToClickView = null;
    shortCutClickView.setOnClickListener(null);
    shortCutClickView = null;
  }
}
