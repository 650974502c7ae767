package com.cytedex.changeicon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytedex.changeicon.R;

/**
 * Binds a details cell's image and clickable layout into ThemeIconDetailsRecAdapter.ViewHolder by
 * id. ButterKnife.bind in the holder's constructor finds this class through the holder's binary
 * name plus "_ViewBinding". unbind nulls both fields and the target, so a repeat call returns
 * early.
 */
public class ThemeIconDetailsRecAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ThemeIconDetailsRecAdapter.ViewHolder target;

    @UiThread
    public ThemeIconDetailsRecAdapter$ViewHolder_ViewBinding(final ThemeIconDetailsRecAdapter.ViewHolder target, View source) {
        this.target = target;
        target.themeImg = Utils.findRequiredViewAsType(source, R.id.theme_img, "field 'themeImg'", ImageView.class);
        target.itemClick = Utils.findRequiredViewAsType(source, R.id.item_click, "field 'itemClick'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ThemeIconDetailsRecAdapter.ViewHolder target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.themeImg = null;
        target.itemClick = null;
    }
}
