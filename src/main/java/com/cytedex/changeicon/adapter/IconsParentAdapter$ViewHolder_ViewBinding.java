/*
 * Binds a category row's nested horizontal list and its title into IconsParentAdapter.ViewHolder
 * by id, and unbind nulls both fields and the target. ButterKnife.bind in the holder's constructor
 * finds this class by the holder's binary name plus "_ViewBinding". A missing view, or one of the
 * wrong type, throws there.
 */
package com.cytedex.changeicon.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.cytedex.changeicon.R;

public class IconsParentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private IconsParentAdapter.ViewHolder target;

    @UiThread
    public IconsParentAdapter$ViewHolder_ViewBinding(final IconsParentAdapter.ViewHolder target, View source) {
        this.target = target;
        target.xRecyclerSon = Utils.findRequiredViewAsType(source, R.id.x_recycler_son, "field 'xRecyclerSon'", XRecyclerView.class);
        target.parentTitle = Utils.findRequiredViewAsType(source, R.id.parent_title, "field 'parentTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        IconsParentAdapter.ViewHolder target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.xRecyclerSon = null;
        target.parentTitle = null;
    }
}
