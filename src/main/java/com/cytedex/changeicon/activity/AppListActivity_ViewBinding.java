/*
 * Binds AppListActivity's back button, grid and search field by id. A click on back finishes the
 * activity directly, without calling a handler method. unbind may run only once; it clears the
 * three fields and the back button's listener.
 */
package com.cytedex.changeicon.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.cytedex.changeicon.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

public class AppListActivity_ViewBinding implements Unbinder {
  private AppListActivity target;

  private View backView;

  @UiThread
  public AppListActivity_ViewBinding(final AppListActivity target, View source) {
    this.target = target;

    View view;
    // The description text appears in the exception thrown when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    // appList and searchEdit are looked up and type-checked only; no listener is attached to them.
    target.appList = Utils.findRequiredViewAsType(source, R.id.app_list, "field 'appList'", XRecyclerView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AppListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.appList = null;
    target.searchEdit = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
