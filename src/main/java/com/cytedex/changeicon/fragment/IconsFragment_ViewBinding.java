/*
 * Looks up the list view and the loading view for IconsFragment, failing if either is missing or
 * of the wrong type, and clears both fields in unbind, which throws if it is called twice.
 */
package com.cytedex.changeicon.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.mingle.widget.LoadingView;
import com.cytedex.changeicon.R;

public class IconsFragment_ViewBinding implements Unbinder {
  private IconsFragment target;

  @UiThread
  public IconsFragment_ViewBinding(IconsFragment target, View source) {
    this.target = target;

    target.xRecycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'xRecycler'", XRecyclerView.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.loadView, "field 'loadView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconsFragment target = this.target;
    // The target is nulled here, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecycler = null;
    target.loadView = null;
  }
}
