/*
 * Fills the four views of an icon-theme card (title, count, nested icon grid and background
 * layout) into IconsAdapter.ViewHolder from the card's root view, and nulls them again in unbind.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name plus
 * "_ViewBinding".
 */
package com.cytedex.changeicon.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.cytedex.changeicon.R;

public class IconsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private IconsAdapter.ViewHolder target;

    @UiThread
    public IconsAdapter$ViewHolder_ViewBinding(final IconsAdapter.ViewHolder target, View source) {
        this.target = target;
        target.sonTitle = Utils.findRequiredViewAsType(source, R.id.son_title, "field 'sonTitle'", TextView.class);
        target.sonSize = Utils.findRequiredViewAsType(source, R.id.son_size, "field 'sonSize'", TextView.class);
        // The nested grid is fetched as an XRecyclerView, so a plain RecyclerView at this id fails
        // the type check and throws.
        target.sonImgRecycler = Utils.findRequiredViewAsType(source, R.id.son_img_recycler, "field 'sonImgRecycler'", XRecyclerView.class);
        target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bg_layout, "field 'bgLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        IconsAdapter.ViewHolder target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.sonTitle = null;
        target.sonSize = null;
        target.sonImgRecycler = null;
        target.bgLayout = null;
    }
}
